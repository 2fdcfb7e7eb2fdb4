/*
 * Resolves a play URL for a trailer and either opens it in VideoActivity or moves on to the next
 * trailer in the activity's list. A failed or empty lookup advances selectedIndex and starts a new
 * instance for the next trailer. The final outcome is handled on the main thread by
 * OpenTrailerCoroutine, which also hides the loading indicator.
 */
package app.config2

import android.content.Intent
import androidx.core.content.ContextCompat
import app.android.launchInLifecycleScope
import app.binding3.ToastUtils
import com.apkfuns.logutils.LogUtils
import com.norvonor.R
import com.king.video.android.imdb.QueryTrailerPlayInfo
import com.king.video.android.imdb.pojo.TrailerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Trailer
import ui.VideoActivity
import ui.VideoDetailActivity

class TrailerUrlCoroutine(private val movie: Trailer, private val viewModel: VideoDetailActivity) {
    suspend operator fun invoke() {
        val videoUrl = try {
            // Keeps the response only when its state is true. The URL is taken from the second
            // entry of plays, and it is null if that entry is missing.
            val data = QueryTrailerPlayInfo(movie.playId).data?.takeIf { it.state }
            (data?.mapObj as? TrailerInfo)?.plays?.getOrNull(1)?.url
        } catch (e: Throwable) {
            // Any lookup failure is logged and treated as having no URL.
            LogUtils.w(e)
            null
        }

        // Without a playable URL, move on to the next trailer while there is one
        if (videoUrl.isNullOrEmpty() && viewModel.selectedIndex < (viewModel.trailers.value?.lastIndex ?: 0)) {
            // With three trailers, lastIndex is 2: a miss at index 1 moves to 2 and retries, while
            // a miss at 2 ends in the failure toast. A null list gives 0, and an empty one gives
            // -1, so neither case advances.
            viewModel.selectedIndex++
            withContext(Dispatchers.Main) { viewModel.showDefaultLoading() }
            // The retry runs as a fresh coroutine on IO in the activity's lifecycle scope, and
            // this call then returns.
            viewModel.launchInLifecycleScope(Dispatchers.IO) { TrailerUrlCoroutine(viewModel.trailers.value!![viewModel.selectedIndex], viewModel)() }
        } else {
            // Reached when a URL was found or no later trailer remains.
            withContext(Dispatchers.Main) {
                OpenTrailerCoroutine(videoUrl, viewModel, movie)()
            }
        }
    }

    /**
     * Must run on the main thread because it shows a toast, starts an activity and hides the
     * loading view. The loading view is hidden on both outcomes.
     */
    class OpenTrailerCoroutine(private val url: String?, private val activity: VideoDetailActivity, private val movie: Trailer) {
        operator fun invoke() {
            if (url.isNullOrEmpty()) {
                ToastUtils.show(R.string.fail)
            } else {
                val state = VideoActivity.DEFAULT_STATE
                val title = movie.title
                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", title)
                ContextCompat.startActivity(activity, intent, null)
            }
            activity.hideLoading()
        }
    }
}
