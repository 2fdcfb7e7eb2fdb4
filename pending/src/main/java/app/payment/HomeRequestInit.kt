package app.payment

import app.coroutine.ResultListenerBuilder
import app.functions.Consumer2

internal class HomeRequestInit(private val home: FeedbackViewModel) : Consumer2 {
    override fun invoke(o1: Any) {
        // The cast throws unless the argument is a ResultListenerBuilder.
        o1 as ResultListenerBuilder
        o1.onSuccess = SubmitBannerListLambda(home)
    }
}
