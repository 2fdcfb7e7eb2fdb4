package app.config2

import app.coroutine.ResultListenerBuilder

object ConfigRequestSetupAlt : (ResultListenerBuilder) -> Unit {
    override fun invoke(p1: ResultListenerBuilder) {
        // Sets only success; there is no error handler, so errors are not handled here.
        p1.onSuccess = ConfigValueSaver
    }

}
