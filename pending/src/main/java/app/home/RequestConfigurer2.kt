package app.home

import app.coroutine.ResultListenerBuilder

/**
 * Sets only onSuccess and onCancel; other builder callbacks are left untouched.
 */
class RequestConfigurer2(private val owner: CheckInViewModel) : Function1<ResultListenerBuilder, Unit> {

    override operator fun invoke(builder: ResultListenerBuilder) {
        builder.onSuccess = SyncWatchTypesLambda(owner)
        builder.onCancel = ClearFlagLambda(owner)
    }

}
