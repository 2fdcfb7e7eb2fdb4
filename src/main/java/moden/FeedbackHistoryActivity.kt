/*
 * Lists the feedback the user has sent and opens a thread when an item is tapped. Each time the
 * screen resumes, it launches RefreshDataCoroutine with a RequestConfigurator built on this
 * screen, so the list reloads on every return to the foreground.
 */
package moden

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import app.databinding.ContentBinding2
import app.dialogs.BaseBindingDialog
import app.feedback.RefreshDataCoroutine
import app.feedback.RequestConfigurator
import app.home.FeedbackItemBinder
import com.main.R
import model.Banner2

/**
 * 用户发送的反馈显示
 */
class FeedbackHistoryActivity : BaseBindingDialog<ContentBinding2, LoadingViewModel>(R.layout.activity_feedback_history, LoadingViewModel::class.java) {

    /**
     * feedbackList below is this same object, so a value set here also reaches the binding.
     */
    val historyLiveData = MutableLiveData<List<Banner2>>()
    /**
     * Starts true, so the spinner is on until something sets it false.
     */
    val loadingLiveData = MutableLiveData(true)
    @JvmField
    val adapter = FeedbackItemBinder()

    /** [historyLiveData] under the name the screen's binding reads. */
    @JvmField
    val feedbackList: MutableLiveData<List<Banner2>> = historyLiveData

    /** [loadingLiveData] (the pull-to-refresh spinner) under the name the screen's binding reads. */
    @JvmField
    val refreshing: MutableLiveData<Boolean> = loadingLiveData


    init {
        // A tap passes the item's state and id to FeedbackMsgActivity.start; a null item does
        // nothing.
        adapter.onItemClick = { _, yr, _ ->
            yr?.apply {
                FeedbackMsgActivity.start(this@FeedbackHistoryActivity, this.state, this.id)
            }
        }
    }

    override fun getBindingVariables(): BindingVariables? {
        return BindingVariables(17, this).apply {
            addBindingParam(16, UserCenterViewModel.instance)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        launchRequestWithLifecycle(RefreshDataCoroutine(), RequestConfigurator(this@FeedbackHistoryActivity))
    }
}
