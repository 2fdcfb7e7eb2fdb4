package detail

import app.coroutine.ResultListenerBuilder
import app.home.MovieDetailViewModel

/** Once the follow request succeeds, the follow state flips from [followed]. */
class FollowResult(
    private val viewModel: MovieDetailViewModel,
    private val followed: Boolean,
) : (ResultListenerBuilder<Any>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<Any>) {
        builder.onSuccess = { viewModel.isFollowed.value = !followed }
    }
}
