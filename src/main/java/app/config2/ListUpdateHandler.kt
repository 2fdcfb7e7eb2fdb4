package app.config2

import model.Trailer
import ui.VideoDetailActivity

/**
 * The detail screen's trailers request succeeded: the trailers replace the previous ones, and a
 * null result clears them.
 */
class ListUpdateHandler(private val viewModel: VideoDetailActivity) : (List<Trailer>?) -> Unit {
    override fun invoke(p1: List<Trailer>?) {
        viewModel.trailers.value = p1.orEmpty()
    }
}
