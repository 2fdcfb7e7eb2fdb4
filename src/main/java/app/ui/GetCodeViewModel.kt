package app.ui

import android.os.Bundle
import app.android.windowController
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ProfileFormBinding
import app.dialogs.BaseBindingDialog
import app.home.VerifyCodeViewModel
import com.b.BR
import com.b.R
import com.common.R.color

/**
 * E-mail sign-in screen (activity_e_login): the address, a code sent to it after the captcha
 * (EmailCodeDialog, /login/sendEmail) and sign-in with the code (/login/emailLogin); it ends with
 * RESULT_OK once signed in. Opened from the account sign-in screen under request 1.
 */
class GetCodeViewModel : BaseBindingDialog<ProfileFormBinding, VerifyCodeViewModel>(R.layout.activity_e_login, VerifyCodeViewModel::class.java) {
    override fun getBindingVariables(): BindingVariables? = BindingVariables(BR.click, this).apply {
        setVariable(BR.vm, viewModel)
        setVariable(BR.app, UserCenterViewModel.instance)
    }

    /**
     * Only the status bar is set up here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        windowController().lightStatusBar(color.colorWindowBackground)
    }
}
