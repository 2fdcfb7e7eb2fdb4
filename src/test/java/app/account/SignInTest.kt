package app.account

import android.os.Looper
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.home.VerifyCodeViewModel
import app.net.EmailLoginLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend

/** J38: the sign-in form's rules and e-mail sign-in with the captcha and a mailed code. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun registerSubmitNeedsSixCharactersInEachField() {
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

    @Test
    fun emailSignInTakesTheCaptchaThenTheMailedCode() {
        val image = Repository.fetchImageResponse()
        assertNotNull(image?.body())
        val captcha = server.captchaText(AppConfig.deviceId)!!

        val wrong = runBlocking { Repository.submitPair("reader@example.com", "x$captcha") }
        assertFalse(wrong.code == 0)

        Repository.fetchImageResponse()
        val sent = runBlocking { Repository.submitPair("reader@example.com", server.captchaText(AppConfig.deviceId)!!) }
        assertEquals(0, sent.code)

        val code = server.emailCode("reader@example.com")!!
        val session = runBlocking { Repository.request(EmailLoginLambda("reader@example.com", code)) }
        assertTrue(session is ApiResponse.Success)
        UserCenterViewModel.updateUser((session as ApiResponse.Success).data, 3)
        assertTrue(UserCenterViewModel.isLoggedIn)
        assertEquals("reader@example.com", server.accountByEmail("reader@example.com").email)
    }
}
