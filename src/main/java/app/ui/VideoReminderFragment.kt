/*
 * Shows a refreshable list of video reminders backed by the view model's store. setupViews binds
 * the refresh layout to that store and sets the click handler. It then launches a refresh
 * coroutine that runs while the fragment is started.
 */
package app.ui

import android.os.Bundle
import com.b.R
import app.android.bind
import app.android.launchInStartedScope
import app.android.openActivity
import app.config2.AnalyticsTracker
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.databinding.RefreshListBinding
import app.home.BaseViewModel
import app.home.RefreshCoroutine
import app.util.LazyFactory

class VideoReminderFragment : BaseBindingFragment<RefreshListBinding, BaseViewModel>(R.layout.fragment_video_reminder, BaseViewModel::class.java) {
  val lazyValue = lazy(LazyFactory(this, 1))

  // Data-binding variable ids for the fragment and its view model.
  override fun getBindingVariables(): BindingVariables? = BindingVariables(17, this).apply { add(44, viewModel) }

  override fun setupViews(savedInstanceState: Bundle?) {
    binding?.refreshLayout?.bind(viewModel.store)
    // A click with a null reminder does nothing; otherwise it logs an analytics event before
    // navigating.
    viewModel.store.onItemClick = { _, reminder, _ ->
      if (reminder != null) {
        val videoId = reminder.videoId
        val type = reminder.type
        val state = reminder.state
        AnalyticsTracker.track("video_reminder_item", mapOf("video_id" to videoId, "type" to type, "state" to state))
        val isCome = type == "COME"
        // Only a COME reminder with state 0 opens the preview detail, with the reminder written
        // into its extras. Any other type or state opens the player for that videoId.
        if (isCome && state == 0) {
          openActivity<PreviewDetailActivity> { BeanBundleWriter(reminder).invoke(this) }
        } else PlayerActivity.start(requireActivity(), reminder.videoId)
      }
    }
    launchInStartedScope(RefreshCoroutine(this))
  }
}
