package app.account

import android.os.Looper
import android.text.InputType
import app.config2.AppConfig
import androidx.fragment.app.FragmentActivity
import app.config2.UserCenterViewModel
import app.databinding.AccountFragmentBindingImpl
import app.databinding.CaptchaDialogBinding
import app.databinding.LoginViewBinding
import app.databinding.VerifyEmailBinding
import app.dialog.EmailCodeDialog
import app.databinding.AuthFormBinding
import app.databinding.LoginBinding
import app.databinding.LoginBindingImpl
import app.home.list.MineFragment
import app.net.AccountLoginSuspend
import app.ui.GetCodeViewModel
import app.ui.RegisterActivity
import model.SN
import model.TK
import java.time.Duration
import app.net.RegisterLambda
import app.ui.LoginActivity
import app.ui.ResetPasswordActivity
import model.TM
import model.UserSession
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.waitUntil
import app.home.VerifyCodeViewModel
import app.net.EmailLoginLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap

/**
 * The sign-in form's rules, a refused password, a password reset with the mailed code (captcha
 * first), registration then sign-in shown in Mine and the settings, e-mail sign-in with a code;
 * After an e-mail change, e-mail sign-in with the new address reaches the same account.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 1)
        server.stop()
    }

    /** Answers the captcha dialog the screen opened; returns the code the server then mailed to [email]. */
    private fun answerCaptcha(screen: FragmentActivity, email: String): String {
        ShadowLooper.idleMainLooper()
        val dialog = screen.supportFragmentManager.findFragmentByTag("EmailCodeDialog") as EmailCodeDialog
        waitUntil { server.captchaText(AppConfig.deviceId) != null }
        (dialog.binding as CaptchaDialogBinding).etCode.setText(server.captchaText(AppConfig.deviceId))
        (dialog.binding as CaptchaDialogBinding).tvConfirm.performClick()
        var code: String? = null
        waitUntil { server.emailCode(email)?.also { code = it } != null }
        return code!!
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStaysSignedOut() {
        runBlocking { Repository.request(RegisterLambda("login-reader", "secret1")) }
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = screen.binding as LoginViewBinding
        form.accountInput.setText("login-reader")
        form.passwordInput.setText("secret9")
        form.loginButton.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast())
        assertFalse(UserCenterViewModel.isLoggedIn)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aPhoneWhoseModelNameIsNotAsciiStillReachesTheServer() {
        ShadowBuild.setModel("Redmi Nöte 9")
        assertTrue(runBlocking { Repository.request(RegisterLambda("far-reader", "secret1")) } is ApiResponse.Success)
    }

    @Test
    fun aResetWithTheMailedCodeLetsTheNewPasswordSignIn() {
        runBlocking { Repository.request(RegisterLambda("forgetful", "secret1")) }
        server.account("forgetful").email = "forgetful@example.com"   // test setup: the account's bound address
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val form = screen.binding as AccountFragmentBindingImpl
        form.etAccount.setText("forgetful")
        form.etEmail.setText("forgetful@example.com")
        form.tvGetCode.performClick()
        form.etVerificationCode.setText(answerCaptcha(screen, "forgetful@example.com"))
        form.etNewPassword.setText("secret2")
        form.etConfirmPassword.setText("secret2")
        form.btnConfirm.performClick()
        waitUntil { screen.isFinishing }
        assertTrue(runBlocking { Repository.request(AccountLoginSuspend("forgetful", "secret2")) } is ApiResponse.Success)
    }

    @Test
    fun aChangedEmailIsTheOneTheNextSignInTakes() {
        val session = (runBlocking { Repository.request(RegisterLambda("mover", "secret1")) } as ApiResponse.Success).data
        server.account("mover").email = "old@example.com"   // test setup: the address before the change
        UserCenterViewModel.updateUser(session.copy(email = "old@example.com"), 1)
        val screen = Robolectric.buildActivity(TM::class.java).setup().get()
        val form = screen.binding as VerifyEmailBinding
        tap(form.resendText)   // the first step's "Get code", to the current address
        form.firstCodeInput.setText(answerCaptcha(screen, "old@example.com"))
        ShadowLooper.idleMainLooper()
        tap(form.nextButton)
        waitUntil { screen.viewModel.resendSeconds.value == 2 }
        form.newEmailInput.setText("new@example.com")
        ShadowLooper.idleMainLooper()
        tap(form.sendCodeText)   // the second step's "Get code", to the new address
        form.secondCodeInput.setText(answerCaptcha(screen, "new@example.com"))
        ShadowLooper.idleMainLooper()
        tap(form.confirmText)
        waitUntil { screen.isFinishing }

        Repository.fetchImageResponse()
        runBlocking { Repository.submitPair("new@example.com", server.captchaText(AppConfig.deviceId)!!) }
        val next = runBlocking { Repository.request(EmailLoginLambda("new@example.com", server.emailCode("new@example.com")!!)) }
        assertEquals(session.userId, (next as ApiResponse.Success).data.userId)
    }

    @Test
    fun aRegisteredAccountSignsInAndShowsItsNameInMineAndTheSettings() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        fun openLogin(): LoginActivity {
            mine.binding!!.accountLayout.performClick()
            return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        }
        val login = openLogin()
        (login.binding as LoginBinding).titleText.performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val form = register.binding as AuthFormBinding
        form.emailField.setText("newcomer")
        form.passwordField.setText("secret1")
        form.submitButton.performClick()
        waitUntil { register.isFinishing }
        shadowOf(login).receiveResult(register.intent, shadowOf(register).resultCode, null)
        assertTrue(login.isFinishing)
        UserCenterViewModel.updateUser(UserSession(), 1)   // signed out again, to sign in with the new account

        val signIn = openLogin().binding as LoginBinding
        signIn.accountInput.setText("newcomer")
        signIn.passwordInput.setText("secret1")
        signIn.loginButton.performClick()
        waitUntil { mine.binding!!.accountText.text.toString() == "newcomer" }
        mine.binding!!.settingsText.performClick()
        val settings = Robolectric.buildActivity(TK::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settings.binding!!.accountLayout.performClick()
        val account = Robolectric.buildActivity(SN::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        waitUntil { account.binding!!.accountValueText.text.toString() == "newcomer" }
    }

    @Test
    fun emailSignInTakesTheMailedCodeAndRefusesAWrongOne() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.binding as LoginBinding).emailLoginText.performClick()
        val screen = Robolectric.buildActivity(GetCodeViewModel::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val form = screen.binding as LoginBindingImpl
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, form.passwordField.inputType)
        form.passwordField.setText("mailer@example.com")
        form.forgotText.performClick()
        val code = answerCaptcha(screen, "mailer@example.com")
        form.emailField.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        form.submitButton.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast())
        assertFalse(UserCenterViewModel.isLoggedIn)

        form.emailField.setText(code)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // past the button's double-click guard
        form.submitButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("mailer@example.com", UserCenterViewModel.user.value.email)
    }

    @Test
    fun thePasswordFormNeedsSixCharactersInEachField() {
        val vm = VerifyCodeViewModel()
        vm.submitEnabled.observeForever { }
        vm.hint.value = "reader1"
        vm.hintRight.value = "secret1"
        vm.hintError.value = "short"
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.submitEnabled.value == true)

        vm.hintError.value = "secret1"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.submitEnabled.value == true)
    }
}
