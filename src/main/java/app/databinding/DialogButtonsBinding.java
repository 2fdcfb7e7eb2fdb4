/*
 * Base binding for a dialog layout with a confirm button, a disagree button, a title text and a
 * message text, holding a ShareTipsDialog and a UserCenterViewModel as bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.ShareTipsDialog;

public abstract class DialogButtonsBinding extends ViewDataBinding
{
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button disagreeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvMessage;
    @Bindable
    public ShareTipsDialog dialogModel;
    @Bindable
    public UserCenterViewModel viewModel;

    public DialogButtonsBinding(final Object bindingComponent, final View root, final Button confirmButton, final Button cancelButton, final TextView titleText, final TextView messageText) {
        // One local field slot is reserved, so a subclass can observe one observable field or
        // LiveData under id 0.
        super(bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.disagreeButton = cancelButton;
        this.titleText = titleText;
        this.tvMessage = messageText;
    }
}
