/*
 * Daily check-in screen with two lists, a calendar of days and a rewards row, bound through
 * CheckInDayBinder and CheckInRewardBinder; the rewards list is redrawn whenever
 * viewModel.pageIndex changes. claimDayReward either checks in at once or, when both ad flags are
 * on, asks for confirmation, stores the day index in pendingRewardIndex and hands rewardListener
 * to AdUtil. The check-in for that index happens only later, in onUserRewarded, which then clears
 * the index. The display-failure and load-failure callbacks clear the listener and hide the
 * loading indicator instead.
 */
package app.payment2

import android.annotation.SuppressLint
import android.os.Bundle
import app.ad.AdUtil
import app.ad.RewardedAdCallback
import app.adapter.BindingListAdapter
import app.android.bar
import app.android.simpleAdapter
import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.CheckInBinding
import dialog.ReminderTimeDialog
import app.dialogs.BaseBindingDialog
import app.dialogs.ConfirmDialog
import app.home.CheckInViewModel
import app.screen.state.CheckInDayBinder
import app.screen.state.CheckInRewardBinder
import com.apkfuns.logutils.LogUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.b.R
import model.DayInfo

class CheckInActivity :
    BaseBindingDialog<CheckInBinding, CheckInViewModel>(R.layout.activity_check_in, CheckInViewModel::class.java) {

    /**
     * Day index waiting for an ad reward; -1 means none, so a reward that arrives without a
     * confirmed claim checks nothing in.
     */
    private var pendingRewardIndex = -1

    override fun getBindingVariables(): BindingVariables {
        // data binding variable ids
        return BindingVariables(17, this).apply {
            add(44, viewModel)
            add(16, UserCenterViewModel.instance)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        bar { makeEdgeToEdge() }
        AnalyticsTracker.trackInPage("check_in", null)
        val rvDate = binding?.rvDate
        rvDate?.simpleAdapter(R.layout.item_check_in, DayInfo.differCallback, binder = CheckInDayBinder(this))
        val rvRewards = binding?.rvRewards
        rvRewards?.simpleAdapter(R.layout.item_check_in_rewards, binder = CheckInRewardBinder(this))
        // Any page change rebinds every rewards row with notifyDataSetChanged, hence the lint
        // suppression on initView.
        viewModel.pageIndex.observe(this) {
            (binding?.rvRewards?.adapter as? BindingListAdapter<*, *>)?.notifyDataSetChanged()
        }

        // Runs only after both adapters are attached.
        viewModel.buildCalendarDays()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared here as well, which covers a screen closed while an ad flow is
        // still open.
        AdUtil.clearListener()
    }

    // 监听
    val rewardListener = object : RewardedAdCallback {

        override fun onRewardedAdReady(maxAd: MaxRewardedAd?) {
            maxAd?.showAd()
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            LogUtils.e("onUserRewarded")
            AdUtil.clearListener()
            if (pendingRewardIndex == -1) return
            viewModel.checkIn({
                // The callback opens ReminderTimeDialog only when getEnableCheckInNotification2()
                // returns 0.
                if (AppConfig.getEnableCheckInNotification2() == 0) {
                    ReminderTimeDialog().show(this@CheckInActivity)
                }
            }, pendingRewardIndex)
            // The reset comes after checkIn has already received the index, so a second reward
            // callback for the same ad returns early above.
            pendingRewardIndex = -1
        }

        override fun onRewardedVideoStarted(ad: MaxAd?) {
        }

        override fun onRewardedVideoCompleted(ad: MaxAd?) {
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            LogUtils.e("onAdDisplayFailed")
            AdUtil.clearListener()
            hideLoading()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            LogUtils.e("onAdDisplayed")
            hideLoading()
        }

        // After tearing down the ad flow, shows the profile's c_fail text as an error toast.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            AdUtil.clearListener()
            hideLoading()
            ToastUtils.error(0, UserCenterViewModel.instance.profileData.value.c_fail)
        }

        override fun onAdLoaded(ad: MaxAd) {
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdHidden(ad: MaxAd) {
            LogUtils.e("onAdHidden")
        }

    }

    fun claimDayReward(checkInIndex: Int) {
        // Direct path: if either watchAdCheckIn or getEnableAd2() is false, the day is checked in
        // without an ad. For example, watchAdCheckIn true with ads disabled still skips the
        // dialog.
        if (!(AppConfig.watchAdCheckIn && AppConfig.getEnableAd2())) {
            viewModel.checkIn({
                if (AppConfig.getEnableCheckInNotification2() == 0) {
                    ReminderTimeDialog().show(this@CheckInActivity)
                }
            }, checkInIndex)
            return
        }

        // 观看广告获取奖励
        ConfirmDialog(
            UserCenterViewModel.instance.profileData.value.check_in_dialog_watch_ad_title,
            UserCenterViewModel.instance.profileData.value.check_in_dialog_watch_ad_content,
            confirmText = UserCenterViewModel.instance.profileData.value.check_in_dialog_watch_ad_contirm_btn,
            onConfirm = {
                // 弹窗点击确认后，显示广告
                pendingRewardIndex = checkInIndex
                AdUtil.setListener(rewardListener)
                val show = AdUtil.showRewardedAdForRewarded()
                if (!show) {
                    // When showRewardedAdForRewarded() returns false, a loading indicator stays up
                    // until onAdDisplayed, onAdDisplayFailed or onAdLoadFailed hides it.
                    showDefaultLoading()
                }
            }
        ).show(this@CheckInActivity)

    }

}
