package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.SubjectActivity

internal class BindRequestLambda(private val activity: SubjectActivity) : (ResultListenerBuilder<*>) -> Unit{
    override fun invoke(p1: ResultListenerBuilder<*>) {

        p1.onSuccess = BindWatchItemLambda(activity)
    }
}
