/*
 * Hands each PagingData emitted by the flow to the activity's adapter through its suspending
 * submitData.
 */
package app.home

import androidx.paging.PagingData
import app.ui.ActorPreviewActivity
import kotlinx.coroutines.flow.FlowCollector
import model.Movie

class PagingCollector(private val activity: ActorPreviewActivity) : FlowCollector<PagingData<Movie>> {
    override suspend fun emit(value: PagingData<Movie>) {
        activity.adapter.submitData(value)
    }
}
