package app.home

import app.coroutine.ResultListenerBuilder
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import model.Movie

/*
 * The signed-in user's state requests made when a title's detail arrives (DetailLoadHandler).
 */

/** Opening a title marks its HD reminder as seen (/user/updateSubscribeHD). */
class LoggedInDetailCoroutine(private val viewModel: MovieDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Repository.api.updateSubscribeHD(viewModel.videoId)
    }
}

/** A title without HD yet: whether the user asked to be reminded when it comes (/user/getSubscribeHDCount). */
class TagDetailCoroutine(private val movie: Movie) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke(): ApiResponse<Int> = Repository.api.getSubscribeHDCount(movie.id, null, "HD")
}

/** The reminder row shows, subscribed when the count is above 0. */
class TagRequestConfigurer(private val viewModel: MovieDetailViewModel) : (ResultListenerBuilder<Int>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<Int>) {
        builder.onSuccess = { count ->
            viewModel.isReminderSubscribed.value = count > 0
            viewModel.isDetailVisible.value = true
        }
    }
}

/** A title without a type: whether the user has it among the subscriptions (/user/getSubscribeHDCount). */
class TypeDetailCoroutine(private val movie: Movie) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke(): ApiResponse<Int> = Repository.api.getSubscribeHDCount(movie.id, null, null)
}

/** [MovieDetailViewModel.isCollected] follows the count. */
class TypeRequestConfigurer(private val viewModel: MovieDetailViewModel) : (ResultListenerBuilder<Int>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<Int>) {
        builder.onSuccess = { count -> viewModel.isCollected.value = count > 0 }
    }
}
