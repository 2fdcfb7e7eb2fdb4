/*
 * Lists the user's feedback history and opens the message thread for an entry that is tapped. The
 * list is fetched from the Repository on every onResume, so it reloads after returning from
 * FeedbackMsgActivity. A successful fetch fills historyItems and clears isLoading. A click passes
 * the entry's id and state through a Bundle to FeedbackMsgActivity.
 */
package ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.binding.HeaderBinding
import com.a.R
import app.config2.FeedbackBinder
import app.config2.FeedbackBundleLambda
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import app.dialogs.BaseBindingDialog
import app.android.windowController
import model.Banner2
import net.FeedbackHistoryRequest
import app.net.Repository

class FeedbackHistoryActivity : BaseBindingDialog<HeaderBinding, LoadingViewModel>(
    R.layout.activity_feedback_history_a,
    LoadingViewModel::class.java
) {
    /**
     * Holds the latest fetched list, and each fetch replaces it whole.
     */
    @JvmField
    val historyItems = MutableLiveData<List<Banner2>>()
    /**
     * Starts true and is cleared only when a fetch succeeds.
     */
    @JvmField
    val isLoading = MutableLiveData(true)

    @JvmField
    val adapter = FeedbackBinder().apply {
        // A null item is ignored, so no screen opens.
        onItemClick = { _, data, _ ->
            data?.let {
                // go to msg
                val intent = Intent(this@FeedbackHistoryActivity, FeedbackMsgActivity::class.java)
                val bundle = Bundle()
                // Passes the item's id and state to the message screen, which reads them as
                // feedbackId and feedbackState.
                FeedbackBundleLambda(it.id, it.state).invoke(bundle)
                intent.putExtras(bundle)
                ContextCompat.startActivity(this@FeedbackHistoryActivity, intent, null)
            }
        }
    }

    /**
     * Passes this activity as the binding variable.
     */
    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this@FeedbackHistoryActivity)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only the status bar colour is set here, and loading waits for onResume.
        windowController(this).statusBarColor(R.color.a_color_feedback_toolbar)
    }

    override fun onResume() {
        super.onResume()
        launchRequestWithLifecycle(
            {
                Repository.request(FeedbackHistoryRequest())
            },
            {
                onSuccess = { banners ->
                    isLoading.value = false
                    historyItems.value = banners
                }
            }
        )
    }
}
