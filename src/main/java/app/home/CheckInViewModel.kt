/*
 * Holds the state of a monthly check-in screen: one day cell per day of the current month, cached
 * through AppConfig and rebuilt when stale, plus reward status and received rewards loaded by
 * Repository requests. buildCalendarDays prepares the cells and then starts the log, reward-config
 * and received-reward requests. checkIn posts a check-in either for today or for the first day
 * cell with no type. canCheckIn is recomputed by a SwitchObserver of kind 2 whenever checkInStatus
 * or pageIndex changes. The date fields are read once at construction and stay fixed for the life
 * of the instance.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.coroutine.launchRequest
import app.net.CheckInRequest
import app.android.sizeOrZero
import app.controller.LoadingViewModel
import app.config2.AppConfig
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithLoading
import app.net.ReceivedRewardRequest
import app.net.Repository
import app.net.RewardConfigRequest
import app.binding3.DateFormatter
import app.binding3.NonNullLiveData
import model.Account
import model.CheckInRewardInfo
import model.DayInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CheckInViewModel : LoadingViewModel() {
    // 获取当前日历实例
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Prefix in yyyyMM form; each day cell's date is this prefix plus a two-digit day, so day 5
     * gives yyyyMM05.
     */
    val monthKey = DateFormatter.format(System.currentTimeMillis(), "yyyyMM")

    /**
     * Number of days in the current month (28 to 31), also the cell count that marks the cached
     * list as complete.
     */
    val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

    /** Today's day of the month, as the calendar cells and the check-in sync compare it. */
    val today: Int
        get() = currentDayOfMonth
    val monthTitle = DateFormatter.format(System.currentTimeMillis(), "MMM yyyy")
    // 签到记录
    val rewardsList: MutableLiveData<List<DayInfo>>
    // 已领取奖励
    val receivedList = MutableLiveData<List<Account>>()
    val loading: MutableLiveData<Boolean>
    val pageIndex: NonNullLiveData<Int>
    // 签到状态
    val checkInStatus = MutableLiveData<CheckInRewardInfo>()
    val checkedLabel: LiveData<String>
    val availableLabel: LiveData<String>
    val canCheckIn: MediatorLiveData<Boolean>

    /**
     * The view model starts from the cached logs, so the calendar can show before any request
     * returns. The same SwitchObserver instance is added for both sources, so a change to either
     * one recomputes canCheckIn.
     */
    init {
        val list = AppConfig.getCheckInLogs()
        rewardsList = MutableLiveData(list)
        loading = MutableLiveData(true)
        pageIndex = NonNullLiveData(0)
        // Maps the shared daily-reward flag to the profile's checked-today or check-in-today text.
        checkedLabel = UserCenterViewModel.instance.dailyRewardLive.map(CheckInTextMapper)
        availableLabel = checkInStatus.map(CheckInCountMapper)
        canCheckIn = MediatorLiveData<Boolean>()
        SwitchObserver(this, 2).let {
            canCheckIn.addSource(checkInStatus, it)
            canCheckIn.addSource(pageIndex, it)
        }
    }

    // 执行签到
    fun checkIn(callback: (() -> Unit)?, switchData: Int) {
        // A nonzero switchData targets the first day cell whose type is null and uses its date; if
        // there is no such cell, or it has no date, the method returns without sending a request.
        // Zero targets today.
        val realDate = if (switchData != 0) {
            val rewards = rewardsList
            val day = rewards.value?.firstOrNull {
                it.type == null
            } ?: return
            day.date ?: return
        } else {
            // Today as yyyyMMdd in the default locale, the same form as the day-cell dates.
            val today = System.currentTimeMillis().let {
                if (it == 0L) "" else {
                    val sb = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    sb.format(Date(it))
                }
            }
            today
        }

        // 启动协程发起签到请求
        launchRequestWithLoading({ Repository.request(CheckInRequest(switchData, realDate)) },
            LaunchRequestInit(this, callback))
    }

    // 构建日历天数
    fun buildCalendarDays() {
        // Set before the cache check so the screen shows loading while the requests below are
        // launched.
        loading.value = true
        // 检查是否需要初始化月份数据
        val rewards = rewardsList
        val lastDay = rewards.value?.let {
            it.lastOrNull()
        }
        // The cached list is reused only when it has one entry per day of this month and its last
        // entry's year and month match the calendar. Calendar.MONTH is zero-based, hence the +1. A
        // 30-entry list opened in a 31-day month fails the size check and is rebuilt.
        val skip = (rewards.value != null && rewards.value.sizeOrZero() == daysInMonth
                && lastDay != null && lastDay.year == calendar.get(Calendar.YEAR)
                && lastDay.month == calendar.get(Calendar.MONTH) + 1)
        if (!skip) {
            val days = mutableListOf<DayInfo>()
            // 循环遍历月份的每一天
            for (i in 0 until daysInMonth) {
                val dayOfMonth = i + 1
                // Days 1 to 9 are zero-padded, so index 4 gives "05" and index 14 gives 15,
                // keeping each date eight characters long.
                val dy: Any = if (i < 9) "0" + dayOfMonth else dayOfMonth
                days.add(DayInfo("$monthKey$dy", day = dayOfMonth))
            }
            // The fresh list is cached before it is published, so the next construction starts
            // from it.
            AppConfig.setCheckInLogs(days)
            rewards.value = days
        }

        // The log sync, the reward config and the received-reward requests are launched in this
        // order.
        launchRequest({ CheckInLogsCoroutine(this)() }, RequestConfigurer2(this))
        refreshRewardConfig()
        refreshReceivedReward()
    }

    // 刷新已领取奖励
    fun refreshReceivedReward() {
        launchRequest({ RefreshReceivedRewardCoroutine()() }) {
            onSuccess = ReceivedRewardHandler(this@CheckInViewModel)
        }
    }

    // 刷新奖励配置
    fun refreshRewardConfig() {
        launchRequest({ RefreshRewardConfigCoroutine()() }) {
            onSuccess = RewardConfigHandler(this@CheckInViewModel)
        }
    }

    // 刷新奖励配置。
    internal class RefreshRewardConfigCoroutine {
        suspend operator fun invoke() = Repository.request(RewardConfigRequest())
    }

    // 刷新已领取奖励。
    internal class RefreshReceivedRewardCoroutine {
        suspend operator fun invoke() = Repository.request(ReceivedRewardRequest())
    }

    // 获取用户信息的字符串类型的日常奖励文本
    internal object CheckInTextMapper : (Boolean) -> String {
        /**
         * The profile texts are read at mapping time, so each emission picks up the current
         * profile strings.
         */
        override fun invoke(checked: Boolean): String {
            return if (checked) UserCenterViewModel.instance.profileData.value.check_in_checked_today else UserCenterViewModel.instance.profileData.value.check_in_check_in_today
        }
    }

    // 可用奖励数量的格式化文本
    internal object CheckInCountMapper : (CheckInRewardInfo) -> String {
        override fun invoke(info: CheckInRewardInfo): String {
            // Fills the available-count template with info.availableCount through formatSafely.
            return StringFormatter.formatSafely(UserCenterViewModel.instance.profileData.value.check_in_available_mc_count, info.availableCount)
        }
    }
}
