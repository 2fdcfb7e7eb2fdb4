/*
 * Runs a paged actor search for the given query and hands each PagingData to the view model's
 * actorAdapter.
 */
package app.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.net.Repository
import app.net.queryActorsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActorListQueryJob(
    private val query: String,
    private val viewModel: MovieDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        Repository.requestPaged(request = queryActorsRequest(query))
            .cachedIn(viewModel.viewModelScope)
            .collect(object : FlowCollector<PagingData<ActorInfo>> {
                override suspend fun emit(value: PagingData<ActorInfo>) {
                    viewModel.actorAdapter.submitData(value)
                }
            })
    }
}
