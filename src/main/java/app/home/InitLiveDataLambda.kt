/*
 * Observer for an episode index that clears the episode list and reloads episode data on the IO
 * dispatcher.
 */
package app.home

import app.android.launchInLifecycleScope
import app.ui.PlayerActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

internal class InitLiveDataLambda(
    private val viewModel: PlayerActivity
) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(it: Int?) {
        (viewModel.getViewModel() as MovieDetailViewModel).episodeList.postValue(null)
        // The reload runs in the activity's lifecycle scope with the same index.
        viewModel.launchInLifecycleScope(
            Dispatchers.IO,
            block = LiveDataUpdateCoroutine(
                viewModel,
                it
            )
        )
    }
}
