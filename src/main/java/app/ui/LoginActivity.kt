package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.android.windowController
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.LoginViewBinding
import app.dialogs.BaseBindingDialog
import app.home.VerifyCodeViewModel
import com.b.BR
import com.b.R
import com.common.R.color

/**
 * Account sign-in screen (activity_a_login): account and password (/login/login through the
 * binding's login click), with links to e-mail sign-in, registration and password reset. The
 * view model is the one of the other sign-in screens, with a different layout.
 */
class LoginActivity : BaseBindingDialog<LoginViewBinding, VerifyCodeViewModel>(R.layout.activity_a_login, VerifyCodeViewModel::class.java) {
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

    /** E-mail sign-in and registration (request 1) end with RESULT_OK once signed in: this screen closes too. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
