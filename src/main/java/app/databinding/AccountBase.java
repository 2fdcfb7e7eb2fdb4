package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import model.SN;

/**
 * Base of the account screen (activity_account, {@link AccountBinding}): the three rows (set
 * account, change password, email) and their texts. Two observed slots: the UI strings and the
 * user.
 */
public abstract class AccountBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout accountSetupLayout;
    @NonNull
    public final ConstraintLayout passwordLayout;
    @NonNull
    public final ConstraintLayout emailLayout;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView accountValueText;
    @NonNull
    public final TextView emailValueText;
    @NonNull
    public final TextView settingsTitleText;
    /** The account screen itself (variable 17). */
    @Bindable
    @Nullable
    public SN mActivity;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel mViewModel;

    public AccountBase(Object bindingComponent, View root, ConstraintLayout accountSetupLayout,
            ConstraintLayout passwordLayout, ConstraintLayout emailLayout, TextView accountText,
            TextView accountValueText, TextView emailValueText, TextView settingsTitleText) {
        super(bindingComponent, root, 2);
        this.accountSetupLayout = accountSetupLayout;
        this.passwordLayout = passwordLayout;
        this.emailLayout = emailLayout;
        this.accountText = accountText;
        this.accountValueText = accountValueText;
        this.emailValueText = emailValueText;
        this.settingsTitleText = settingsTitleText;
    }
}
