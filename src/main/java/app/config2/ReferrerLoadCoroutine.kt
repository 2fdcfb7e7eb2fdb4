package app.config2

import app.coroutine.launchRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The campaign check of a first start whose install referrer is not recorded yet: the campaign is
 * asked with [referrer] (or, when null, whatever referrer is stored by now) and the answer goes to
 * [PlayCheckHandler] for config [num] and strings pack [mod].
 */
class ReferrerLoadCoroutine(
    private val num: Int,
    private val mod: String,
    private val referrer: String?,
    private val viewModel: StartupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchRequest(CampaignFetchCoroutine(referrer ?: AppConfig.installReferrer2), ModRequestLauncher(num, mod, viewModel))
    }
}
