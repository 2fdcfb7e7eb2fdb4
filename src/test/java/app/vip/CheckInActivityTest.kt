package app.vip

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.databinding.CheckInBinding
import app.dialogs.ConfirmDialog
import app.net.RegisterLambda
import app.net.Repository
import app.payment2.CheckInActivity
import com.norvonor.net.entity.ApiResponse
import dialog.ReminderTimeDialog
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** J43: the check-in screen shows the month, checks in today and offers the reminder hour. */
@RunWith(RobolectricTestRunner::class)
class CheckInActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        val session = (runBlocking { Repository.request(RegisterLambda("check-in-screen", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 1)
        server.stop()
    }

    private fun idle(until: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(); until() }

    @Test
    fun checkingInTodayMarksTheDayAndOpensTheReminderDialog() {
        AppConfig.watchAdCheckIn = false
        AppConfig.enableCheckInNotification = 0
        val screen = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        val vm = screen.viewModel
        idle { vm.receivedList.value != null }
        val binding = screen.binding as CheckInBinding
        idle { binding.rvDate.adapter?.itemCount == vm.daysInMonth && binding.rvRewards.adapter?.itemCount == 4 }

        screen.claimDayReward(0)
        idle { vm.rewardsList.value!![vm.currentDayOfMonth - 1].type == 0 }
        idle { screen.supportFragmentManager.findFragmentByTag("ReminderTimeDialog") != null }
        val reminder = screen.supportFragmentManager.findFragmentByTag("ReminderTimeDialog") as ReminderTimeDialog
        assertEquals(24, reminder.timeList.value!!.size)
    }

    @Test
    fun withTheAdGateOnTheClaimAsksFirstAndChecksNothingIn() {
        AppConfig.watchAdCheckIn = true
        AppConfig.enableAd = true
        val screen = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        val vm = screen.viewModel
        idle { vm.receivedList.value != null }

        screen.claimDayReward(0)
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog?)
        assertNull(vm.rewardsList.value!![vm.currentDayOfMonth - 1].type)
        AppConfig.watchAdCheckIn = false
    }
}
