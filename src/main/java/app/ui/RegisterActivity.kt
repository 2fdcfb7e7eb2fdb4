/*
 * Registration screen: loads activity_register with a VerifyCodeViewModel through
 * BaseBindingDialog. It gives the layout this activity as the click handler, plus the view model
 * and the shared user model. The only setup is a light status bar.
 */
package app.ui

import android.os.Bundle
import app.android.windowController
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.AuthFormBinding
import app.dialogs.BaseBindingDialog
import app.home.VerifyCodeViewModel
import com.b.BR
import com.b.R
import com.common.R.color

class RegisterActivity : BaseBindingDialog<AuthFormBinding, VerifyCodeViewModel>(R.layout.activity_register, VerifyCodeViewModel::class.java) {
    override fun getBindingVariables(): BindingVariables? = BindingVariables(BR.click, this).apply {
        setVariable(BR.vm, viewModel)//视图模型
        setVariable(BR.app, UserCenterViewModel.instance)//全局模型
    }

    override fun initView(savedInstanceState: Bundle?) {
        windowController().lightStatusBar(color.colorWindowBackground)
    }
}
