package app.home

import app.coroutine.ResultListenerBuilder

internal class LaunchRequestLambda(
    private val target: TrailerViewModel
) : (ResultListenerBuilder<*>) -> Unit {

    override fun invoke(builder: ResultListenerBuilder<*>) {
        builder.onSuccess = ListUpdater2(target)
        builder.onCancel = ResetFlagLambda(target)
    }
}
