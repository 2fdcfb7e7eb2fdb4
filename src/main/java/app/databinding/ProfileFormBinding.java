/*
 * Base for a form binding with the same six views as AuthFormBinding: a submit button, two edit
 * fields and three labels. Its state variable is a GetCodeViewModel rather than an activity. A
 * subclass assigns strings, viewModel and state and pushes them to the views.
 */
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
import app.ui.GetCodeViewModel;

public abstract class ProfileFormBinding extends ViewDataBinding {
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
    public VerifyCodeViewModel viewModel;
    @Bindable
    public GetCodeViewModel state;

    public ProfileFormBinding(Object bindingComponent, View root, Button submitButton,
                                 EditText emailField, EditText passwordField, TextView signUpLabel,
                                 TextView passwordHint, TextView signInLink) {
        // Reserves seven local observable slots: the id range a subclass may pass to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.signUpLabel = signUpLabel;
        this.passwordHint = passwordHint;
        this.signInLink = signInLink;
    }
}
