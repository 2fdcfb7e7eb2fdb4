package app.home

import app.coroutine.ResultListenerBuilder

class IoRequestConfigurator(private val holder: SearchViewModel) :
    Function1<ResultListenerBuilder, Unit> {
    override fun invoke(p1: ResultListenerBuilder) {
        // Only success is assigned here; the other outcomes get no handler from this builder.
        p1.onSuccess=SettingsUpdateHandler(holder)
    }

}
