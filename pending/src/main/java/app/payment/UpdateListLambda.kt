package app.payment

import app.android.setIfChanged

class UpdateListLambda(private val host: FeedbackViewModel) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        // Counted before notifyIfReady, so that check sees this response as arrived.
        host.pendingCount++
        host.requestQueue.setDatas(list)
        host.notifyIfReady()
        host.loadingState3.setIfChanged(true)
    }
}
