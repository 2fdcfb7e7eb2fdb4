/*
 * Manages the detail screen's playback state in MovieDetailViewModel. initModel prepares a new
 * title: resetModel first saves progress through saveProgress and then clears the detail, episode,
 * source and counter fields, after which movie and recommendation data are loaded. startPlayback
 * applies a chosen source. It fills CastController, sets a start position from totalDuration,
 * records the url and title, and optionally pushes the source to the player and starts it. The
 * last three functions forward unchanged to these.
 */
package app.playback

import app.android.md5
import app.cast.CastController
import app.config2.AppConfig
import app.home.MovieDetailViewModel
import app.ui.VideoPlayerView
import com.common.database.AppDatabase
import com.google.android.material.tabs.TabLayout
import model.Subtitle

object PlaybackHelper {

    /** 重置ViewModel中的播放相关状态 */
    fun resetModel(model: MovieDetailViewModel) {
        //保存播放记录
        saveProgress(model)
        //重置数据
        model.videoDetail.value = null
        // Progress was saved above while videoDetail still held the title; clearing it earlier
        // would leave saveProgress nothing to write.
        model.episodesFiltered.value = null
        model.episodeList.value = null
        model.seasonList.value = null
        model.lastEpisodeIndex = -1
        model.episodeCache.clear()
        model.fromDownload = false
        model.watchedDuration = 0
        model.lastPlayTime = 0
        model.bufferCount = 0
        model.errorCount = 0
        model.currentSeason = 0
        model.currentEpisode = 0
        model.hasNextEpisode = false
        model.isResumed = false
        model.isMovie.value = false
        model.selectedSeasonIndex.value = 0
        model.sourceList.value = null
        model.historyList.clear()
        model.qualityOptions.value = null
        model.playUrl = ""
        model.episodeProgress = 0
        model.downloadPath = ""
        model.isSeasonLoaded = false
        model.totalDuration = null
        model.isPaused = false
        model.isLooping = false
    }

    /** 保存当前播放进度到数据库 */
    fun saveProgress(model: MovieDetailViewModel) {
        // The writes use ?. so they do nothing when videoDetail is null, as after a reset.
        val data = model.videoDetail
        data.value?.progress = model.watchedDuration
        data.value?.sumProgress = model.lastPlayTime
        data.value?.watchLast = System.currentTimeMillis()
        // isMovie must hold a value, since !! throws on null; season and episode indexes are
        // stored only for series, with episode 0 when nothing is selected.
        if (!model.isMovie.value!!) {
            data.value?.seasonsTv = model.episodeIndex
            data.value?.episodesTv = model.selectedEpisodeIndex.value ?: 0
        }
        data.value?.let {
            AppDatabase.ddoDao().saveMovie(it)
        }
    }

    /** 开始播放视频 */
    fun startPlayback(
        model: MovieDetailViewModel,
        playerView: VideoPlayerView,
        source: Subtitle,
        playNow: Boolean,
    ) {
        val url = source.url
        val title = source.title
        //准备投屏数据
        CastController.apply {
            // The cast controller gets the title id as mediaType and always starts at position 0,
            // independent of the local seek below.
            mediaType = model.videoId
            this.title = title
            this.url = url
            progress = 0
        }
        //设置起播位置
        val progress = model.totalDuration
        // A non-null totalDuration becomes the player's start position as a Long, and
        // episodeProgress is set to -1.
        if (progress != null) {
            val longProgress = progress.toLong()
            model.episodeProgress = -1
            (playerView.currentPlayer as VideoPlayerView).seekOnStart = longProgress
        }
        //记录选中的播放地址
        model.selectedSpeed = source
        model.playUrl = url
        model.downloadPath = title
        //更新播放器
        if (playNow) {
            (playerView.currentPlayer as VideoPlayerView).setVideoData(source)
        }
        // The md5 of deviceId2 joined with the current millisecond time, so each call yields a new
        // value.
        model.lastPlatform = "${AppConfig.instance.deviceId2}${System.currentTimeMillis()}".md5()
        if (playNow) {
            (playerView.currentPlayer as VideoPlayerView).run {
                startPlayLogic()
                // A resumed screen starts the player and pauses it at once, leaving it prepared
                // without playing.
                if (model.isResumed)
                    onVideoPause()
            }
        }
    }

    /** 初始化ViewModel并加载电影数据 */
    fun initModel(model: MovieDetailViewModel, sourceTab: TabLayout?, movieId: Int) {
        model.isLoadingMore.value = false
        model.showActors(false)
        // This runs before videoId changes, so progress is saved against the previous title.
        resetModel(model)
        model.resetState()
        model.videoId = movieId
        model.showCover.value = true
        sourceTab?.removeAllTabs()

        // 如果ViewModel中没有影片信息，则加载
        if (model.videoDetail.value == null) {
            // resetModel above set videoDetail to null before this check.
            model.loadMovieData()
        }
        // 加载推荐影片数据
        model.loadLikeMovies()
    }

    /** [initModel] under the player screen's name: plays title [movieId]. */
    fun playVideo(model: MovieDetailViewModel, sourceTab: TabLayout?, movieId: Int) = initModel(model, sourceTab, movieId)

    /** [resetModel] under the player screen's name. */
    fun resetPlayState(model: MovieDetailViewModel) = resetModel(model)

    /** [startPlayback] under the player screen's name. */
    fun playSource(model: MovieDetailViewModel, playerView: VideoPlayerView, source: Subtitle, playNow: Boolean) =
        startPlayback(model, playerView, source, playNow)
}
