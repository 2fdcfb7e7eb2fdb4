/*
 * Request setup block that makes a CancelAllBlock for the reminder screen the success handler and
 * sets no error handler.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.VideoReminderActivity

class RequestBlockHandler(val host: VideoReminderActivity) : (ResultListenerBuilder<Any>) -> Unit {

    override fun invoke(builder: ResultListenerBuilder<Any>) {
        builder.onSuccess = CancelAllBlock(host)
    }
}
