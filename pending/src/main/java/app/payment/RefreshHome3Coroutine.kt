package app.payment

import app.net.Repository
import model.Movie

private suspend fun refreshHome3Coroutine(home:FeedbackViewModel) : DataResult<java.util.ArrayList<Movie>> {
    val limitCount: Int = if (FeedbackViewModel.canUpload()) 5 else 6
    // This uses the same limit rule as the movie request, but for "TV".
    return Repository.requestList("TV", 0, limitCount)
}
