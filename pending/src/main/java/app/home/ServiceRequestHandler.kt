package app.home

import app.coroutine.ResultListenerBuilder

class ServiceRequestHandler(val dataSource: MovieDetailViewModel) : (ResultListenerBuilder) -> Unit {

    /**
     * Success and error both report back to the same view model.
     */
    override fun invoke(builder: ResultListenerBuilder) {
        builder.onSuccess = SeasonsLoadedBlock(dataSource)
        builder.onError = ErrorBlock(dataSource)
    }
}
