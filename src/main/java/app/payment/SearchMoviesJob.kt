/*
 * Runs a paged movie search for the query, caching the flow in the view model's scope and feeding
 * each result through SearchPagingCollector.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.net.Repository

class SearchMoviesJob(private val query: String, private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val searchFlow = Repository.observeRequest(movieName = query).cachedIn(viewModel.viewModelScope)
        // When newer paging data arrives, collectLatest cancels a submit that is still running.
        searchFlow.collectLatest(SearchPagingCollector(viewModel))
    }
}
