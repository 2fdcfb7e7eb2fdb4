package databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import app.config2.UserCenterViewModel
import app.home.VerifyCodeViewModel
import model.SetAccountModel

/**
 * Base of the set-account form (activity_set_account, [app.databinding.PasswordFormBinding]):
 * account, new password, confirm password and code inputs, the password-length hint, the
 * complete button and the account label. Variables: 44 verifyCodeViewModel, 17 setAccountModel,
 * 16 userCenterViewModel; nine LiveData registrations.
 */
abstract class PasswordFormBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val codeInput: EditText,
    @JvmField val phoneInput: EditText,
    @JvmField val passwordInput: EditText,
    @JvmField val confirmInput: EditText,
    @JvmField val lengthText: TextView,
    @JvmField val completeButton: TextView,
    @JvmField val accountText: TextView,
) : ViewDataBinding(bindingComponent, root, 9) {
    @JvmField
    @Bindable
    var verifyCodeViewModel: VerifyCodeViewModel? = null

    @JvmField
    @Bindable
    var setAccountModel: SetAccountModel? = null

    @JvmField
    @Bindable
    var userCenterViewModel: UserCenterViewModel? = null
}
