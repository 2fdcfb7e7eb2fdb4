package app.vip

import app.config2.UserCenterViewModel
import app.home.CheckInViewModel
import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The check-in calendar, today's check-in and the make-up rule, through CheckInViewModel. */
@RunWith(RobolectricTestRunner::class)
class CheckInViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        val session = (runBlocking { Repository.request(RegisterLambda("checker", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)
    }

    @After
    fun tearDown() = server.stop()


    @Test
    fun aSecondCheckInTodayAndAMakeUpWithoutCardsAreRefused() {
        val vm = CheckInViewModel()
        vm.buildCalendarDays()
        waitUntil { vm.checkInStatus.value != null }
        var done = 0
        vm.checkIn({ done++ }, 0)
        waitUntil { done == 1 }

        vm.checkIn({ done++ }, 0)
        vm.checkIn({ done++ }, 1)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertEquals(1, done)
        assertFalse(vm.canCheckIn.value == true)
        assertNull(vm.rewardsList.value!!.firstOrNull { it.type == 1 })
    }
}
