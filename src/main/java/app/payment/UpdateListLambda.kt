/*
 * Stores the movie list in the host's queue, bumps pendingCount, calls notifyIfReady, then marks
 * loadingState3 true.
 */
package app.payment

import app.android.setIfChanged
import model.Movie

class UpdateListLambda(private val host: FeedbackViewModel) : (List<Movie>) -> Unit {
    override fun invoke(list: List<Movie>) {
        host.pendingCount++
        host.requestQueue.setDatas(list)
        host.notifyIfReady()
        host.loadingState3.setIfChanged(true)
    }
}
