package app.payment

import androidx.lifecycle.MutableLiveData
import app.config2.ContentAdapter
import app.controller.LoadingViewModel

class SearchViewModel : LoadingViewModel() {
    val query = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<Boolean?>()
    val adapter = ContentAdapter()

    /**
     * Null or blank queries are ignored; otherwise any earlier error is cleared before the new
     * search starts.
     */
    fun search() {
        val currentQuery = query.value
        if (currentQuery == null || currentQuery.isBlank()) {
            return
        }
        errorMessage.value = null
        launchInViewModelScope(job = SearchMoviesJob(currentQuery, this))
    }
}
