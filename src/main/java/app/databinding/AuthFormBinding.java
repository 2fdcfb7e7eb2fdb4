/*
 * Base for a sign-up form binding. It keeps the submit button, two edit fields and three labels,
 * plus three bindable variables (strings, state, viewModel). A subclass such as LoginScreenBinding
 * assigns these in setVariable and reads them in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.VerifyCodeViewModel;
import app.config2.UserCenterViewModel;
import app.ui.RegisterActivity;

public abstract class AuthFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final TextView signUpLabel;
    @NonNull
    public final TextView passwordHint;
    @NonNull
    public final TextView signInLink;
    @Bindable
    public UserCenterViewModel strings;
    @Bindable
    public RegisterActivity state;
    @Bindable
    public VerifyCodeViewModel viewModel;

    public AuthFormBinding(Object bindingComponent, View root, Button submitButton,
                              EditText emailField, EditText passwordField, TextView signUpLabel,
                              TextView passwordHint, TextView signInLink) {
        // Reserves four local observable slots. LoginScreenBinding registers its LiveData sources
        // under ids 0 to 3, so this count must stay at least four.
        super(bindingComponent, root, 4);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.signUpLabel = signUpLabel;
        this.passwordHint = passwordHint;
        this.signInLink = signInLink;
    }
}
