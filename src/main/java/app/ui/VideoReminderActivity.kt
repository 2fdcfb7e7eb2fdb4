package app.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.adapter.FragmentTabAdapter
import app.android.bar
import app.android.launchInStartedScope
import app.android.setArgumentsFrom
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import app.controller.BindingVariables
import app.databinding.TabsBinding
import app.dialogs.BaseBindingDialog
import app.home.RefreshCoroutine
import com.b.R
import com.google.android.material.tabs.TabLayoutMediator

class VideoReminderActivity : BaseBindingDialog<TabsBinding, LoadingViewModel>(R.layout.activity_video_reminder, LoadingViewModel::class.java) {

    val hasReminders = MutableLiveData(false)

    override fun getBindingVariables() = BindingVariables(17, this).apply {
        setVariable(16, UserCenterViewModel.getInstance())
    }

    val fragments = listOf(
        VideoReminderFragment().apply {
            setArgumentsFrom("type" to 1)
        },
        VideoReminderFragment().apply {
            setArgumentsFrom("type" to 2)
        }
    )

    override fun initView(savedInstanceState: Bundle?) {
        bar(ReminderWindowSetup)

        AnalyticsTracker.trackInPage("video_reminder", null)

        val titles = arrayListOf(
            UserCenterViewModel.getInstance().profileData.value.video_reminder_updated,
            UserCenterViewModel.getInstance().profileData.value.video_reminder_wait,
        )
        binding?.let {
            it.viewPager.adapter = FragmentTabAdapter(this).apply {
                fragments = this@VideoReminderActivity.fragments
            }
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }

        UserCenterViewModel.getInstance().unreadCount.observe(this, ReminderCountObserver(ReminderCountBinder(this)))
    }


    override fun onStart() {
        super.onStart()
        fragments.forEach {
            it.launchInStartedScope(RefreshCoroutine(it))
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }

}
