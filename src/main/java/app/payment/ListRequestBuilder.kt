/*
 * Fills the feed row of FeedbackViewModel when its list request succeeds, counts that answer
 * toward the four needed, and when canUpload() holds appends an extra Movie with viewType 6.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import model.Movie

internal class ListRequestBuilder(private val viewModel: FeedbackViewModel) :
    (ResultListenerBuilder<List<Movie>>) -> Unit {
    override fun invoke(result: ResultListenerBuilder<List<Movie>>) {
        result.onSuccess = { movies: List<Movie>? ->
            viewModel.pendingCount++
            val result2 = movies?.takeIf { FeedbackViewModel.canUpload() }?.toMutableList()?.also {
                it.add(Movie().also { sg -> sg.viewType = 6 })
            } ?: movies
            viewModel.feedList.submitList(result2)
            FeedbackViewModel.notifyIfReady(viewModel)
        }
    }
}
