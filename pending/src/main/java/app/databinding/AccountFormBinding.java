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

/**
 * Holds the form's views and its three bindable variables. The binding logic lives in a subclass.
 */
public abstract class AccountFormBinding extends ViewDataBinding {

   // binding variables
    @Bindable
    public ResetPasswordActivity userInfo;
    @Bindable
    public VerifyCodeViewModel viewModel;
    @Bindable
    public UserCenterViewModel accountModel;

    // view bindings
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText forgotInput;


    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    public AccountFormBinding(Object bindingComponent, View root, Button loginButton,
                              EditText emailInput, EditText passwordInput, EditText codeInput,
                              EditText forgotInput, EditText nameInput, TextView titleText,
                              TextView subtitleText, TextView hintText) {
        // 10 is the number of observable fields the subclass may register, so its registration ids
        // must stay within 0–9.
        super(bindingComponent, root, 10);

        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.forgotInput = forgotInput;

        this.nameInput = nameInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.hintText = hintText;
    }

}
