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
import app.coroutine.launchRequestOnIO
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
     * Populated only by a successful history request; stays unset until then.
     */
    val historyItems = MutableLiveData<List<Banner2>>()
    /**
     * Starts true and is cleared only on success, so a failed request leaves the loading state
     * showing.
     */
    val isLoading = MutableLiveData(true)

    val adapter = FeedbackBinder().apply {
        onItemClick = { _, data, _ ->
            data?.let {
                // go to msg
                val intent = Intent(this@FeedbackHistoryActivity, FeedbackMsgActivity::class.java)
                val bundle = Bundle()
                // Passes the item's state and id to the message screen, which reads them as
                // feedbackState and feedbackId.
                FeedbackBundleLambda(it.state, it.id).invoke(bundle)
                intent.putExtras(bundle)
                ContextCompat.startActivity(this@FeedbackHistoryActivity, intent, null)
            }
        }
    }

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this@FeedbackHistoryActivity)
    }

    override fun init(savedInstanceState: Bundle?) {
        windowController(this).statusBarColor(R.color.a_color_feedback_toolbar)
    }

    /**
     * Requested on every resume, so returning from a message screen reloads the list.
     */
    override fun onResume() {
        super.onResume()
        launchRequestOnIO(
            dataCall = {
                Repository.api.request(FeedbackHistoryRequest())
            },
            init = {
                onSuccess = { banners ->
                    isLoading.value = false
                    historyItems.value = banners
                }
            }
        )
    }
}
