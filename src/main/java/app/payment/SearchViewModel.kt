/*
 * Holds the search query, the empty-state flag and the result adapter; search() starts a paged
 * search job only for a non-blank query.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import app.config2.ContentAdapter
import app.controller.LoadingViewModel

class SearchViewModel : LoadingViewModel() {
    @JvmField
    val query = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    @JvmField
    val errorMessage = MutableLiveData<Boolean?>()
    @JvmField
    val adapter = ContentAdapter()

    /** [errorMessage]: true while the finished search found nothing (the empty state shows). */
    val isEmpty: MutableLiveData<Boolean?> get() = errorMessage

    fun search() {
        val currentQuery = query.value
        // A null, empty or whitespace-only query returns early and leaves the previous results and
        // the flag untouched.
        if (currentQuery == null || currentQuery.isBlank()) {
            return
        }
        // Resets the flag so that an earlier search's empty state does not carry into the new one.
        errorMessage.value = null
        launchInViewModelScope(block = SearchMoviesJob(currentQuery, this))
    }
}
