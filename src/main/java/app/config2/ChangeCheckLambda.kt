/*
 * Publishes a fetched config to configLive unless it is null or its id equals notShowDialogId,
 * then always sets isInitialized.
 */
package app.config2

import model.AppConfig

class ChangeCheckLambda(private val viewModel: AppState) : Function1<AppConfig?, Unit> {
    override fun invoke(cfg: AppConfig?) {
        if (cfg != null && cfg.id != AppSettings.notShowDialogId) {
            viewModel.configLive.value = cfg
        }
        viewModel.isInitialized = true
    }
}
