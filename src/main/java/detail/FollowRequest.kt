package detail

import app.home.MovieDetailViewModel
import app.home.toggleFollowTvContinuation
import com.norvonor.net.entity.ApiResponse

/** Follows the series for new episodes, or stops following it when [followed] (the current state) is true. */
class FollowRequest(
    private val followed: Boolean,
    private val viewModel: MovieDetailViewModel,
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> = toggleFollowTvContinuation(followed, viewModel)
}
