package app.home

import app.coroutine.ResultListenerBuilder

class LaunchRequestBlock(@JvmField val fragment: SearchViewModel) : Function1<ResultListenerBuilder<*>, Unit> {
    /**
     * Only success is handled; no error handler is set here.
     */
    override fun invoke(listener: ResultListenerBuilder<*>) {
        listener.onSuccess = ListValueSetter(fragment)
    }
}
