/*
 * Request setup block for the season list that sends success to SeasonsLoadedBlock and errors to
 * ErrorBlock, both built with the same detail view model.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.SeasonList

class ServiceRequestHandler(val dataSource: MovieDetailViewModel) : (ResultListenerBuilder<SeasonList>) -> Unit {

    override fun invoke(builder: ResultListenerBuilder<SeasonList>) {
        builder.onSuccess = SeasonsLoadedBlock(dataSource)
        builder.onError = ErrorBlock(dataSource)
    }
}
