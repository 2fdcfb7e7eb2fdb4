/*
 * Installs only a success callback, handing the reply to ConfigValueSaver, which stores it as the
 * privacy policy URL.
 */
package app.config2

import app.coroutine.ResultListenerBuilder
import model.RemoteConfig

object ConfigRequestSetupAlt : (ResultListenerBuilder<RemoteConfig>) -> Unit {
    override fun invoke(p1: ResultListenerBuilder<RemoteConfig>) {
        p1.onSuccess = ConfigValueSaver
    }

}
