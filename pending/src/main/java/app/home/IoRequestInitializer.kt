package app.home

import app.coroutine.ResultListenerBuilder

class IoRequestInitializer : (ResultListenerBuilder<String?, String?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<String?, String?>) {
        // Only onSuccess is set; UserInfoSetter handles the returned string.
        builder.onSuccess = UserInfoSetter
    }
}
