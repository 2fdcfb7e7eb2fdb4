package app.config2

import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class UserCenterViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun refreshUserInfoFillsTheSignedInUser() {
        val registered = runBlocking { Repository.request(RegisterLambda("reader", "secret1")) }
        val session = (registered as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)

        var result: Boolean? = null
        UserCenterViewModel.refreshUserInfo { result = it }
        waitUntil { result != null }

        assertEquals(true, result)
        assertEquals("reader", UserCenterViewModel.user.value.account)
        assertTrue(UserCenterViewModel.isLoggedIn)
    }

    @Test
    fun aRefusedTokenReachesTheErrorPath() {
        UserCenterViewModel.updateUser(UserSession(userId = 99, token = "not-a-token"), 1)

        var result: Boolean? = null
        UserCenterViewModel.refreshUserInfo { result = it }
        waitUntil { result != null }

        assertFalse(result!!)
    }
}
