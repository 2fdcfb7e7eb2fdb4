/*
 * Holds the paged trailer list and its loading flags. A first load starts in init, and each
 * request uses the current trailerId. The success and error handlers receive this view model.
 * While alive, it observes the global freeUserFlag, and when the flag turns false, watched
 * trailers are dropped from the list.
 */
package app.home

import app.android.setIfChanged
import app.binding3.NonNullLiveData
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import app.coroutine.launchRequestOnIO
import app.net.Repository
import app.net.TrailerRequest
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.home.AppendIdsLambda as TrailerLoadSuccessHandler
import app.home.ErrorHandler as TrailerLoadErrorHandler
import model.Trailer

class TrailerViewModel2 : LoadingViewModel() {

    var pageIndex = 0
    var isLoading = false
    /**
     * Subtracted from the item count when deciding whether more trailers should be loaded.
     */
    var skipCount = 0
    var totalCount = 0
    var trailerId: String = ""

    val items = NonNullLiveData<List<Trailer>>(mutableListOf())
    val isListEmpty = NonNullLiveData(false)
    val isLoadingMore = NonNullLiveData(false)
    val isLoadFailed = NonNullLiveData(false)

    var isFirstLoad = true

    /**
     * Acts only when the flag becomes false and the list is non-empty. It then replaces the list
     * with the unwatched trailers only.
     */
    private val freeUserFlagObserver = Observer<Boolean> {
        if (!it){
            if (items.value.isNotEmpty()){
                val list = items.value.filter { t -> !t.watched }
                items.value = list.toMutableList()
            }
        }
    }

    init {
        // Property initializers run before this block, so the observer is ready. At this point the
        // list is empty, so 0 - 0 <= 3 starts the first request at once.
        loadMoreIfNeeded()
        val freeUserFlag = UserCenterViewModel.instance.freeUserFlag
        // observeForever is not tied to a lifecycle, so the matching removal in onCleared keeps
        // this view model from outliving its screen through the global flag.
        freeUserFlag.observeForever(freeUserFlagObserver)
    }

    override fun onCleared() {
        UserCenterViewModel.instance.freeUserFlag.removeObserver(freeUserFlagObserver)
        super.onCleared()
    }

    fun loadTrailer() {
        isListEmpty.setIfChanged(items.value.isEmpty())
        // Setting isLoadingMore before launching blocks loadMoreIfNeeded from starting a second
        // overlapping request.
        isLoadingMore.setIfChanged(true)
        isLoadFailed.setIfChanged(false)

        viewModelScope.launchRequestOnIO({
            Repository.execute(TrailerRequest(trailerId, null))
        }) {
            onSuccess = TrailerLoadSuccessHandler(this@TrailerViewModel2)

            onError = TrailerLoadErrorHandler(this@TrailerViewModel2)
        }
    }

    fun loadMoreIfNeeded() {
        // For example, with 10 items and skipCount 7, 3 <= 3 triggers a load. With skipCount 6, 4
        // does not.
        if (items.value.size - skipCount <= 3
            && !isLoadingMore.value) {
            loadTrailer()
        }
    }

}
