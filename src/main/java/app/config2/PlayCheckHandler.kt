package app.config2

/**
 * The campaign answer for a device the server put on the B face: a campaign install gets the B
 * face (strings pack [modName], version [requestId], then vipChangedLive = false); any other
 * install stays on the A face.
 */
class PlayCheckHandler(
    private val requestId: Int,
    private val modName: String,
    private val viewModel: StartupViewModel,
) : (Int?) -> Unit {
    override fun invoke(campaign: Int?) {
        if (campaign != null && campaign != 0) {
            StartupViewModel.downloadConfig(requestId, modName, viewModel)
        } else {
            UserCenterViewModel.run {
                vipChangedLive.value = true
                initialized = true
            }
            StartupViewModel.clearError(viewModel)
        }
    }
}
