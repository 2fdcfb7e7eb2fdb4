/*
 * Decides what a download request does for the video held by the view model, using the database's
 * download records. If a completed or unfinished record already exists, the player is launched
 * without a new item. Otherwise a DownloadItem is built from the view model and passed to the
 * launch. Movies are looked up by video id alone, episodes by video id, an episode index and an
 * episode number.
 */
package app.screen.state

import app.binding3.ToastUtils
import app.home.MovieDetailViewModel
import app.home.list.DownloadItem
import app.payment2.PlayerLauncherKt
import app.ui.PlayerActivity
import com.common.database.AppDatabase

class DownloadAction(private val mViewModel: MovieDetailViewModel, private val imagePath: String, private val player: PlayerLauncherKt, private val mActivity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        if(mViewModel.isMovie.value == true){
            // The completed record is checked first, so a finished download shows "Downloaded" and
            // launches with type 0 instead of being queued again.
            if (AppDatabase.instance.movieDao().findCompletedByVideo(mViewModel.videoId) == null) {
                // An unfinished record launches with type 1 but no new item and no toast.
                if (AppDatabase.instance.movieDao().findUnfinishedByVideo(mViewModel.videoId) == null) {
                    // Without video detail there is no cover URL, so no item is built and only the
                    // toast shows.
                    if (mViewModel.videoDetail.value != null) {
                        //电影下载
                        val downloadItem = DownloadItem().apply {
                            // A movie saves straight into the download path, with no season or
                            // episode subfolder.
                            baseDir = mViewModel.downloadPath
                            this.playUrl = mViewModel.playUrl
                            this.coverUrl = mViewModel.videoDetail.value!!.coverUrl
                            this.videoId = mViewModel.videoId
                            this.folder = imagePath
                            this.isSeasonItem = false
                            this.savePath = mViewModel.downloadPath
                        }
                        ToastUtils.show(0, "Downloading")
                        player.launch(type = 1, activity = mActivity,downloadItem)
                    } else {
                       ToastUtils.show(0, "This Server does not support download")
                    }
                } else {
                    player.launch(1, activity = mActivity)
                }
            } else {
                ToastUtils.show(0, "Downloaded")
                player.launch(0, activity = mActivity)
            }
        }else {
            val episodesFiltered = mViewModel.episodesFiltered.value
            // A missing or empty filtered list ends the call with no toast and no launch.
            if (!episodesFiltered.isNullOrEmpty()) {
                // Here season holds the filtered list's size and currentSeason holds the selected
                // episode index live data.
                val season = episodesFiltered.size
                val currentSeason  = mViewModel.selectedEpisodeIndex
                // With more than one entry the index becomes one-based: episodeIndex 2 gives 3
                // when season is 3, and stays 2 when season is 1.
                val currentEpIndex = if (season > 1) (mViewModel.episodeIndex+1) else (mViewModel.episodeIndex)
                // The third lookup value is the selected episode index plus one, so
                // selectedEpisodeIndex needs a value here for the !! to pass.
                if (AppDatabase.instance.movieDao().findCompletedEpisode(mViewModel.videoId, currentEpIndex, currentSeason.value!!+1) == null) {
                    if (AppDatabase.instance.movieDao().findUnfinishedEpisode(mViewModel.videoId, currentEpIndex, currentSeason.value!!+1) == null) {
                        if (mViewModel.videoDetail.value != null) {
                            //电视下载
                            val downloadItem = DownloadItem().apply {
                                this.baseDir = mViewModel.downloadPath
                                this.savePath = mViewModel.downloadPath
                                // With downloadPath "/d", episodeIndex 1 and selected index 4,
                                // this sets season 2 and savePath "/d/season2/Eps5"; a single
                                // entry gives "/d/Eps5".
                                if (season > 1) {
                                    this.season = mViewModel.episodeIndex+1
                                    this.savePath = "${mViewModel.downloadPath}/season${this.season}/Eps${(currentSeason.value)!!+1}"
                                }else{
                                    this.savePath = "${mViewModel.downloadPath}/Eps${(currentSeason.value)!!+1}"
                                }
                                this.folder = imagePath
                                this.episode = currentSeason.value!!+1
                                this.playUrl = mViewModel.playUrl
                                this.coverUrl = mViewModel.videoDetail.value!!.coverUrl
                                this.videoId = mViewModel.videoId
                                this.isSeasonItem = true
                                // Missing season info or an out-of-range index gives id 0 and a
                                // null name; a null selected season index counts as 0.
                                this.seasonId = mViewModel.seasonInfo?.seasons?.getOrNull(mViewModel.selectedSeasonIndex.value ?: 0)?.id ?:0
                                this.seasonName = mViewModel.seasonInfo?.seasons?.getOrNull(mViewModel.selectedSeasonIndex.value ?: 0)?.name
                                this.episodeName = mViewModel.episodeList.value?.getOrNull(mViewModel.selectedEpisodeIndex.value ?: 0)?.name
                                this.episodeId = (mViewModel.episodeList.value?.getOrNull(mViewModel.selectedEpisodeIndex.value ?: 0)?.id ?: "0").toDouble().toInt()
                            }
                            ToastUtils.show(0, "Downloading")
                            player.launch(type = 1, activity = mActivity,downloadItem)
                        } else {
                            ToastUtils.show(0, "This Server does not support download")
                        }
                    } else {
                        player.launch(1, activity = mActivity)
                    }
                } else {
                    ToastUtils.show(0, "Downloaded")
                    player.launch(0, activity = mActivity)
                }
            }
        }
    }
}
