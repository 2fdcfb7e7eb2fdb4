/*
 * Requests "Movie" items from offset 0: 5 when canUpload() holds, otherwise 6.
 */
package app.payment

import app.net.Repository
import model.Movie

class RefreshHome2Coroutine(private val home: FeedbackViewModel) : suspend () -> DataResult<List<Movie>> {
    override suspend fun invoke(): DataResult<List<Movie>> {
    val limitCount: Int = if (FeedbackViewModel.canUpload()) 5 else 6
    return Repository.requestList("Movie", 0, limitCount)
}
}
