package app.account

import app.config2.UserCenterViewModel
import app.databinding.ChangePasswordBinding
import app.home.VerifyCodeViewModel
import app.net.AccountLoginSuspend
import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.TO
import model.UserSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The change-password screen (model.TO ≡ UpdatePasswordModel). */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        val session = (runBlocking { Repository.request(RegisterLambda("pw-changer", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 1)
        server.stop()
    }

    private fun signInWorks(password: String) =
        runBlocking { Repository.request(AccountLoginSuspend("pw-changer", password)) } is ApiResponse.Success

    @Test
    fun matchingPasswordsChangeThePasswordAndCloseTheScreen() {
        val controller = Robolectric.buildActivity(TO::class.java).setup()
        val screen = controller.get()
        val vm = screen.viewModel as VerifyCodeViewModel
        vm.hint.value = "secret1"
        vm.hintRight.value = "secret2"
        vm.hintError.value = "secret2"
        (screen.binding as ChangePasswordBinding).subtitleText.performClick()
        waitUntil { ShadowLooper.idleMainLooper(); screen.isFinishing }
        assertTrue(signInWorks("secret2"))
        assertFalse(signInWorks("secret1"))
    }

    @Test
    fun aConfirmationThatDiffersSendsNothing() {
        val screen = Robolectric.buildActivity(TO::class.java).setup().get()
        val vm = screen.viewModel as VerifyCodeViewModel
        vm.hint.value = "secret1"
        vm.hintRight.value = "secret2"
        vm.hintError.value = "secret3"
        (screen.binding as ChangePasswordBinding).subtitleText.performClick()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertFalse(screen.isFinishing)
        assertTrue(signInWorks("secret1"))
    }
}
