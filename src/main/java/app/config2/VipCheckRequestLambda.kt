/*
 * Sets up the listener for the remote-config VIP check so that success runs VipStatusCheckLambda
 * against the view model.
 */
package app.config2

import app.coroutine.ResultListenerBuilder
import model.RemoteConfig

class VipCheckRequestLambda(val viewModel: UserCenterViewModel) : Function1<ResultListenerBuilder<RemoteConfig?>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<RemoteConfig?>) {
        p1.onSuccess = VipStatusCheckLambda(viewModel)
    }
}
