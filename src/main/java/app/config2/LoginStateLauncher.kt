/*
 * When the flag is true, launches four requests on the shared user center view model, each paired
 * with a setup that installs its result callbacks.
 */
package app.config2

import app.coroutine.launchRequest

object LoginStateLauncher : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val viewModel = UserCenterViewModel.instance
            // Search key and privacy policy come from common_config entries, the other two from
            // the app config fetch and the notice loader.
            viewModel.launchRequest(
                ::searchKeyConfigCoroutine,
                ConfigRequestSetup(viewModel)
            )

            viewModel.launchRequest(
                ::privacyPolicyCoroutine,
                ConfigRequestSetupAlt
            )

            viewModel.launchRequest(
                AConfigFetchCoroutine(),
                AdConfigLoader(viewModel)
            )
            viewModel.launchRequest(
                NoticeLoader(),
                VipCheckRequestLambda(viewModel)
            )
        }
    }
}
