/*
 * Shows a dialog with the activity_account layout and a LoadingViewModel, binding variable 17 to
 * the dialog itself and variable 16 to UserCenterViewModel.instance; initView adds nothing.
 */
package model

import android.os.Bundle
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.databinding.AccountBase
import app.dialogs.BaseBindingDialog
import com.b.R

class SN : BaseBindingDialog<AccountBase, LoadingViewModel>(R.layout.activity_account ,LoadingViewModel::class.java){
    override fun initView(instanceState: Bundle?) {

    }

    override fun getBindingVariables(): BindingVariables {
        val bindingVariables = BindingVariables(17, this)
        bindingVariables.addBindVariable(16, UserCenterViewModel.instance)
        return bindingVariables
    }
}
