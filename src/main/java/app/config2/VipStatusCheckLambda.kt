/*
 * Refreshes the view model's notice only when the remote config value is exactly "1" or "3".
 */
package app.config2

import model.RemoteConfig

class VipStatusCheckLambda(val viewModel: UserCenterViewModel) : Function1<RemoteConfig?, Unit> {
    override fun invoke(toast: RemoteConfig?) {
        val toastValue = toast?.value
        // A null config, a null value, or any other string such as "2" leaves toastAllowed null,
        // so nothing happens.
        val toastAllowed = if (toastValue == "1" || toastValue == "3") toastValue else null
        if (toastAllowed != null) {
            viewModel.refreshNotice()
        }
    }
}
