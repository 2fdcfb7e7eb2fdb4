/*
 * Logs a feedback result and shows a failure toast when its message is null or blank, including a
 * null result; otherwise passes the message to the owner's sendMsg with its autoRefresh flag.
 */
package app.config2

import app.binding3.ToastUtils
import com.apkfuns.logutils.LogUtils
import com.norvonor.R
import model.FetchResult
import ui.FeedbackMsgActivity

class SubmitResultHandler(private val owner: FeedbackMsgActivity) : (FetchResult?) -> Unit {
    override fun invoke(result: FetchResult?) {
        LogUtils.i(result)
        if (result?.message.isNullOrBlank()) {
            ToastUtils.show(R.string.fail)
        } else {
            owner.sendMsg(null, result?.message, owner.autoRefresh)
        }
    }
}
