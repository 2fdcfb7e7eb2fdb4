package app.config2

import model.Movie
import app.coroutine.ResultListenerBuilder
import ui.VideoDetailActivity

class RequestConfigurer(val viewModel: VideoDetailActivity) :
    (ResultListenerBuilder<Movie>) -> Unit {
    override fun invoke(params: ResultListenerBuilder<Movie>) {
        // Only success and completion are set. A null movie keeps the previous selection.
        params.onSuccess = {
            if (it != null) {
                viewModel.selectedItem.value = it
            }
        }
        params.onComplete = {
            viewModel.loading.value = false
        }
    }
}
