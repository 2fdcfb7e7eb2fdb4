package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.home.VerifyCodeViewModel;
import model.TM;

/**
 * Base of the set-email screen (activity_set_email, {@link VerifyEmailBinding}): the two-step
 * code flow (a code to the old address, then the new address and its code). Thirteen observed
 * slots: the UI strings, the user and the view model's LiveData.
 */
public abstract class VerifyEmailBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText firstCodeInput;
    @NonNull
    public final EditText secondCodeInput;
    @NonNull
    public final EditText newEmailInput;
    @NonNull
    public final Group firstCodeGroup;
    @NonNull
    public final Group secondCodeGroup;
    @NonNull
    public final TextView notReceiveText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView phoneNumberText;
    @NonNull
    public final TextView changeEmailText;
    /** The code and input state (variable 44). */
    @Bindable
    @Nullable
    public VerifyCodeViewModel verifyCodeViewModel;
    /** The set-email screen itself (variable 17). */
    @Bindable
    @Nullable
    public TM setEmailModel;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel userCenterViewModel;

    public VerifyEmailBindingBase(Object bindingComponent, View root, EditText firstCodeInput,
            EditText secondCodeInput, EditText newEmailInput, Group firstCodeGroup,
            Group secondCodeGroup, TextView notReceiveText, TextView confirmText,
            TextView nextButton, TextView phoneNumberText, TextView changeEmailText) {
        super(bindingComponent, root, 13);
        this.firstCodeInput = firstCodeInput;
        this.secondCodeInput = secondCodeInput;
        this.newEmailInput = newEmailInput;
        this.firstCodeGroup = firstCodeGroup;
        this.secondCodeGroup = secondCodeGroup;
        this.notReceiveText = notReceiveText;
        this.confirmText = confirmText;
        this.nextButton = nextButton;
        this.phoneNumberText = phoneNumberText;
        this.changeEmailText = changeEmailText;
    }
}
