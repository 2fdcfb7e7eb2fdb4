/*
 * Applies a loaded movie to MovieDetailViewModel; on null it shows the profile's load-failure text
 * and posts the error event (true, 1001). When requestState is 0, it records the collection
 * status, saves the movie locally and may start follow-up IO requests that need a logged-in user.
 * Otherwise it treats the result as a live item and asks PlaySourceLoader for a server.
 */
package app.home

import app.config2.UserCenterViewModel
import app.coroutine.launchRequestOnIO
import app.binding3.ToastUtils
import app.playback.PlaySourceLoader
import com.common.database.AppDatabase
import com.k.p.frame.pojo.video.PlayInfo
import model.AppItem
import model.Movie

class DetailLoadHandler(private val viewModel: MovieDetailViewModel) : (Movie?) -> Unit {
    override fun invoke(movie: Movie?) {
        if (movie != null) {
            // isMovie is true only for the exact type string "Movie".
            viewModel.isMovie.value = movie.type == "Movie"
            viewModel.videoDetail.value = movie
            if (viewModel.requestState == 0) {
                // hasMovie is read before saveMovie, so isCollected reflects the state before this
                // load stored the movie.
                viewModel.isCollected.value = AppDatabase.instance.ddoDao().hasMovie(movie)
                AppDatabase.instance.ddoDao().saveMovie(movie)
                if (viewModel.isMovie.value == true) {
                    // Each subtitle becomes an AppItem appended to historyList.
                    movie.subtitleList.forEach { subtitle ->
                        val subnail = AppItem(title = subtitle.title, label = subtitle.path, direction = "app")
                        viewModel.historyList.add(subnail)
                    }
                }
                val userCenter = UserCenterViewModel.instance
                if (userCenter.isLoggedIn()) {
                    launchRequestOnIO(viewModel, LoggedInDetailCoroutine(viewModel))
                }
                // An empty tag triggers a tag request when the user is logged in; otherwise the
                // detail section is hidden.
                if (movie.tag == "") {
                    if (userCenter.isLoggedIn()) {
                        launchRequestOnIO(viewModel, TagDetailCoroutine(movie), TagRequestConfigurer(viewModel))
                    } else {
                        viewModel.isDetailVisible.value = false
                    }
                }
                if (movie.type == "") {
                    if (userCenter.isLoggedIn()) {
                        launchRequestOnIO(viewModel, TypeDetailCoroutine(movie), TypeRequestConfigurer(viewModel))
                    } else {
                        viewModel.isCollected.value = false
                    }
                }
            } else {
                val channelIndex = viewModel.channelIndex
                // The channel index is taken from the movie only while its current value is zero
                // or negative.
                if (channelIndex.value!! <= 0) channelIndex.value = movie.genreId
                // uBurl is parsed as the play id, and non-numeric text gives 0.
                viewModel.playId = movie.uBurl.toIntOrNull() ?: 0
                val info = PlayInfo()
                info.id = movie.uBurl.toLongOrNull() ?: 0L
                info.type = "live"
                PlaySourceLoader.requestNewServer(viewModel, info, 1)
            }
        } else {
            ToastUtils.show(
                0,
                msg = UserCenterViewModel.instance.profileData.value.video_load_system,
            )
            viewModel.errorEvent.postValue(Pair(first = true, second = 1001))
        }
    }
}
