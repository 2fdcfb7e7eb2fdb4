/*
 * Installs only a success callback, so a remote config reply goes to ConfigValueStoreHandler and
 * its value reaches the view model and settings.
 */
package app.config2

import app.coroutine.ResultListenerBuilder
import model.RemoteConfig

class ConfigRequestSetup(private val viewModel: UserCenterViewModel) :
    (ResultListenerBuilder<RemoteConfig>) -> Unit {
    override fun invoke(p1: ResultListenerBuilder<RemoteConfig>) {
        p1.onSuccess = ConfigValueStoreHandler(viewModel)
    }
}
