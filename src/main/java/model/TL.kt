/*
 * Shows a dialog on the activity_set_account layout with a VerifyCodeViewModel. It binds the
 * dialog, that view model and the shared UserCenterViewModel into the layout, and during setup
 * copies the current user's email into the view model's phoneNumber.
 */
package model

import android.os.Bundle
import com.b.R
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import databinding.PasswordFormBindingBase
import app.dialogs.BaseBindingDialog
import app.home.VerifyCodeViewModel

class TL :BaseBindingDialog<PasswordFormBindingBase, VerifyCodeViewModel>(
    layoutResId = R.layout.activity_set_account, viewModelClass = VerifyCodeViewModel::class.java) {

    override fun getBindingVariables() =
        BindingVariables(17, this).apply{
            setVariable(44, getViewModel())
            setVariable(16, UserCenterViewModel.instance)
        }
    override fun initView(savedInstanceState: Bundle?) {

        getViewModel().phoneNumber.value = UserCenterViewModel.instance.user.value.email

    }
}
