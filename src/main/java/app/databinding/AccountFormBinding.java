/*
 * Abstract data-binding base for a password or account form. It holds three bindable variables:
 * the ResetPasswordActivity owner and two view models. It also keeps final references to one
 * button, five edit texts and three text views, all handed in by the constructor. The class only
 * stores these references and reserves observable slots; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.ResetPasswordActivity;
import app.home.VerifyCodeViewModel;
import app.config2.UserCenterViewModel;

public abstract class AccountFormBinding extends ViewDataBinding {

   // binding variables
    @Bindable
    public ResetPasswordActivity mOwner;
    @Bindable
    public VerifyCodeViewModel mFormViewModel;
    @Bindable
    public UserCenterViewModel mProfileViewModel;

    // view bindings
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etVerificationCode;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etEmail;


    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBindEmailTip;

    @NonNull
    public final TextView tvPasswordLength;

    /**
     * Views are assigned by argument position, not by parameter name. For example, loginButton
     * becomes btnConfirm and passwordInput becomes etVerificationCode, so callers have to pass the
     * views in field order.
     */
    public AccountFormBinding(Object bindingComponent, View root, Button loginButton,
                              EditText emailInput, EditText passwordInput, EditText codeInput,
                              EditText forgotInput, EditText nameInput, TextView titleText,
                              TextView subtitleText, TextView hintText) {
        // The third argument tells ViewDataBinding how many observable local field slots to
        // reserve, here 10.
        super(bindingComponent, root, 10);

        this.btnConfirm = loginButton;
        this.etAccount = emailInput;
        this.etVerificationCode = passwordInput;
        this.etConfirmPassword = codeInput;
        this.etEmail = forgotInput;

        this.etNewPassword = nameInput;
        this.tvTitle = titleText;
        this.tvBindEmailTip = subtitleText;

        this.tvPasswordLength = hintText;
    }

}
