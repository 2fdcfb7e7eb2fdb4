package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.GoogleCastDialog;

/**
 * Base of the landscape cast dialog (dialog_google_cast_landscape, {@link CastDialogBinding}):
 * the confirm view, the disconnect row and the three texts. One observed slot, the UI strings.
 */
public abstract class BaseCastDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView confirmView;
    @NonNull
    public final LinearLayout disconnectLayout;
    @NonNull
    public final TextView castDeviceText;
    @NonNull
    public final TextView castTargetText;
    @NonNull
    public final TextView castDisconnectText;
    /** The dialog (variable 17). */
    @Bindable
    @Nullable
    public GoogleCastDialog dialog;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel viewModel;
    /** The name of the title being cast (variable 12). */
    @Bindable
    @Nullable
    public String castTarget;

    public BaseCastDialogBinding(Object bindingComponent, View root, ImageView confirmView,
            LinearLayout disconnectLayout, TextView castDeviceText, TextView castTargetText,
            TextView castDisconnectText) {
        super(bindingComponent, root, 1);
        this.confirmView = confirmView;
        this.disconnectLayout = disconnectLayout;
        this.castDeviceText = castDeviceText;
        this.castTargetText = castTargetText;
        this.castDisconnectText = castDisconnectText;
    }
}
