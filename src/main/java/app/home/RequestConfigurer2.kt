/*
 * Sets up a check-in request: success goes to SyncWatchTypesLambda and cancel goes to
 * ClearFlagLambda, both bound to the same view model.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.DayInfo

class RequestConfigurer2(private val owner: CheckInViewModel) : Function1<ResultListenerBuilder<List<DayInfo>>, Unit> {

    override operator fun invoke(builder: ResultListenerBuilder<List<DayInfo>>) {
        builder.onSuccess = SyncWatchTypesLambda(owner)
        builder.onCancel = ClearFlagLambda(owner)
    }

}
