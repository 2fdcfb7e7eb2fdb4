package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.VideoReminderActivity

class RequestBlockHandler(val host: VideoReminderActivity) : (ResultListenerBuilder) -> Unit {

    override fun invoke(builder: ResultListenerBuilder) {
        // Only a success block is set here; onError is not assigned.
        builder.onSuccess = CancelAllBlock(host)
    }
}
