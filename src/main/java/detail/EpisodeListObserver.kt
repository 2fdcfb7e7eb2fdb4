package detail

import app.home.ListEmptyLambda
import app.ui.PlayerActivity
import model.AppItem

/**
 * A season's episodes arrived: both episode lists show them, and [ListEmptyLambda] then scrolls
 * the playing one into view.
 */
class EpisodeListObserver(private val activity: PlayerActivity) : (List<AppItem>?) -> Unit {
    private val scrollToPlaying = ListEmptyLambda(activity)

    override fun invoke(list: List<AppItem>?) {
        val viewModel = activity.viewModel
        viewModel.episodeAdapter.submitList(list)
        viewModel.mainEpisodeAdapter.submitList(list)
        scrollToPlaying(list)
    }
}
