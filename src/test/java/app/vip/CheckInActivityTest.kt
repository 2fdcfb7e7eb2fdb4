package app.vip

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import androidx.databinding.DataBindingUtil
import app.databinding.CheckInBinding
import app.databinding.CheckInDialogBindingImpl
import app.databinding.CheckInRewardBinding
import app.main.SdkSetup
import com.facebook.FacebookSdk
import org.robolectric.RuntimeEnvironment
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The check-in screen shows the month, checks in today, saves the reminder hour and claims a reward once. */
@RunWith(RobolectricTestRunner::class)
class CheckInActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        SdkSetup.start()
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val session = (runBlocking { Repository.request(RegisterLambda("check-in-screen", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(null)
        UserCenterViewModel.updateUser(UserSession(), 1)
        server.stop()
    }

    private fun idle(until: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(); until() }

    @Test
    fun checkingInTodayOpensTheReminderDialogWhichSavesTheHourAndItsTopic() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        AppConfig.watchAdCheckIn = false
        AppConfig.enableCheckInNotification = 0
        val screen = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        val vm = screen.viewModel
        idle { vm.receivedList.value != null }
        val binding = screen.binding as CheckInBinding
        idle { binding.rvDate.adapter?.itemCount == vm.daysInMonth && binding.rvRewards.adapter?.itemCount == 4 }

        binding.checkedText.performClick()
        idle { vm.rewardsList.value!![vm.currentDayOfMonth - 1].type == 0 }
        assertTrue(UserCenterViewModel.dailyRewardLive.value)
        idle { screen.supportFragmentManager.findFragmentByTag("ReminderTimeDialog") != null }
        val reminder = screen.supportFragmentManager.findFragmentByTag("ReminderTimeDialog") as ReminderTimeDialog
        assertEquals(24, reminder.timeList.value!!.size)

        // the user scrolls the one-row hour list to 23:00 and confirms: 23:00 GMT is the 07:00 topic of GMT+8
        (reminder.binding as CheckInDialogBindingImpl).listView.scrollToPosition(23)
        ShadowLooper.idleMainLooper()
        tap((reminder.binding as CheckInDialogBindingImpl).dateView)
        val userId = UserCenterViewModel.user.value.userId
        idle { server.userSetting(userId, "check_in", "reminder_time") != null }
        assertEquals("23", server.userSetting(userId, "check_in", "reminder_time"))
        assertEquals("checkIn_0700", server.userSetting(userId, "check_in", "reminder_notification_topic"))
    }

    @Test
    fun aRewardIsClaimedOnceThenItsButtonIsDisabled() {
        val month = SimpleDateFormat("yyyyMM", Locale.US).format(Date())
        // Test setup: three days of this month already checked in, as the first reward needs.
        listOf("01", "02", "03").forEach { server.checkedIn(UserCenterViewModel.user.value.userId, month + it) }
        val screen = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        val vm = screen.viewModel
        val list = (screen.binding as CheckInBinding).rvRewards
        idle { list.adapter?.itemCount == 4 && vm.pageIndex.value == 3 }
        val claim = { list.layout(0, 0, 1080, 1920); DataBindingUtil.getBinding<CheckInRewardBinding>(list.getChildAt(0))!!.emailView }
        assertEquals("Claim", claim().text.toString())

        tap(claim())
        idle { vm.checkInStatus.value?.availableCount == 1 && vm.receivedList.value!![0].isGet == 1 }
        idle { !claim().isEnabled }
    }

    @Test
    fun withTheAdGateOnTheClaimAsksFirstAndChecksNothingIn() {
        AppConfig.watchAdCheckIn = true
        AppConfig.enableAd = true
        val screen = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        val vm = screen.viewModel
        idle { vm.receivedList.value != null }

        (screen.binding as CheckInBinding).checkedText.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog?)
        assertNull(vm.rewardsList.value!![vm.currentDayOfMonth - 1].type)
        AppConfig.watchAdCheckIn = false
    }
}
