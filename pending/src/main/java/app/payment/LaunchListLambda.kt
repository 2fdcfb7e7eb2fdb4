package app.payment

import app.coroutine.ResultListenerBuilder

class LaunchListLambda(private val host: FeedbackViewModel) : (ResultListenerBuilder<out Any?>) -> Unit {
    override fun invoke(block: ResultListenerBuilder<out Any?>) {
        // On success the returned list fills the host's request queue.
        block.onSuccess = UpdateListLambda(host)
    }
}
