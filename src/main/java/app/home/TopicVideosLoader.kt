/*
 * Streams the activity's topic videos as paged data into its paging adapter. load suspends until
 * the flow ends or the caller's coroutine is cancelled.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.net.Repository
import app.net.TopicVideosRequest
import app.ui.SubjectActivity
import kotlinx.coroutines.flow.Flow
import model.Movie

class TopicVideosLoader(private val owner: SubjectActivity) {

    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val flow = Repository.requestFlow(
            request = TopicVideosRequest(owner.topicId)
        ) as Flow<PagingData<Movie>>
        // cachedIn on the activity's lifecycleScope keeps loaded pages shared across collections
        // until that scope ends.
        flow.cachedIn(owner.lifecycleScope).collect {
            owner.pagingAdapter.submitData(it)
        }
    }

}
