package app.home

import android.view.View
import app.adapter.BindingListAdapter
import app.binding3.ToastUtils
import app.net.Repository
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import model.AppItem
import model.CatalogItem
import model.Movie

/*
 * Names the detail/player view model ([MovieDetailViewModel]) uses for members and helpers that exist
 * under other names, and its request handlers.
 */

/** An episode, track or source row is selected ([AppItem.checked]). */
var AppItem.isSelected: Boolean
    get() = checked
    set(value) {
        checked = value
    }

/** A channel row is selected ([CatalogItem.checked]). */
var CatalogItem.isSelected: Boolean
    get() = checked
    set(value) {
        checked = value
    }

/** The row click listener of a list adapter ([BindingListAdapter.clickListener]). */
var <D : Any, B : ViewDataBinding> BindingListAdapter<D, B>.onItemClick: ((View, D?, Int) -> Unit)?
    get() = clickListener
    set(value) {
        clickListener = value
    }

/** The title reply of /movie/getMovieByID goes to the detail handler. */
typealias MovieDataSuccessHandler = DetailLoadHandler

/** A failed /movie/getMovieByID shows the message and posts error 1001. */
typealias MovieDataErrorHandler = FailureHandler

/**
 * Pages the titles of one actor ([castId], the /movie/getVideosByCast "cast") into the view model's
 * actor works adapter.
 */
class ActorWorksTask(
    private val castId: Int,
    private val viewModel: MovieDetailViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Repository.requestPaged<Movie> { page, size -> getVideosByCast(castId.toString(), page, size) }
            .cachedIn(viewModel.viewModelScope)
            .collect { viewModel.actorAdapter.submitData(it) }
    }
}

/**
 * A page of live channels: [type] 0 (first page) replaces the list and checks the channel playing
 * now; other types append. A page shorter than the page size marks the end of the list; an empty
 * first answer marks the list empty.
 */
class ChannelListSuccessHandler(
    private val type: Int,
    private val viewModel: MovieDetailViewModel,
) : (List<CatalogItem>) -> Unit {
    override fun invoke(value: List<CatalogItem>) {
        if (value.isEmpty()) {
            if (viewModel.relatedVideos.value.isNullOrEmpty()) viewModel.setEmptyState(true)
            return
        }
        val result = if (type == 0) {
            value.firstOrNull { it.id == viewModel.videoId }?.checked = true
            value
        } else {
            (viewModel.relatedVideos.value ?: emptyList()) + value
        }
        viewModel.isDownloadingLive.postValue(value.size < api.ApiRepository.PAGE_SIZE)
        viewModel.relatedVideos.value = result
        viewModel.relatedAdapter.submitList(result)
        viewModel.setEmptyState(false)
    }
}

/** A failed channel page: the message is shown and the list marked empty. */
class ChannelListErrorHandler(private val viewModel: MovieDetailViewModel) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, e: Throwable?, message: String?) {
        ToastUtils.showToast(message)
        viewModel.setEmptyState(true)
    }
}

/** Once a channel page request ended, [MovieDetailViewModel.channelTotal] is the number of channels shown. */
class ChannelListCompleteHandler(
    private val type: Int,
    private val viewModel: MovieDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.channelTotal = viewModel.relatedVideos.value?.size ?: 0
        LogUtils.d("channel page done, type $type, ${viewModel.channelTotal} channels")
    }
}

/** Titles like the one playing (/movie/getVideoLike): the candidates to play next. */
class LikeMoviesSuccessHandler(private val viewModel: MovieDetailViewModel) : (List<Movie>) -> Unit {
    override fun invoke(value: List<Movie>) {
        viewModel.nextMovies.value = value
    }
}

/** A failed /movie/getVideoLike leaves no next title. */
class LikeMoviesErrorHandler(private val viewModel: MovieDetailViewModel) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, e: Throwable?, message: String?) {
        LogUtils.d("getVideoLike failed: $code $message")
        viewModel.nextMovies.value = null
    }
}

/** The season number of a season ([model.SeasonBean.num]). */
val model.SeasonBean.season: Int get() = num

/** The episode number of an episode ([AppItem.num]). */
val AppItem.episode: Int get() = num
