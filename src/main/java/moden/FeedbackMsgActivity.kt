/*
 * Shows and sends the messages of one feedback thread, whose id and state come from the launching
 * intent. While the screen is resumed, a loop calls refresh every 30 seconds. refresh hands the
 * fetched list to LoadedListHandler, and ClearLoadingAction then turns loadingLiveData off.
 * sendMsg submits text with an email or phone, and its success handler refreshes with a scroll to
 * the top. Picked attachments go to UriHandlingCoroutine on the IO dispatcher, and finishUpload
 * resets state when an upload sends nothing.
 */
package moden

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import app.android.launchInLifecycleScope
import app.android.lazyIntentExtra
import app.binding3.toast
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import app.databinding.SearchBinding2
import app.dialogs.BaseBindingDialog
import app.feedback.FeedbackBundleInitializer
import app.feedback.UriHandlingCoroutine
import app.home.FeedbackMessageAdapter
import app.main.PreviewPictureActivity
import app.net.FeedbackListRequest
import app.net.FeedbackSubmitRequest
import app.net.Repository
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.R as ArchitectureR
import com.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import model.FeedMessage

// 反馈内容
class FeedbackMsgActivity : BaseBindingDialog<SearchBinding2, LoadingViewModel>(R.layout.activity_feedback_msg, LoadingViewModel::class.java) {

    var scrollOffset = 0f
    lateinit var pickFileLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Handles message clicks: a null or empty url shows a failure toast, and an image opens the
     * picture preview. Anything else is routed to the player, with the url as its uri extra.
     */
    val msgSender = FeedbackMessageAdapter { url, isImage ->
        when {
            url.isNullOrEmpty() -> ArchitectureR.string.fail.toast()
            isImage             -> PreviewPictureActivity.Launcher.launch(this, url)
            else                -> ARouter.getInstance().build("/main/LPlayerActivity").withString("uri", url).navigation()
        }
    }
    val messagesLiveData = MutableLiveData<List<FeedMessage>>()
    val loadingLiveData = MutableLiveData(true)
    val keywordLiveData = MutableLiveData("")
    /**
     * True only while the keyword holds non-blank text; like any mapped LiveData, it updates only
     * while observed.
     */
    val hasKeywordLiveData = keywordLiveData.map { !it.isNullOrBlank() }
    /**
     * Both extras are read lazily by key with 0 as the fallback, so a screen started without them
     * uses id 0 in every request.
     */
    val feedbackStateProperty by lazyIntentExtra("feedbackState", 0)
    val feedbackIdProperty by lazyIntentExtra("feedbackId", 0)
    var isFirstLoad = true
    var content = ""
    var contact = ""
    override fun getBindingVariables(): BindingVariables? {
        return BindingVariables(17, this).apply {
            addBindingParam(16, UserCenterViewModel.instance)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        pickFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                onAttachmentPicked(uri)
            }
        }
        // 页面处于前台时每 30 秒刷新一次消息
        launchInLifecycleScope {
            // repeatOnLifecycle cancels the loop when the screen leaves RESUMED and restarts it on
            // resume, so each return refreshes at once instead of waiting out the delay.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    refresh(false)
                    delay(30_000L)
                }
            }
        }
    }

    fun refresh(scrollToTop: Boolean) {
        launchRequestWithLifecycle({ Repository.request(FeedbackListRequest(feedbackIdProperty)) }) {
            onSuccess = LoadedListHandler(this@FeedbackMsgActivity, scrollToTop)
            onComplete = ClearLoadingAction(this@FeedbackMsgActivity)
        }
    }

    fun sendMsg(text: String?, contactValue: String?, useEmail: Boolean) {
        // useEmail routes contactValue to exactly one slot: true sends it as email with phone
        // null, and false does the reverse. A null text is sent as an empty string.
        val email = if (useEmail) contactValue else null
        val phone = if (useEmail) null else contactValue
        launchRequestWithLifecycle({ Repository.request(FeedbackSubmitRequest(feedbackIdProperty, text.orEmpty(), email, phone)) }) {
            onSuccess = SearchResultHandler(this@FeedbackMsgActivity, text)
            onCancel = RetryAction(this@FeedbackMsgActivity)
        }
    }

    /**
     * Uploads the picked attachment and sends it as a message ([UriHandlingCoroutine]), off the
     * main thread.
     */
    fun onAttachmentPicked(uri: Uri) {
        launchInLifecycleScope(Dispatchers.IO) {
            UriHandlingCoroutine(this@FeedbackMsgActivity, uri).run { invoke() }
        }
    }

    /**
     * Ends an attachment upload that sent nothing (too large, or the request failed): hides any
     * loading dialog and forgets the picked file's type and size.
     */
    fun finishUpload() {
        // hideLoading is posted to the UI thread so that callers running on Dispatchers.IO can use
        // this method.
        runOnUiThread { hideLoading() }
        content = ""
        contact = ""
        scrollOffset = 0f
    }

    companion object {
        fun start(context: Context, feedbackState: Int, feedbackId: Int) {
            val intent = Intent(context, FeedbackMsgActivity::class.java)
            val bundle = Bundle()
            // start takes state then id, but the initializer receives id then state.
            FeedbackBundleInitializer(feedbackId, feedbackState).invoke(bundle)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
