package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.CacheManager;

/**
 * The update dialog's views (dialog_version) and its variables: the dialog ([host]) and the
 * shared view model whose strings label the buttons.
 */
public abstract class UpdateDialogBase extends ViewDataBinding {
    @NonNull
    public final Button notNowButton;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView updatesText;

    @Bindable
    @Nullable
    protected CacheManager host;

    @Bindable
    @Nullable
    protected UserCenterViewModel viewModel;

    protected UpdateDialogBase(Object bindingComponent, View root, Button notNowButton, Button updateButton,
                               TextView tvContent, TextView updatesText) {
        // One LiveData slot: the view model's profile strings.
        super(bindingComponent, root, 1);
        this.notNowButton = notNowButton;
        this.updateButton = updateButton;
        this.tvContent = tvContent;
        this.updatesText = updatesText;
    }
}
