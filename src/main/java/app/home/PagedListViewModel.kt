/*
 * Backs a filter screen that loads a paged movie list from Repository by sort, category, channel,
 * country and year. Each select method records the chosen option and moves its tab adapter's
 * highlight. It then either reloads at once or only posts the position, and it always rebuilds
 * filterLabel. A reload cancels the previous paging collection first, so only the latest filters
 * feed the adapter. The channel and country lists follow the user center's live lists, with an
 * "all" entry kept at index 0.
 */
package app.home

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import app.home.list.isGuidanceEnable
import app.net.Repository
import kotlinx.coroutines.Job
import model.ChartItem
import model.Country
import java.util.Calendar

class PagedListViewModel : LoadingViewModel() {

    /**
     * Labels are read from profileData once, at construction. The second value is the filter sent
     * to the request, and null means no category filter.
     */
    val categoryOptions = listOf(
            UserCenterViewModel.instance.profileData.value.c_all to null,
            UserCenterViewModel.instance.profileData.value.c_movies to "Movie",
            UserCenterViewModel.instance.profileData.value.c_tv_shows to "TV")
    val sortOptions = listOf(
        UserCenterViewModel.instance.profileData.value.video_newest to "new",
        UserCenterViewModel.instance.profileData.value.video_high_praise to "rank"
    )

    /**
     * Builds "all" plus nine entries. With current year Y, the loop yields Y, Y-1 … Y-7, then an
     * "earlier" label whose value is Y-7 again.
     */
    val yearOptions = run {
        val list = ArrayList<Pair<String, String?>>()
        list.add(UserCenterViewModel.instance.profileData.value.c_all to null)
        var year = Calendar.getInstance().get(Calendar.YEAR) + 1
        for (i in 0 until 9) {
            if (i == 8) list.add(UserCenterViewModel.instance.profileData.value.video_earlier to ("" + year))
            else {
                year --
                list.add("$year" to "$year")
            }
        }
        list
    }

    /**
     * Tags match the adapters below: 1 sort, 2 channel, 3 country, 4 year. A tap always reloads
     * immediately.
     */
    private val onFilterClick: (View, Any?, Int, Int) -> Unit = { _, _, pos, tag ->
        when (tag) {
            1 -> selectSort(pos, true)
            2 -> selectChannel(pos, true)
            3 -> selectCountry(pos, true)
            4 -> selectYear(pos, true)
        }
    }
    val adapter = MovieAdapter(false)
    val sortAdapter = FilterTabAdapter(1).apply { itemClickListener = onFilterClick }
    val channelAdapter = FilterTabAdapter(2).apply { itemClickListener = onFilterClick }
    val countryAdapter = FilterTabAdapter(3).apply { itemClickListener = onFilterClick }
    val yearAdapter = FilterTabAdapter(4).apply { itemClickListener = onFilterClick }

    val countryPosition = MutableLiveData<Int>()
    val channelPosition = MutableLiveData<Int>()
    val yearPosition = MutableLiveData<Int>()

    val channelsLive = MediatorLiveData<List<Country>>()
    val countriesLive = MediatorLiveData<List<ChartItem>>()
    val isLoading = MutableLiveData(false)

    val categoryPosition = MutableLiveData<Int>()
    val filterLabel = MutableLiveData<String>()

    val categoryLive: LiveData<Pair<String, String?>> =
        categoryPosition.map { categoryOptions[it] }

    /**
     * Holds the running collection so that each reload can cancel it.
     */
    private var pagingJob: Job? = null

    // 取消旧的请求并按当前筛选条件重新加载分页数据
    private fun cal() {
        pagingJob?.cancel()
        pagingJob = launchInViewModelScope {
            // A country id of 0 is sent as no country filter.
            val countryId = selectedCountry?.id?.takeIf { it != 0 }
            val genre = categoryLive.value?.second
            val channel = selectedChannel?.code
            val year = selectedYear?.second
            val sort = selectedSort?.second
            // True only when the free-user flag is set and ads should be shown.
            val isVip = UserCenterViewModel.instance.freeUserFlag.value && AppConfig.instance.shouldShowAd()

            Repository.observeRequest(
                countryId, genre, null, channel, year, sort,
                isVip, AppConfig.instance.isGuidanceEnable
            )
                .cachedIn(viewModelScope)
                .collect {
                    adapter.submitData(it)
                }
        }
    }

