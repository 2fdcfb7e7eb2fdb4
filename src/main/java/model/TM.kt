/*
 * Shows a dialog on the activity_set_email layout, binding itself, its VerifyCodeViewModel and the
 * shared UserCenterViewModel into the layout. During setup it copies the current user's email into
 * phoneNumber.
 */
package model

import android.os.Bundle
import com.b.R
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.VerifyEmailBindingBase
import app.dialogs.BaseBindingDialog
import app.home.VerifyCodeViewModel

class TM :BaseBindingDialog<VerifyEmailBindingBase, VerifyCodeViewModel>(
    layoutResId = R.layout.activity_set_email, viewModelClass = VerifyCodeViewModel::class.java) {

    override fun getBindingVariables() =
        BindingVariables(17, this).apply{
            setVariable(44, getViewModel())
            setVariable(16, UserCenterViewModel.instance)
        }
    override fun initView(savedInstanceState: Bundle?) {

        getViewModel().phoneNumber.value = UserCenterViewModel.instance.user.value.email
        // The value just assigned is read back: resendSeconds becomes 2 when the email is null or
        // blank and 1 otherwise.
        getViewModel().resendSeconds.value = if(getViewModel().phoneNumber.value.isNullOrBlank()) 2 else 1
    }
}
