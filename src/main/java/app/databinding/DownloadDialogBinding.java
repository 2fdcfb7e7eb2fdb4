package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.config2.UserCenterViewModel;
import app.dialog.DownloadAnimationDialog;

/**
 * Base of the download guide dialog's binding (dialog_download_animation_app,
 * {@link DownloadDialogBindingImpl}): cover, app icon, title and description, and the two buttons.
 * Variables: 17 the dialog, 16 the user model.
 */
public abstract class DownloadDialogBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView firstButton;
    public final ShapeableImageView imgIcon;
    public final TextView titleText;
    public final TextView secondButton;
    public final TextView tvDes;
    public final TextView btnGuide;
    public final TextView tvTitle;

    @Bindable
    @Nullable
    public DownloadAnimationDialog dialog;
    @Bindable
    @Nullable
    public UserCenterViewModel viewModel;

    protected DownloadDialogBinding(Object bindingComponent, View root, ConstraintLayout container,
            ImageView firstButton, ShapeableImageView imgIcon, TextView titleText, TextView secondButton,
            TextView tvDes, TextView btnGuide, TextView tvTitle) {
        super(bindingComponent, root, 1);
        this.container = container;
        this.firstButton = firstButton;
        this.imgIcon = imgIcon;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.tvDes = tvDes;
        this.btnGuide = btnGuide;
        this.tvTitle = tvTitle;
    }
}
