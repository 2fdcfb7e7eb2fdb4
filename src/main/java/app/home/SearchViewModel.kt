/*
 * Holds search screen state: adapters for history, popular and preview results, typed input, sort,
 * page and expand toggles, and a history list read from the database. The init block picks the
 * hint for the search box and keeps historyList in step with the stored records while the view
 * model lives.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.search.adapter.PopularSearchAdapter
import app.search.adapter.PreviewSearchAdapter
import app.search.adapter.SearchHistoryAdapter
import app.payment.SearchHistory
import app.controller.LoadingViewModel
import com.common.database.AppDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.Movie

class SearchViewModel : LoadingViewModel() {
    val historyStore = SearchHistoryAdapter()
    val recordStore = PopularSearchAdapter()
    val filterStore = PreviewSearchAdapter()

    var previewJob: Job? = null
    val queryText: MutableLiveData<String?>
    val inputText = MutableLiveData<String?>()
    val visible = MutableLiveData(true)
    val sortIndex = MutableLiveData(0)
    val pageIndex = MutableLiveData(0)
    val expanded = MutableLiveData(false)
    val expandText: LiveData<String?>
    val loading = MutableLiveData(false)
    val historyList = MutableLiveData<List<SearchHistory>>()
    val videoList = MutableLiveData<List<Movie>>()
    var firstLoad = true
    /**
     * Typed non-blank text comes first; otherwise the hint is used unless it equals the profile's
     * search_hint. For example, input "  " with that default hint gives null.
     */
    fun getSearchText(): String? {
        return if (inputText.value.isNullOrBlank().not()) {
            inputText.value
        } else if (queryText.value != UserCenterViewModel.instance.profileData.value.search_hint) {
            queryText.value
        } else {
            null
        }
    }

    init {
        val str = AppConfig.instance.searchHint
        // A config of x|y gives two candidates and one is picked at random; a null or blank config
        // falls back to the profile hint.
        val list = if (str.isNullOrBlank().not()) str.split('|') else emptyList()
        val hint = if (list.isNullOrEmpty()) {
            UserCenterViewModel.instance.profileData.value.search_hint
        } else {
            list.random()
        }
        // queryText and expandText have no initializer, so this block must assign both.
        queryText = MutableLiveData(hint)
        //展开提示文案
        expandText = expanded.map {
            if (it) UserCenterViewModel.instance.profileData.value.search_pack_up
            else UserCenterViewModel.instance.profileData.value.search_expand
        }

        //加载搜索历史
        viewModelScope.launch {
            // Each database emission replaces historyList until viewModelScope is cancelled.
            AppDatabase.instance.playbackDao().getAll().collectLatest {
                historyList.value = it
            }
        }
    }

}
