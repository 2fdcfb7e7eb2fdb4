package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.home.VerifyCodeViewModel;
import app.ui.LoginActivity;

/**
 * Holds the views of the account login form (activity_a_login) and its three bindable objects.
 * LoginBinding supplies the views and binds them.
 */
public abstract class LoginViewBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView passwordLoginText;
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final TextView emailLoginText;
    @Bindable
    public VerifyCodeViewModel viewModel;
    /** The screen the click handlers act on (finish, log in, open the other sign-in screens). */
    @Bindable
    public LoginActivity activity;
    @Bindable
    public UserCenterViewModel userCenter;

    public LoginViewBinding(Object bindingComponent, View root, Button loginButton, EditText accountInput,
                            EditText passwordInput, TextView passwordLoginText, TextView forgotPasswordText,
                            TextView emailLoginText) {
        // Four observable slots: LoginBinding registers local field ids 0 to 3.
        super(bindingComponent, root, 4);
        this.loginButton = loginButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.passwordLoginText = passwordLoginText;
        this.forgotPasswordText = forgotPasswordText;
        this.emailLoginText = emailLoginText;
    }
}