    private var selectedSort: Pair<String, String?>? = null
    private var selectedChannel: Country? = null
    private var selectedCountry: ChartItem? = null
    private var selectedYear: Pair<String, String?>? = null
    var ready = true

    /** Set once the screen has applied its opening selection. */
    var loaded = false

    /**
     * With cal false the list is not reloaded; the position is only posted to channelPosition. p
     * must be a valid index into the current list.
     */
    fun selectChannel(p: Int, cal: Boolean) {
        selectedChannel = channelsLive.value?.get(p)
        channelAdapter.updateSelection(p)
        if (cal) {
            cal()
        } else {
            channelPosition.postValue(p)
        }
        updateFilterLabel()
    }

    fun selectCountry(p: Int, cal: Boolean) {
        selectedCountry = countriesLive.value?.get(p)
        countryAdapter.updateSelection(p)
        if (cal) {
            cal()
        } else {
            countryPosition.postValue(p)
        }
        updateFilterLabel()
    }

    /**
     * Sort has no position LiveData, so with cal false only the selection and the label change.
     */
    fun selectSort(p: Int, cal: Boolean) {
        selectedSort = sortOptions[p]
        sortAdapter.updateSelection(p)
        if (cal) {
            cal()
        }
        updateFilterLabel()
    }

    fun selectYear(p: Int, cal: Boolean) {
        selectedYear = yearOptions[p]
        yearAdapter.updateSelection(p)
        if (cal) {
            cal()
        } else {
            yearPosition.postValue(p)
        }
        updateFilterLabel()
    }

    /**
     * Seeds both lists from current values before adding sources, so they are filled before any
     * source emits.
     */
    init {
        updateChannels(UserCenterViewModel.instance.genresLive.value.value)
        val countryLive = UserCenterViewModel.instance.countryNamesLive
        updateCountries(countryLive.value.value)
        channelsLive.addSource(UserCenterViewModel.instance.genresLive.value) {
            updateChannels(it)
        }
        countriesLive.addSource(countryLive.value) {
            updateCountries(it)
        }
        // 自动监听分类切换
        categoryLive.observeForever {
            cal()
        }
    }

    private fun updateChannels(v: List<Country>?) {
        // Prepends an "all" entry, so index 0 exists even for a null or empty list.
        channelsLive.value = if (v.isNullOrEmpty()) listOf(Country(name = UserCenterViewModel.instance.profileData.value.c_all))
        else {
            val arr = ArrayList(v)
            arr.add(0, Country(name = UserCenterViewModel.instance.profileData.value.c_all))
            arr
        }
    }

    private fun updateCountries(v: List<ChartItem>?) {
        countriesLive.value = if (v.isNullOrEmpty()) listOf(ChartItem(name = UserCenterViewModel.instance.profileData.value.c_all))
        else {
            val arr = ArrayList(v)
            arr.add(0, ChartItem(name = UserCenterViewModel.instance.profileData.value.c_all))
            arr
        }
    }

    /**
     * Joins the sort, channel, country and year labels in that order, with no separator.
     */
    fun updateFilterLabel() {
        filterLabel.value =
            "${selectedSort?.first}" +
                    "${selectedChannel?.name}" +
                    "${selectedCountry?.name}" +
                    "${selectedYear?.first}"
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the sources added in init, looking them up again from the user center instance.
        channelsLive.removeSource(UserCenterViewModel.instance.genresLive.value)
        countriesLive.removeSource(UserCenterViewModel.instance.countryNamesLive.value)
    }
}

/** The filter screen's view model under the name the screen uses. */
typealias FilterViewModel = PagedListViewModel
