/*
 * Shows one feedback thread, chosen by the feedbackId extra, and lets the user reply with text, a
 * contact and an optional picture. Messages come from refresh, which a lifecycle loop calls and
 * which sendMsg calls again after a successful send. content, contact, uri and isEnabled hold the
 * reply form's state, and a picked document's URI lands in uri. init registers
 * pickPictureLauncher, so it must run before the launcher is used.
 */
package ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ListBinding
import com.a.R
import com.alibaba.android.arouter.launcher.ARouter
import app.config2.FeedbackMessageAdapter
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import app.dialogs.BaseBindingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.android.launchInLifecycleScope
import app.android.lazyIntentExtra
import app.android.windowController
import app.main.PreviewPictureActivity
import model.FeedbackMessage
import net.MessageListRequest
import app.net.Repository
import net.SendMessageRequest
import app.binding3.ToastUtils

class FeedbackMsgActivity : BaseBindingDialog<ListBinding, LoadingViewModel>(
    R.layout.activity_feedback_msg_a,
    LoadingViewModel::class.java
) {
    var offset = 0.toFloat()

    lateinit var pickPictureLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Opens an item's media. A null or empty uri shows a failure toast, fromBase true opens the
     * picture preview, and any other uri is routed to the player screen.
     */
    val msgRequest = FeedbackMessageAdapter { uri, fromBase ->
        if (uri.isNullOrEmpty()) ToastUtils.show(com.norvonor.R.string.fail)
        else if (fromBase) PreviewPictureActivity.Launcher.launch(this@FeedbackMsgActivity, uri)
        else ARouter.getInstance().build("/main/LPlayerActivity").withString("uri", uri).navigation()
    }
    val messages = MutableLiveData<List<FeedbackMessage>>()

    var autoRefresh: Boolean = true

    val isEnabled = MutableLiveData(true)
    var content = ""
    var contact = ""
    val uri = MutableLiveData("")
    /**
     * Gives false for a null, empty or whitespace-only uri, so setting uri to an empty string
     * turns it false.
     */
    val hasUri: LiveData<Boolean> = uri.map {
        !it.isNullOrBlank()
    }

    /**
     * Both extras default to 0 when they are absent.
     */
    val feedbackState: Int by lazyIntentExtra("feedbackState", 0)
    val feedbackId: Int by lazyIntentExtra("feedbackId", 0)

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this@FeedbackMsgActivity)
    }

    override fun init(savedInstanceState: Bundle?) {
        windowController(this).statusBarColor(R.color.a_color_feedback_toolbar)
        pickPictureLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { documentUri ->
            if (documentUri != null) {
                uri.value = documentUri.toString()
            }
        }
        // Poll the message list every 30 seconds while the screen is resumed
        launchInLifecycleScope {
            // The block is cancelled when the screen leaves RESUMED and restarted on the next
            // resume, so each resume refreshes at once, before the first wait.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    refresh(false)
                    delay(30000)
                }
            }
        }
    }

    fun refresh(first: Boolean) {
        launchRequestWithLifecycle(
            {
                Repository.request(MessageListRequest(feedbackId))
            },
            {
                // Replaces the whole list. Only refresh(true), which is used after sending,
                // scrolls to position 0.
                onSuccess = {
                    messages.value = it
                    if (first) binding?.recyclerView?.scrollToPosition(0)
                }

                onComplete = {
                    isEnabled.value = true
                }
            }
        )
    }

    fun sendMsg(content: String?, contact: String?, thre: Boolean) {
        // thre picks the field the contact goes into: true sends it as email and false as qq. For
        // example, thre false with contact "123" gives email null and qq "123".
        val email = if (thre) contact else null
        val qq = if (!thre) contact else null
        launchRequestWithLifecycle(
            {
                Repository.request(SendMessageRequest(feedbackId, content.orEmpty(), email, qq))
            },
            {
                // The reply's data is null.
                onSuccess = { _: Any? ->
                    isEnabled.value = true
                    // The thread is reloaded so the reply shows at once.
                    refresh(true)
                    if (this@FeedbackMsgActivity.content == content) {
                        // The draft is cleared only if it still equals what was sent, so text
                        // typed during the request survives.
                        this@FeedbackMsgActivity.content = ""
                    }
                    this@FeedbackMsgActivity.uri.value = ""
                }

                onComplete = {
                    isEnabled.value = true
                }
            }
        )
    }
}
