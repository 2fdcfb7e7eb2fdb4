/*
 * Abstract binding for a layout with two buttons, one input field and three text views, all stored
 * as final references from the constructor. It declares no bindable variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.InviteViewModel;
import app.config2.UserCenterViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {



    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText inviteInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView noTimesText;
    @NonNull
    public final TextView contentText;

    /**
     * Views map by position: messageText becomes titleText, leftText becomes noTimesText and
     * rightText becomes contentText.
     */
    public ButtonBarBinding(Object bindingComponent, View root, Button cancelButton, Button confirmButton, EditText inputField, TextView messageText, TextView leftText, TextView rightText) {
        // Reserves four observable field slots in ViewDataBinding.
        super(bindingComponent, root, 4);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inviteInput = inputField;
        this.titleText = messageText;
        this.noTimesText = leftText;
        this.contentText = rightText;
    }

}
