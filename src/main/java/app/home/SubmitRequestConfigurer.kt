/*
 * Sends a request's successful Int result to HandleReminderStateLambda; no failure or cancel
 * handler is set here.
 */
package app.home

import app.coroutine.ResultListenerBuilder

class SubmitRequestConfigurer(private val owner: MovieDetailViewModel) : Function1<ResultListenerBuilder<Int>, Unit> {

    override operator fun invoke(builder: ResultListenerBuilder<Int>) {
        builder.onSuccess = HandleReminderStateLambda(owner)
    }

}
