/*
 * Finds a playable URL for a trailer and, on the main thread, passes the title and URL to a
 * callback. If no URL comes back and retries are allowed, it starts a new loader on the view
 * model's scope. The view model's retryCount counts those retries.
 */
package app.home

import app.binding3.ToastUtils
import com.apkfuns.logutils.LogUtils
import com.norvonor.R
import com.king.video.android.imdb.QueryTrailerPlayInfo
import com.king.video.android.imdb.pojo.PlayInfo
import com.king.video.android.imdb.pojo.TrailerInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Trailer

class TrailerUrlLoader(
    private val movie: Trailer,
    private val retryOnEmpty: Boolean,
    private val viewModel: TrailerViewModel,
    private val callback: (String, String) -> Unit
) {
    suspend fun load() {
        var videoUrl: String? = null
        try {
            val trailerInfo = QueryTrailerPlayInfo(movie.trailerId)
            val data = trailerInfo.data
            // Only data whose state is true is used, and its mapObj must be a TrailerInfo.
            val trailer = data?.takeIf { it.state }?.mapObj
            if (trailer is TrailerInfo) {
                val playList = trailer.plays
                // Takes the second play entry when there are at least two and the first otherwise;
                // an empty list gives null.
                val playInfo: PlayInfo? = playList?.let { it.getOrNull(if (it.size >= 2) 1 else 0) }
                videoUrl = playInfo?.url
            }
        } catch (e: Throwable) {
            LogUtils.w(e)
        }
        if (videoUrl.isNullOrEmpty() && retryOnEmpty) {
            val currentList = viewModel.trailerSources.value
            val maxRetry = currentList?.lastIndex ?: 0
            // With three trailerSources, maxRetry is 2, so up to two retries follow the first try.
            // A null list allows no retries.
            if (viewModel.retryCount < maxRetry) {
                viewModel.retryCount++
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { TrailerUrlLoader(movie, true, viewModel, callback).load() }
                )
                // Returns without hiding loading, because the retried load does that when it
                // finishes.
                return
            }
        }
        val url = videoUrl  // 为了在 lambda 中使用
        withContext(Dispatchers.Main) {
            if (url.isNullOrEmpty()) {
                ToastUtils.showToastRes(R.string.fail)
            } else {
                callback.invoke(movie.title, url)
            }
            viewModel.hideLoading2()
        }
    }
}
