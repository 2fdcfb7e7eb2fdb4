/*
 * Hands each PagingData emission to the search view model's adapter for display.
 */
package app.payment

import androidx.paging.PagingData
import model.Movie

class SearchPagingCollector(private val viewModel: SearchViewModel) : suspend (PagingData<Movie>) -> Unit {
    override suspend fun invoke(value: PagingData<Movie>) {
        viewModel.adapter.submitData(value)
    }
}
