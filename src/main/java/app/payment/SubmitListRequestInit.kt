/*
 * Sets a home list request's success listener. It increments pendingCount, submits the list, or
 * null, to headerList, then lets FeedbackViewModel check readiness.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import app.functions.Consumer2
import model.Movie

internal class SubmitListRequestInit(private val home: FeedbackViewModel) : Consumer2<ResultListenerBuilder<List<Movie>>, Unit> {
    override fun invoke(o1: ResultListenerBuilder<List<Movie>>) {
        o1.onSuccess = { response ->
            @Suppress("UNCHECKED_CAST")
            val list = response as List<Movie>?
            home.pendingCount++
            val submitList: List<*>? = if (list != null) {
                // With the limit of 5 used when canUpload() holds, the appended viewType-6 item
                // fills the list to 6 entries.
                if (FeedbackViewModel.canUpload()) {
                    val sg = ArrayList<Movie>(
                        list
                    )
                    val element = Movie()
                    element.viewType = 6
                    sg.add(element)
                    sg
                } else {
                    list
                }
            } else {
                null
            }
            home.headerList.submitList(submitList)
            FeedbackViewModel.notifyIfReady(home)
        }
    }
}
