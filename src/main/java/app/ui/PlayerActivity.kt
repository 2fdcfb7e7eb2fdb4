/*
 * Plays either an on-demand video or a live channel on one screen, with the player view driven by
 * MovieDetailViewModel. initView reads the intent extras into the view model, registers the player
 * with the shared PlayerHolder, subscribes to the view model's LiveData and then starts playback
 * through initPlayback; onNewIntent clears the state and runs the same start for a new title.
 * Player events come back through playerCallback (errors, completion, progress, prepared) and
 * videoViewListener (buffering, play state, control clicks). These retry sources, move to the next
 * episode, season or title, log analytics and open VIP, share, cast and subtitle dialogs. A
 * playType of 0 means on-demand and 1 means live in every branch here, and onDestroy clears the
 * shared registrations only while they still point at this activity.
 */
package app.ui

import app.screen.state.DownloadAction
import app.ad.AdUtil
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.controller.BindingVariables
import app.databinding.PlayerView
import app.cast.CastController
import dialog.VideoCcDialog
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.apkfuns.logutils.LogUtils
import com.b.R
import com.google.android.material.tabs.TabLayout
import com.k.p.frame.VideoPlaySourceFactory
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import config.AppState
import app.config2.StringFormatter
import app.home.FullscreenCountUpdater as AdStateObserver
import app.home.CastLaunchAction
import app.home.FailureHandlerBlock as DetailStateObserver
import app.home.SeasonSelectHandler as EpisodeIndexObserver
import detail.EpisodeListObserver
import app.home.ExpandCollapseListener
import detail.FollowRequest
import detail.FollowResult
import detail.ForceVipAction
import app.home.IntegerChangeHandler as LiveChannelObserver
import app.home.MovieDetailViewModel
import app.home.onItemClick
import app.home.VideoPlayToggle as PlayToggleObserver
import app.home.ProgressVisibilityHandler as RecommendPanelObserver
import app.home.RefreshBufferCoroutine
import app.home.PlayerCloseHandler as ReloadingObserver
import app.home.VisibilityRootUpdater as ResolutionPanelObserver
import app.home.InitLiveDataLambda as SeasonIndexObserver
import app.home.SeasonTabsUpdater as SeasonListObserver
import app.home.ChangeObserver as SelectedVideoObserver
import app.home.AnimatedVisibilityHandler as SpeedPanelObserver
import app.home.TabsUpdateBlock as SubtitleListObserver
import detail.SwitchResolutionAction
import app.home.PlayerVisibilityHandler as VideoStateObserver
import app.dialog.FeedbackDialog
import app.dialog.JoinVipDialog
import app.dialog.PauseVideoAdDialog
import app.dialog.PraiseDialog
import dialog.RestrictedVideoDialog
import app.dialog.ShareTipsDialog
import app.dialog.ShareUnlockDialog
import app.dialog.VideoServerDialog
import model.Subtitle
import app.controller.BaseBindingActivity
import app.dialogs.ConfirmDialog
import dialogs.DialogManager
import download.DownloadDialog
import ext.LifecycleUtils
import ext.RefreshUtils
import ext.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.main.MainApplication
import model.Episode
import model.Movie
import model.WatchRecord
import ads.ChangeObserver as VideoDetailObserver
import app.playback.PipHelper
import app.playback.PlaybackHelper
import app.playback.StopwatchReceiver
import popup.DialogStack
import request.RequestUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import app.binding3.DateFormatter
import app.util.FileUtils
import app.binding3.ToastUtils
import video.FullscreenClickListener
import video.PlayerAllCallback
import video.PlayerCallback
import video.PlayerHolder
import video.PlayerLockListener
import video.PlayerProgressListener
import java.lang.ref.WeakReference

/**
 * Uses the activity_player layout through the PlayerView binding and MovieDetailViewModel; the
 * base class supplies binding and viewModel, and binding can be null, so every use goes through
 * safe calls.
 */
class PlayerActivity : BaseBindingActivity<PlayerView, MovieDetailViewModel>(
    R.layout.activity_player,
    MovieDetailViewModel::class.java
) {
    /**
     * Holds the share-unlock dialog opened from onProgress. A new one is created only when none
     * exists or the previous one is no longer showing; onResume dismisses it and sets this back to
     * null when the share check has passed and isLooping is set.
     */
    var orientationDialog: ShareUnlockDialog? = null
    /**
     * Holds the coroutine launched on each buffering event that is not caused by a seek. The
     * previous job is cancelled before a new one replaces it, and again in onStop and
     * saveWatchRecord, so at most one job is tracked here.
     */
    var pendingSeekJob: Job? = null
    /**
     * Kept so that repeated buffering does not open a second switch-source dialog while this one
     * is still on screen.
     */
    var resolutionDialog: ConfirmDialog? = null
    /**
     * The exact lambda this activity put on AdUtil.rewardedCompletedCallback; onDestroy compares
     * by identity and clears the global only if no later instance has replaced it.
     */
    private var rewardedCallback: Any? = null
    /**
     * Created on first use by the registration in initView, under the "stopwatch_control" action
     * and not exported; onDestroy unregisters it.
     */
    val stopwatchReceiver by lazy { StopwatchReceiver() }
    /**
     * These two observers are attached with observeForever, which is not tied to the lifecycle, so
     * they are kept in fields and onDestroy removes these same instances.
     */
    val selectedVideoObserver = SelectedVideoObserver(this, 1)
    val videoDetailObserver = VideoDetailObserver(this, 2)

    /**
     * Season tabs write their position into selectedSeasonIndex, and the observer attached to it
     * in initView reacts. A null tab stores null. onPlayComplete and onNewIntent detach this
     * listener before changing tabs from code, so those changes do not pass through here.
     */
    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // In picture-in-picture mode (API 26+) the same write happens and the method returns
            // early.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode && binding != null) {
                viewModel.selectedSeasonIndex.value = tab?.position
                return
            }
            if (binding != null) {
                viewModel.selectedSeasonIndex.value = tab?.position
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Click handler for the recommendation list. Titles are played through
     * PlaybackHelper.playVideo unless the large-id restriction blocks them.
     */
    val onRecommendClick: (View, Movie?, Int, Int) -> Unit = { _, movie, _, _ ->
        if (movie != null) {
            val id = movie.id
            var playable = true
            // Videos with large ids are blocked while the restriction is on
            if (AppConfig.restrictLargeIdVideos && id > 10000000) {
                // Example: with the restriction on, id 10000001 opens this dialog and does not
                // play, while id 10000000 still plays.
                RestrictedVideoDialog().show(this)
                playable = false
            }
            if (playable) {
                PlaybackHelper.playVideo(viewModel, binding?.tabLayout, movie.id)
            }
        }
    }

    /**
     * Episode list click handler. A click on the episode that is already checked is ignored. If
     * the user is browsing a different season tab from the one playing, or no tab is selected, the
     * check marks in the cached list of the playing season are cleared first, and the browsed
     * season becomes the current one (0 if the selection is null). Example: playing season 0,
     * viewing tab 2 and tapping position 3 clears episodeCache[0], sets currentSeasonIndex to 2,
     * checks episode 3 and sets selectedEpisodeIndex to 3.
     */
    @SuppressLint("NotifyDataSetChanged")
    val onEpisodeClick: (View, Episode?, Int) -> Unit = { _, episode, position ->
        if (episode != null) {
            if (episode.checked) {
                LogUtils.d("Can't choose yourself")
            } else {
                val currentSeason = viewModel.currentSeasonIndex
                val selectedSeason = viewModel.selectedSeasonIndex.value
                if (selectedSeason == null || currentSeason != selectedSeason) {
                    viewModel.episodeCache[viewModel.currentSeasonIndex]?.forEach {
                        it.checked = false
                    }
                    viewModel.currentSeasonIndex = viewModel.selectedSeasonIndex.value ?: 0
                }
                viewModel.episodeList.value?.forEach {
                    it.checked = false
                }
                // Playback state is reset before the new episode is checked and its index is
                // published.
                viewModel.resetState()
                viewModel.episodeList.value?.get(position)?.checked = true
                viewModel.episodeAdapter.notifyDataSetChanged()
                // Setting the index last lets the observer registered in initView start the
                // episode after the list and adapter already show it as checked.
                viewModel.selectedEpisodeIndex.value = position
            }
        }
    }

    /**
     * Player event handler; initView stores it in PlayerHolder.callback and onDestroy removes it.
     */
    val playerCallback = object : PlayerCallback {
        // Counts errors and decides between retrying and giving up. errorCount is raised before
        // any check, so the first error sees 1.
        override fun onPlayError(errorCode: Int) {
            viewModel.errorCount = viewModel.errorCount + 1
            if (viewModel.playType == 0) {
                // An errorCode of -1 skips every retry and goes straight to the failure path.
                if (errorCode != -1) {
                    // Source errors 2001, 2002, 2004 and 4001 move to another source while the
                    // count is under 3. Example: three 2002 errors in a row retry at counts 1 and
                    // 2 and fail at 3.
                    if ((errorCode == 2001 || errorCode == 2002 || errorCode == 2004 || errorCode == 4001) &&
                        viewModel.errorCount < 3
                    ) {
                        retryPlay(errorCode)
                        return
                    }
                    // Any other code replays the same source only once: count 1 calls handlePlay,
                    // and count 2 falls through to failure.
                    if (viewModel.errorCount < 2) {
                        viewModel.handlePlay(playerView())
                        return
                    }
                }
                // On failure the error is toasted and tracked, the error state is shown, and the
                // counter is reset so that a later play starts counting from zero again.
                ToastUtils.show(1, "Failed to play")
                AnalyticsTracker.trackPlayResult(
                    viewModel.seriesId,
                    viewModel.videoId,
                    "fail",
                    viewModel.playUrl,
                    errorCode,
                    "New Server"
                )
                playerView()?.showErrorState()
                viewModel.errorCount = 0
            } else {
                playerView()?.showErrorState()
                viewModel.errorCount = 0
                LogUtils.d("live play error")
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onPlayComplete(vararg args: Any) {
            if (viewModel.playType == 0) {
                // Ads are told about the completion, progress is saved and state is reset before
                // any move to the next item.
                AdUtil.onPlayCompleted()
                PlaybackHelper.saveProgress(viewModel)
                playerView()?.showCompleteState()
                viewModel.resetState()
                if (viewModel.isMovie.value == false) {
                    if (!viewModel.episodeList.value.isNullOrEmpty()) {
                        // A missing episode index counts as 0. Example: with 10 episodes, index 8
                        // moves on to 9, while index 9 falls through to the next-season step.
                        val episodeIndex = viewModel.selectedEpisodeIndex.value ?: 0
                        viewModel.episodeList.value?.forEach {
                            it.checked = false
                        }
                        // Continue with the next episode of the current season
                        if (episodeIndex < viewModel.episodeList.value!!.size - 1) {
                            val nextEpisode = episodeIndex + 1
                            viewModel.selectedEpisodeIndex.value = nextEpisode
                            viewModel.episodeList.value?.get(nextEpisode)?.checked = true
                            viewModel.episodeAdapter.notifyDataSetChanged()
                            return
                        }
                        // Otherwise move on to the next season, if there is one
                        val seasonIndex = viewModel.selectedSeasonIndex.value!!
                        // The season step needs selectedSeasonIndex to be set, because of the !!
                        // above. Example: season index 1 with 3 filtered seasons moves to season
                        // 2, and season 2 of 3 goes on to nextMovies.
                        val seasonCount = viewModel.episodesFiltered.value?.size ?: 0
                        val nextSeason = seasonIndex + 1
                        if (seasonCount > nextSeason) {
                            val tabListener = onTabSelectedListener
                            // The tab listener is detached while the tab is selected from code, so
                            // it does not also write selectedSeasonIndex; the fields below then
                            // drive the season switch, starting at episode 0.
                            binding?.tabLayout?.removeOnTabSelectedListener(tabListener)
                            binding?.tabLayout?.getTabAt(nextSeason)?.select()
                            binding?.tabLayout?.addOnTabSelectedListener(tabListener)
                            viewModel.switchingSeason = true
                            viewModel.selectedSeasonIndex.value = nextSeason
                            viewModel.seasonStartEpisode = 0
                            viewModel.seasonLoaded = false
                            return
                        }
                    }
                }
                // Reached for movies, for series without episodes, and after the last episode of
                // the last season.
                val nextMovies = viewModel.nextMovies.value
                if (nextMovies != null) {
                    // Picks the first candidate that the large-id restriction does not block,
                    // using the same rule as onRecommendClick.
                    val movie = nextMovies.firstOrNull {
                        !(AppConfig.restrictLargeIdVideos && it.id > 10000000)
                    }
                    if (movie != null) {
                        viewModel.videoId = movie.id
                        PlaybackHelper.resetPlayState(viewModel)
                        binding?.tabLayout?.removeAllTabs()
                        // Video info is loaded only when none is selected yet; loadData then
                        // fetches the rest for the new videoId.
                        if (viewModel.selectedVideo.value == null) {
                            viewModel.loadVideoInfo()
                        }
                        // The list is cleared so that the same candidates are not reused when the
                        // next title completes.
                        viewModel.nextMovies.value = null
                        viewModel.loadData()
                    }
                    // Returns whenever a list exists, even when every entry was blocked, and in
                    // that case nothing more happens.
                    return
                }
            } else {
                LogUtils.d("\u5b8c\u6210")
                // A finished live stream is simply played again.
                viewModel.handlePlay(playerView())
            }
        }

        // Called on every progress tick. It tracks position and reporting, places the cover, and
        // checks the share dialog and the free-play limit in that order.
        override fun onProgress(position: Long, duration: Long) {
            // The cast position is kept current only while the cast session shows this same video.
            if (CastController.castVideoId == viewModel.videoId) {
                CastController.castPosition = position
            }
            if (viewModel.playType == 0) {
                val model = viewModel
                model.currentPosition = position
                model.duration = duration
                // Example: position 30000 of duration 120000 gives 25.
                val percent = (position * 100.0 / duration).toInt()
                model.progressPercent = percent
                // A zero position does not overwrite lastPosition, so a tick at the start keeps
                // the last real position.
                if (position != 0L) {
                    model.lastPosition = position
                }
                // Progress is reported once per bucket
                if (percent > model.reportedProgress) {
                    // Example: with reportedProgress at 19, a tick at 25 sets it to 49 and logs
                    // play_progress_49 once; ticks up to 49 log nothing until 50 sets 79.
                    model.reportedProgress = when (percent) {
                        in 0..19 -> 19
                        in 20..49 -> 49
                        in 50..79 -> 79
                        in 80..89 -> 89
                        else -> 100
                    }
                    val video = model.selectedVideo.value
                    if (video != null) {
                        val progress = model.reportedProgress
                        // isMovie, selectedSeasonIndex and selectedEpisodeIndex must all be set
                        // whenever selectedVideo is, or these !! calls throw; season and episode
                        // are sent 1-based.
                        val isTv = !model.isMovie.value!!
                        val season = model.selectedSeasonIndex.value!! + 1
                        val episode = model.selectedEpisodeIndex.value!! + 1
                        val params = LinkedHashMap<String, Any>()
                        params["series_id"] = model.seriesId
                        params["record_progress_event_id"] = model.progressEventId
                        params["video_id"] = video.id
                        params["video_title"] = video.title
                        params["progress"] = progress
                        params["is_tv"] = isTv
                        // Season and episode numbers are added only for series.
                        if (isTv) {
                            params["seasons"] = season
                            params["episodes"] = episode
                        }
                        AnalyticsTracker.logEvent("play_progress_$progress", params)
                    }
                }
            }
            // The flag is true only for on-demand ids with at least 8 digits, i.e. 10000000 and
            // above; onConfigurationChanged computes the same value.
            playerView()?.updateCoverMargin(
                viewModel.playType == 0 && viewModel.videoId.toString().length >= 8
            )
            // The share dialog is considered only for non-VIP users while JoinVipDialog is not
            // shown, no share dialog is showing, this session has not already passed the check,
            // the feature is on and playback is past shareDialogDelay.
            if (!AppState.vipState.value && !JoinVipDialog.shown) {
                val dialog = orientationDialog
                if (((dialog != null && !dialog.isShowing) || orientationDialog == null) && !viewModel.shareChecked) {
                    if (AppConfig.shareDialogEnabled) {
                        if (position > AppConfig.shareDialogDelay) {
                            // While skipCount is below skipLimit the dialog is skipped. Once the
                            // limit is reached it is skipped only if showCount reached showLimit
                            // and the last show was on the same calendar day (yyyyMMdd). Example:
                            // limit 2 skips the first two eligible checks.
                            val skip: Boolean = if (AppConfig.shareDialogSkipCount >= AppConfig.shareDialogSkipLimit) {
                                if (AppConfig.shareDialogShowCount >= AppConfig.shareDialogShowLimit) {
                                    val lastTime = AppConfig.shareDialogLastTime
                                    val now = System.currentTimeMillis()
                                    DateFormatter.format(lastTime, "yyyyMMdd") == DateFormatter.format(now, "yyyyMMdd")
                                } else {
                                    false
                                }
                            } else {
                                true
                            }
                            // Skipping increments the stored count and marks this session as
                            // checked, so the check does not repeat on the following ticks.
                            if (skip) {
                                AppConfig.shareDialogSkipCount = AppConfig.shareDialogSkipCount + 1
                                viewModel.shareChecked = true
                            } else {
                                playerView()?.onVideoPause()
                                // Playback is paused before the dialog opens. The flag passed is
                                // true when requestedOrientation is SCREEN_ORIENTATION_LANDSCAPE
                                // (0).
                                orientationDialog = ShareUnlockDialog(requestedOrientation == 0).also {
                                    it.show(this@PlayerActivity)
                                }
                            }
                        }
                    }
                }
            }
            // The limit is in seconds and converted to milliseconds; 0 or less turns it off.
            // Example: 300 seconds stops non-VIP playback at 300000 ms.
            val freePlayMillis = AppConfig.freePlaySeconds * 1000
            if (!AppState.vipState.value && freePlayMillis > 0 && position >= freePlayMillis) {
                playerView()?.onVideoPause()
                // Marks playback as paused by the app, which onConfigurationChanged checks before
                // forwarding rotation to the player.
                viewModel.isResumed = true
                val strings = AppState.strings
                ConfirmDialog(
                    title = strings.value.vip_dialog_force_vip_title,
                    content = strings.value.vip_dialog_force_vip_content,
                    confirmText = strings.value.vip_dialog_get_vip,
                    onConfirm = ForceVipAction(this@PlayerActivity),
                ).show(this@PlayerActivity)
            }
        }

        // Reports a successful start and marks the player as ready. Both branches then update the
        // shared success count and the hasNextEpisode flag.
        override fun onPrepared() {
            if (viewModel.playType == 0) {
                val seriesId = viewModel.seriesId
                val videoId = viewModel.videoId
                val playUrl = viewModel.playUrl
                // isNewUser is computed from the count before the increment further down. Example:
                // count 2 with threshold 3 reports true, and the next success, at count 3, reports
                // false.
                val successCount = AppConfig.playSuccessCount
                val successThreshold = AppConfig.playSuccessThreshold
                AnalyticsTracker.trackPlayResult(
                    seriesId,
                    videoId,
                    "success",
                    playUrl,
                    server = "New Server",
                    isNewUser = successCount < successThreshold
                )
                val currentSeriesId = viewModel.seriesId
                val currentVideoId = viewModel.videoId
                // Time from the source load stamp to the first frame; sourceLoadedTime is set to 0
                // afterwards, so a later prepare measures from 0.
                val useTime = System.currentTimeMillis() - viewModel.sourceLoadedTime
                // Series use the season's num from seasonInfo, 0 if it is missing; movies get -1,
                // which leaves season and episode out of the event.
                val season: Int = if (viewModel.playType == 0 && viewModel.isMovie.value == false) {
                    viewModel.seasonInfo?.seasons?.getOrNull(viewModel.selectedSeasonIndex.value ?: 0)?.num ?: 0
                } else {
                    -1
                }
                // The episode's num field is used, not its index; it stays 0 when the list or the
                // item is missing.
                var episode = 0
                val episodes = viewModel.episodeList.value
                if (episodes != null) {
                    val item = episodes.getOrNull(viewModel.selectedEpisodeIndex.value ?: 0)
                    if (item != null) {
                        episode = item.num
                    }
                }
                val params = LinkedHashMap<String, Any>()
                params["series_id"] = currentSeriesId
                params["id"] = currentVideoId
                if (season >= 0) {
                    params["season"] = season
                    params["episode"] = episode
                }
                params["useTime"] = useTime
                AnalyticsTracker.logEvent("get_video_source_end_to_play_time", params, null)
                viewModel.sourceLoadedTime = 0L
            } else if (!viewModel.hasReportedPlay) {
                // A live play is reported only while hasReportedPlay is false; bt_restart sets it
                // back to false for live.
                AnalyticsTracker.trackLivePlay(viewModel.videoId, viewModel.seriesId, "success")
            }
            AppConfig.playSuccessCount = AppConfig.playSuccessCount + 1
            // hasNextEpisode gates progress saving in onPause and retryPlay, and the rotation
            // forwarding in onConfigurationChanged.
            viewModel.hasNextEpisode = true
            playerView()?.onVideoPrepared()
        }
    }

    /**
     * Supplies the layout's data-binding variables: the view model, AppState and a grid layout
     * manager with AppState.columnCount() columns.
     */
    override fun getBindingVariables(): BindingVariables {
        val variables = BindingVariables(17, this)
        variables.setVariable(44, viewModel)
        variables.setVariable(16, AppState)
        variables.setVariable(34, GridLayoutManager(this, AppState.columnCount()))
        return variables
    }

    /**
     * The order matters: playType is read first, because the player's touch setup and initPlayback
     * both depend on it. The player is registered before the observers, and playback starts last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.BLACK
        intent?.let { i ->
            viewModel.playType = if (i.getStringExtra("playType").equals("live", ignoreCase = true)) {
                1
            } else {
                // For on-demand, the Exo player and cache managers are selected globally before
                // the player is built.
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
                0
            }
            viewModel.liveTitle.value = i.getStringExtra("liveTitle")
            // Defaults when an extra is missing: channel -1 and video id 0.
            viewModel.channelIndex.value = i.getIntExtra("liveChannelId", -1)
            viewModel.videoId = i.getIntExtra("videoId", 0)
            LogUtils.d("mModel.playType\uff1a" + viewModel.playType)
            // Tells the player whether it is showing on-demand or live content.
            playerView()?.setPlayType(viewModel.playType)
        }
        binding?.player?.let { player ->
            val holder = PlayerHolder.instance()
            val isLive = viewModel.playType != 0
            // PlayerHolder is a shared singleton; onDestroy clears these fields only if this
            // activity is still the registered one.
            holder.activity = this
            holder.player = player
            // OrientationUtils is created disabled, so the device sensor does not rotate the
            // video; fullscreen and back handle orientation instead.
            holder.orientationUtils = OrientationUtils(this, player).also { it.setEnable(false) }
            holder.callback = playerCallback
            // Touch gestures, such as seeking, are on for on-demand and off for live. Controls
            // hide after 4000 ms.
            val touchEnabled = !isLive
            GSYVideoOptionBuilder().setIsTouchWiget(touchEnabled).setIsTouchWigetFull(touchEnabled)
                .setRotateViewAuto(false).setRotateWithSystem(false)
                .setShowDragProgressTextOnSeekBar(true).setLockLand(true).setAutoFullWithSize(true)
                .setShowFullAnimation(false).setNeedLockFull(true).setSurfaceErrorPlay(false)
                .setDismissControlTime(4000).setVideoAllCallBack(PlayerAllCallback(holder))
                .setLockClickListener(PlayerLockListener(holder))
                .setGSYVideoProgressListener(PlayerProgressListener(holder)).build(player)
            // The fullscreen button, lock, progress and all-callback listeners all share the
            // holder.
            player.fullscreenButton.setOnClickListener(FullscreenClickListener(holder))
            player.setDialogProgressColor(
                ResourceUtils.color(com.common.R.color.colorAccent),
                ResourceUtils.color(com.common.R.color.colorWhite)
            )
            player.setDialogVolumeProgressBar(ResourceUtils.drawable(R.drawable.video_dialog_progress_voice))
            player.setDialogProgressBar(ResourceUtils.drawable(R.drawable.video_dialog_progress_rewrite))
            player.setVideoClickListener(videoViewListener)
            player.showLoadingLayout()
            // The speed runnable is removed before it is posted, so only one copy is queued.
            player.speedHandler.removeCallbacks(player.speedRunnable)
            player.speedHandler.post(player.speedRunnable)
        }
        // The receiver is registered as not exported, so only broadcasts sent from this app reach
        // it.
        ContextCompat.registerReceiver(this, stopwatchReceiver, IntentFilter("stopwatch_control"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // isFirstLoad mirrors portrait orientation and is updated again in onConfigurationChanged.
        viewModel.isFirstLoad.value = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Observers bound with this lifecycle detach on destroy; only selectedVideo and
        // currentSource use observeForever.
        viewModel.recommendPanelShown.observe(this, Observer(RecommendPanelObserver(this)))
        viewModel.resolutionPanelShown.observe(this, Observer(ResolutionPanelObserver(this)))
        viewModel.channelIndex.observe(this, Observer(LiveChannelObserver(this)))
        viewModel.selectedVideo.observeForever(selectedVideoObserver)
        viewModel.speedPanelShown.observe(this, Observer(SpeedPanelObserver(this)))
        viewModel.detailState.observe(this, Observer(DetailStateObserver(this)))
        viewModel.episodesFiltered.observe(this, Observer(SeasonListObserver(this)))
        viewModel.selectedSeasonIndex.observe(this, Observer(SeasonIndexObserver(this)))
        viewModel.episodeList.observe(this, Observer(EpisodeListObserver(this)))
        viewModel.selectedEpisodeIndex.observe(this, Observer(EpisodeIndexObserver(this)))
        viewModel.reloading.observe(this, Observer(ReloadingObserver(this)))
        viewModel.currentSource.observeForever(videoDetailObserver)
        viewModel.videoState.observe(this, Observer(VideoStateObserver(this)))
        viewModel.subtitleList.observe(this, Observer(SubtitleListObserver(this)))
        viewModel.adState.observe(this, Observer(AdStateObserver(this)))
        AppState.playToggle.observe(this, Observer(PlayToggleObserver(this)))
        AnalyticsTracker.trackInPage(
            "detail",
            mapOf("video_id" to viewModel.videoId, "series_id" to viewModel.seriesId)
        )
        // Report the stay time saved by a previous session
        runCatching {
            // inDetailTime holds "seriesId,milliseconds" as written by onPause, e.g. "123,45000".
            // runCatching hides a value without a comma, and the key is cleared afterwards in
            // every case so it is reported only once.
            val detailTime = AppConfig.inDetailTime
            if (detailTime != null) {
                val split = detailTime.split(",")
                AnalyticsTracker.trackDetailPageTime(split[0], viewModel.videoId, viewModel.playType, split[1])
            }
        }
        AppConfig.inDetailTime = null
        // A weak reference lets CastController see this activity without keeping it alive;
        // onDestroy releases the cast only while it still points here.
        CastController.currentActivity = WeakReference(this)
        // onDestroy clears these adapter and loader callbacks.
        viewModel.recommendAdapter.onItemClick = onRecommendClick
        viewModel.episodeAdapter.onItemClick = onEpisodeClick
        viewModel.relatedLoader.onItemClick = { _: View, movie: Movie?, _: Int ->
            if (movie != null) {
                PlaybackHelper.playVideo(viewModel, binding?.tabLayout, movie.id)
            }
        }
        // Runs when a rewarded ad completes. If rewards are enabled, playback resumes once the
        // lifecycle reaches resumed.
        AdUtil.rewardedCompletedCallback = {
            if (AppState.rewardEnabled.value) {
                lifecycleScope.launchWhenResumed(RewardResumeBlock())
            }
        }
        // The same lambda instance is kept for the identity check in onDestroy.
        rewardedCallback = AdUtil.rewardedCompletedCallback
        // Starts playback with the launch extras, using 0 and false when they are missing.
        intent?.let {
            viewModel.initPlayback(
                playerView(),
                it.getIntExtra("videoId", 0),
                it.getIntExtra("seasonsIndex", 0),
                it.getIntExtra("episodesIndex", 0),
                it.getBooleanExtra("isFromDown", false)
            )
        }
        // Sets up the detail panel: expand listener, grid columns from AppState, and
        // pull-to-refresh bound to the related-items loader.
        binding?.movieDetailBinding?.let { detail ->
            detail.expandView.setExpandListener(ExpandCollapseListener(detail))
            val manager = GridLayoutManager(null, AppState.columnCount())
            detail.recyclerView.layoutManager = manager
            val refreshLayout = detail.refreshLayout
            RefreshUtils.bind(refreshLayout, viewModel.relatedLoader)
        }
    }

    /**
     * Runs a slide-in or slide-out animation only when the view's current visibility differs from
     * the request; it never changes visibility itself. Example: a GONE view with show true slides
     * up, while a VISIBLE view with show true does nothing.
     */
    fun animateVisibility(show: Boolean, view: View?) {
        if (view != null && (view.visibility == View.VISIBLE) != show) {
            val animation = AnimationUtils.loadAnimation(
                MainApplication.getContext(),
                if (show) com.norvonor.R.anim.dialog_slide_up else com.norvonor.R.anim.dialog_slide_down
            )
            animation.start()
            view.animation = animation
        }
    }

    /**
     * Reuses this screen for a new title. It closes the top dialog, detaches the tab listener,
     * flags reloading, clears season, episode and play state and the tabs, and then starts
     * playback from the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            DialogStack.closeTopDialog(activity)
            binding?.tabLayout?.removeOnTabSelectedListener(onTabSelectedListener)
            viewModel.reloading.value = true
            val model = viewModel
            val tabLayout = binding?.tabLayout
            model.updateSeasonState(false)
            model.updateEpisodeState(false)
            PlaybackHelper.resetPlayState(model)
            tabLayout?.removeAllTabs()
            // Reads the new intent passed in as the parameter, not the activity's stored one.
            viewModel.initPlayback(
                playerView(),
                it.getIntExtra("videoId", 0),
                it.getIntExtra("seasonsIndex", 0),
                it.getIntExtra("episodesIndex", 0),
                it.getBooleanExtra("isFromDown", false)
            )
        }
    }

    /**
     * On rotation, the pause ad is closed, landscape is recorded for casting and portrait for the
     * view model, and the player gets the change only when it is prepared and not paused by the
     * app.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PauseVideoAdDialog.dismiss()
        CastController.isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.isFirstLoad.value = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // Exceptions thrown by the player during the rotation are discarded.
        try {
            if (viewModel.hasNextEpisode && !viewModel.isResumed) {
                binding?.player?.onConfigurationChanged(
                    activity,
                    newConfig,
                    PlayerHolder.instance().orientationUtils,
                    true,
                    true
                )
            }
        } catch (e: Exception) {
        }
        // The cover margin needs laid-out sizes: it is applied now if layout is complete, or
        // otherwise once, from a listener that removes itself on the first layout.
        playerView()?.let { player ->
            if (ViewCompat.isLaidOut(player) && !player.isLayoutRequested) {
                playerView()?.updateCoverMargin(viewModel.playType == 0 && viewModel.videoId.toString().length >= 8)
            } else {
                player.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        playerView()?.updateCoverMargin(viewModel.playType == 0 && viewModel.videoId.toString().length >= 8)
                    }
                })
            }
        }
    }

    /**
     * Clears callbacks and releases the player first, then shared state, then reports and
     * observers, and calls super last.
     */
    override fun onDestroy() {
        viewModel.resolutionAdapter.onItemClick = null
        viewModel.recommendAdapter.onItemClick = null
        viewModel.relatedLoader.onItemClick = null
        binding?.player?.setVideoAllCallBack(null)
        binding?.player?.release()
        DialogStack.clearPending()
        // Shared singletons are cleared only when they still point to this activity, so a newer
        // player screen keeps its registration.
        val holder = PlayerHolder.instance()
        if (this === holder.activity) {
            holder.orientationUtils?.releaseListener()
            holder.orientationUtils = null
            holder.activity = null
            holder.player = null
            holder.callback = null
        }
        if (AdUtil.rewardedCompletedCallback === rewardedCallback) {
            AdUtil.rewardedCompletedCallback = null
        }
        // Clears the playing id.
        AppConfig.updatePlayingId("")
        LogUtils.i("onDestroy " + (CastController.currentActivity?.get() === this))
        if (CastController.currentActivity?.get() === this) {
            CastController.release()
        }
        PauseVideoAdDialog.dismiss()
        // Reports the stay time directly and clears inDetailTime, so the next initView does not
        // report the same time again.
        AnalyticsTracker.trackDetailPageTime(
            viewModel.seriesId,
            viewModel.videoId,
            viewModel.playType,
            viewModel.seekOffset.toString()
        )
        AppConfig.inDetailTime = null
        VideoPlaySourceFactory.stop()
        val pageParams = mapOf("video_id" to viewModel.videoId, "series_id" to viewModel.seriesId)
        val params = HashMap<String, Any>()
        params["page"] = "detail"
        params.putAll(pageParams)
        AnalyticsTracker.logEvent("close_page_" + "detail", params)
        // The two forever-observers from initView have to be removed by hand, or they would keep
        // references to this activity.
        viewModel.selectedVideo.removeObserver(selectedVideoObserver)
        viewModel.currentSource.removeObserver(videoDetailObserver)
        unregisterReceiver(stopwatchReceiver)
        super.onDestroy()
    }

    /**
     * lastBufferTime is stamped here so that onPause can add the visible time to seekOffset.
     */
    override fun onResume() {
        super.onResume()
        viewModel.lastBufferTime = System.currentTimeMillis()
        // While the share dialog is open, playback resumes only when the share check has passed
        // and isLooping is set; otherwise isLooping is cleared and the video stays paused.
        if (orientationDialog?.isShowing == true) {
            if (viewModel.shareChecked && viewModel.isLooping) {
                resumePlayback()
                orientationDialog?.dismiss()
                AnalyticsTracker.trackShare("play_negative", viewModel.seriesId, viewModel.videoId)
                orientationDialog = null
            } else {
                viewModel.isLooping = false
            }
        } else {
            resumePlayback()
        }
    }

    /**
     * Resumes after a pause by lifecycle, dialog or reward. It clears the app-pause flag, closes
     * the pause ad, hides quick controls in fullscreen, hides leftover retry or loading views, and
     * reloads subtitles when the file is valid.
     */
    fun resumePlayback() {
        viewModel.isResumed = false
        PauseVideoAdDialog.dismiss()
        playerView()?.onVideoResume(false)
        if (playerView()?.isIfCurrentIsFullscreen == true) {
            playerView()?.hideQuickControls()
        }
        if (playerView()?.loadingLayout?.visibility == View.VISIBLE) {
            playerView()?.let {
                it.retryButton?.visibility = View.GONE
                it.loadingView?.visibility = View.GONE
            }
        }
        val player = playerView()
        if (player != null && FileUtils.isValidFile(player.subtitlePath)) {
            player.subtitleView?.setSubtitlePath(player.subtitlePath)
        }
    }

    override fun onStart() {
        super.onStart()
        // A restart clears the app-pause flag before onResume runs.
        viewModel.isResumed = false
    }

    /**
     * Cancels the pending buffer job, pauses, marks the app-pause flag and submits the buffer
     * event with 0.
     */
    override fun onStop() {
        super.onStop()
        pendingSeekJob?.cancel()
        playerView()?.onVideoPause()
        viewModel.isResumed = true
        viewModel.submitBufferEvent(0)
    }

    /**
     * The definition falls back to "1080P" when the player has none. A download requires a loaded
     * playUrl and then passes through JoinVipDialog.showIfNeeded with DownloadAction.
     */
    fun startDownload() {
        val dialog = DownloadDialog()
        val model = viewModel
        val definition = binding?.player?.definition ?: "1080P"
        if (model.playUrl.isEmpty()) {
            ToastUtils.show(0, "Wait until the movie is loaded")
        } else {
            JoinVipDialog.showIfNeeded(DownloadAction(model, definition, dialog, this), 2)
        }
    }

    /**
     * If share tips are due, they are shown; confirming turns them off both in storage and in the
     * view model and logs the positive share. Otherwise the share flow opens directly.
     */
    fun handleExit() {
        if (viewModel.showShareTips.value == true) {
            ShareTipsDialog {
                AppConfig.showShareTips = false
                viewModel.showShareTips.value = false
                AnalyticsTracker.trackShare("play_positive", viewModel.seriesId, viewModel.videoId)
            }.show(this)
        } else {
            ShareUnlockDialog.share(this)
        }
    }

    /**
     * A logged-out user is sent to LoginActivity; otherwise the follow request runs with the
     * current followed flag, and FollowResult handles the result.
     */
    fun openVipPage() {
        if (!AppState.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            val model = viewModel
            val followed = model.isFollowed.value == true
            RequestUtils.launch(model, FollowRequest(followed, model), FollowResult(model, followed))
        }
    }

    /**
     * Opens FeedbackDialog with 1-based season and episode numbers for series and 0 for movies or
     * an unknown type. Example: season index 1 and episode index 4 become 2 and 5.
     */
    fun showEpisodeList() {
        val videoId = viewModel.videoId
        val isVod = viewModel.playType == 0
        val seasonNum = if (viewModel.isMovie.value == false) (viewModel.selectedSeasonIndex.value ?: 0) + 1 else 0
        val episodeNum = if (viewModel.isMovie.value == false) (viewModel.selectedEpisodeIndex.value ?: 0) + 1 else 0
        FeedbackDialog(videoId, seasonNum, episodeNum, isVod).show(this)
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the video keeps playing; otherwise it is paused and flagged.
        if (!isInPictureInPictureMode) {
            viewModel.isResumed = true
            playerView()?.onVideoPause()
        }
        // Progress is saved only for prepared on-demand playback.
        if (viewModel.hasNextEpisode && viewModel.playType == 0) {
            PlaybackHelper.saveProgress(viewModel)
        }
        // Adds the time since the last onResume. Example: resumed at 1000, paused at 61000 with
        // seekOffset 5000 gives 65000, stored as "seriesId,65000" for the next initView.
        viewModel.seekOffset = System.currentTimeMillis() - viewModel.lastBufferTime + viewModel.seekOffset
        AppConfig.inDetailTime = "${viewModel.seriesId},${viewModel.seekOffset}"
    }

    /**
     * Back returns to portrait first; then an open dialog, the praise prompt, and the speed,
     * resolution and recommendation panels each consume the press, in that order, before the
     * screen closes.
     */
    override fun onBackPressed() {
        PlayerHolder.instance().orientationUtils?.backToProtVideo()
        if (DialogStack.closeTopDialog(activity)) {
            return
        }
        // VIP users who pass the praise threshold while the praise flow is unfinished get the
        // praise dialog, which closes the screen when done.
        if (AppState.vipState.value && AppConfig.enableVip && !AppConfig.isPraiseFinish && viewModel.progressPercent >= AppConfig.showPraiseTime) {
            playerView()?.onVideoPause()
            PraiseDialog { finish() }.show(this)
            return
        }
        if (viewModel.speedPanelShown.value == true) {
            viewModel.speedPanelShown.value = false
        } else if (viewModel.resolutionPanelShown.value == true) {
            viewModel.resolutionPanelShown.value = false
        } else if (viewModel.recommendPanelShown.value == true) {
            viewModel.recommendPanelShown.value = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Picture-in-picture handling only exists on API 26+, and super is called only there. Captions
     * are set to full width and content height with margins of 10, 0, 10 and 5 px in both modes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
            if (isInPictureInPictureMode) {
                playerView()?.apply {
                    picContainer?.visibility = View.GONE
                    // Entering picture-in-picture hides the picture container and shrinks captions
                    // to 8 sp.
                    captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
                    val layoutParams = captionView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(10, 0, 10, 5)
                    layoutParams.width = -1
                    layoutParams.height = -2
                    captionView.layoutParams = layoutParams
                }
            } else {
                // Leaving closes the top dialog, shows the container again and sets captions back
                // to 14 sp.
                DialogStack.closeTopDialog(this)
                binding?.player?.apply {
                    picContainer?.visibility = View.VISIBLE
                    captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                    val layoutParams = captionView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(10, 0, 10, 5)
                    layoutParams.width = -1
                    layoutParams.height = -2
                    captionView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Closes one buffering interval into a WatchRecord. It runs only while bufferStartTime is
     * positive and then sets it back to 0, so a second playing event without new buffering adds
     * nothing.
     */
    fun saveWatchRecord() {
        viewModel.run {
            if (bufferStartTime > 0L) {
                pendingSeekJob?.cancel()
                val record = WatchRecord()
                record.videoId = videoId
                // The position comes from the player manager, 0 when there is no player;
                // watchedTime is the time since bufferStartTime.
                record.position = playerView()?.gsyVideoManager?.currentPosition ?: 0L
                record.watchedTime = System.currentTimeMillis() - bufferStartTime
                record.finished = false
                // Season and episode nums are recorded only for on-demand series, 0 when they are
                // missing.
                if (playType == 0 && isMovie.value == false) {
                    record.season = seasonInfo?.seasons?.getOrNull(selectedSeasonIndex.value ?: 0)?.num ?: 0
                    record.episode = episodeList.value?.getOrNull(selectedEpisodeIndex.value ?: 0)?.num ?: 0
                }
                bufferList.add(record)
                bufferStartTime = 0L
            }
        }
    }

    /**
     * Moves playback to the next quality option after a source error and plays it again.
     */
    fun retryPlay(errorCode: Int) {
        // Progress is saved only when playback was prepared and the code is not 4001.
        if (viewModel.hasNextEpisode && errorCode != 4001) {
            PlaybackHelper.saveProgress(viewModel)
        }
        playerView()?.let { player ->
            if (errorCode == 4001) {
                // Code 4001 also closes every dialog and clears the pending dialog stack.
                DialogManager.dismissAll()
                DialogStack.clearPending()
            }
            // Fall back to the next source after the current one
            if ((viewModel.qualityOptions.value?.size ?: 0) > 1) {
                // Example: options 1080P, 720P and 480P with 1080P selected move the check and the
                // selection to 720P.
                val sources = viewModel.qualityOptions.value
                if (sources != null) {
                    for ((index, source) in sources.withIndex()) {
                        // A source matches when the current source's name contains its name, so
                        // the match is by substring, not by equality. selectedSpeed must be
                        // non-null here and at the playSource call below.
                        if (viewModel.selectedSpeed!!.label.contains(source.label)) {
                            if (index < (viewModel.qualityOptions.value?.size ?: 0) - 1) {
                                viewModel.qualityOptions.value!![index].checked = false
                                viewModel.selectedSpeed = viewModel.qualityOptions.value!![index + 1]
                                viewModel.qualityOptions.value!![index + 1].checked = true
                                break
                            }
                            // Matching the last option keeps the selection and sets errorCount to
                            // 3, so the replay below still happens, but the next error, counted as
                            // 4, fails every retry check in onPlayError.
                            viewModel.errorCount = 3
                        }
                    }
                }
            }
            // Always replays, with either the new or the unchanged selection; selectedSpeed must
            // not be null here.
            PlaybackHelper.playSource(viewModel, player, viewModel.selectedSpeed!!, true)
        }
    }

    /**
     * Returns the player that is currently active, cast to VideoPlayerView, or null when there is
     * no binding or the type differs.
     */
    fun playerView(): VideoPlayerView? {
        return binding?.player?.currentPlayer as? VideoPlayerView
    }

    /**
     * Player click and state listener, installed in initView.
     */
    val videoViewListener = object : VideoPlayerView.VideoClickListener {
        // Each buffering start of an on-demand video stamps bufferStartTime, which saveWatchRecord
        // uses later. Buffering not caused by a seek restarts the refresh job and counts toward
        // the switch-source hint.
        override fun onBufferingChanged(fromSeek: Boolean) {
            if (viewModel.playType == 0) {
                viewModel.bufferStartTime = System.currentTimeMillis()
                if (!fromSeek) {
                    pendingSeekJob?.cancel()
                    pendingSeekJob = LifecycleUtils.launch(
                        this@PlayerActivity,
                        null,
                        RefreshBufferCoroutine(this@PlayerActivity)
                    )
                    viewModel.bufferCount++
                    val bufferCount = viewModel.bufferCount
                    // Suggest a lower source after repeated buffering
                    if (bufferCount >= AppConfig.resolutionTipBufferCount) {
                        val dialog = resolutionDialog
                        // The hint is shown only if no switch dialog is showing and there is more
                        // than one option.
                        if (!(dialog != null && dialog.isShowing)) {
                            if ((viewModel.qualityOptions.value?.size ?: 0) > 1) {
                                val sources = viewModel.qualityOptions.value
                                if (sources != null) {
                                    for ((index, source) in sources.withIndex()) {
                                        val definition = playerView()?.definition
                                        // The player's definition must not be null. Example: with
                                        // a threshold of 3, the third buffering on 1080P out of
                                        // 1080P and 720P offers a switch, while on 720P, the last
                                        // option, nothing is offered.
                                        if (definition!!.contains(source.label)) {
                                            if (index < (viewModel.qualityOptions.value?.size ?: 0) - 1) {
                                                val strings = AppState.strings
                                                resolutionDialog = ConfirmDialog(
                                                    title = strings.value.video_switch_resolution_dialog_title,
                                                    content = strings.value.video_switch_resolution_dialog_content,
                                                    onConfirm = SwitchResolutionAction(this@PlayerActivity),
                                                ).also { it.show(this@PlayerActivity) }
                                                // Returns after showing one dialog, so later options
                                                // are not checked.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onPlayingChanged(fromSeek: Boolean) {
            // When an on-demand video starts playing after buffering not caused by a seek, the
            // buffering interval is recorded.
            if (viewModel.playType == 0 && !fromSeek) {
                saveWatchRecord()
            }
        }

        // Pausing shows the pause ad, which resumes the player when dismissed; playing closes it.
        // Exceptions are logged, not rethrown.
        override fun onToggleStart(playing: Boolean) {
            try {
                if (playing) {
                    PauseVideoAdDialog.dismiss()
                } else {
                    PauseVideoAdDialog.onDismissCallback = {
                        playerView()?.onVideoResume(false)
                    }
                    val player = playerView()
                    // The second argument is true only when the player is not in fullscreen.
                    PauseVideoAdDialog.show(supportFragmentManager, player != null && !player.isIfCurrentIsFullscreen)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        // Handles control clicks by view id.
        override fun onClick(v: View) {
            when (v.id) {
                R.id.back -> {
                    // Uses the same praise rule as onBackPressed, but otherwise closes the screen
                    // directly without closing panels.
                    if (AppState.vipState.value &&
                        AppConfig.enableVip && !AppConfig.isPraiseFinish &&
                        viewModel.progressPercent >= AppConfig.showPraiseTime) {
                        playerView()?.onVideoPause()
                        PraiseDialog { finish() }.show(this@PlayerActivity)
                        return
                    }
                    finish()
                }
                R.id.iv_tv_next -> {
                    // Both the episode index and the list must be set. Example: with 10 episodes,
                    // index 8 selects 9, while index 9 shows the no-more-episodes toast.
                    if (viewModel.selectedEpisodeIndex.value!! + 1 <= viewModel.episodeList.value!!.size - 1) {
                        viewModel.selectEpisode(viewModel.selectedEpisodeIndex.value!! + 1)
                    } else {
                        ToastUtils.show(0, AppState.strings.value.video_tv_no_last)
                    }
                }
                R.id.bt_restart -> {
                    if (viewModel.playType == 1) {
                        // A live restart lets onPrepared report the live play again.
                        viewModel.hasReportedPlay = false
                    }
                    viewModel.handlePlay(playerView())
                }
                R.id.iv_open_tv -> {
                    // Casting needs a loaded URL.
                    if (viewModel.playUrl.isBlank()) {
                        ToastUtils.show(0, AppState.strings.value.c_loading)
                    } else {
                        // Example: 3 free casts with 5 used gives 0 remaining, so a non-VIP user
                        // sees the remaining-count text and a get-VIP button.
                        val remaining = Math.max(0, AppConfig.freeCastCount - AppConfig.castCount)
                        val canCast = !(!AppState.vipState.value && remaining <= 0)
                        val strings = AppState.strings
                        // VIP users get the unlimited text and only the tutorial; others also see
                        // the become-VIP line above the tutorial.
                        val lng = if (AppState.vipState.value) {
                            strings.value.cast_dialog_cast_remain_unlimited
                        } else {
                            StringFormatter.formatSafely(strings.value.cast_dialog_cast_times, remaining)
                        }
                        val lng1 = if (AppState.vipState.value) {
                            strings.value.cast_dialog_cast_tutorial
                        } else {
                            "${strings.value.vip_dialog_become_cast}\n\n${strings.value.cast_dialog_cast_tutorial}"
                        }
                        // CastLaunchAction receives canCast to choose between casting and the VIP
                        // path.
                        ConfirmDialog(
                            title = lng,
                            content = lng1,
                            confirmText = if (canCast) strings.value.vip_dialog_cast else strings.value.vip_dialog_get_vip,
                            iconRes = com.key.R.drawable.img_screen_join_vip,
                            onConfirm = CastLaunchAction(this@PlayerActivity, canCast),
                        ).show(this@PlayerActivity)
                    }
                }
                R.id.iv_open_cc -> {
                    // The subtitle list is rebuilt on every open from the caption view's data:
                    // each start in milliseconds (0 if missing) and text with "<br />" turned into
                    // line breaks.
                    if (!viewModel.subtitleList.value.isNullOrEmpty()) {
                        viewModel.ccList.clear()
                        val subtitles = binding?.player?.captionView?.ccData
                        if (!subtitles.isNullOrEmpty()) {
                            for (i in 0 until subtitles.size) {
                                val time = subtitles[i].start?.mseconds ?: 0
                                val content = subtitles[i].text.replace("<br />", "\n")
                                viewModel.ccList.add(Subtitle(time, content))
                            }
                        }
                        // The dialog is sized by the video container's height (0 if absent) and
                        // gets the player to control.
                        VideoCcDialog(binding?.videoContainer?.height ?: 0, viewModel).apply {
                            player = this@PlayerActivity.binding?.player
                        }.show(this@PlayerActivity)
                    } else {
                        ToastUtils.show(0, AppState.strings.value.video_sub_null)
                    }
                }
                R.id.start_bt -> {
                    val player = playerView()
                    // In state 5 the pause ad is shown with a callback that resumes on dismiss; in
                    // any other state it is closed.
                    if (player != null && player.currentState == 5) {
                        PauseVideoAdDialog.onDismissCallback = {
                            playerView()?.onVideoResume(false)
                        }
                        val current = playerView()
                        PauseVideoAdDialog.show(supportFragmentManager, current != null && !current.isIfCurrentIsFullscreen)
                    } else {
                        PauseVideoAdDialog.dismiss()
                    }
                }
                // Picture-in-picture passes through JoinVipDialog.showIfNeeded and runs only on
                // API 26+.
                R.id.iv_small_window -> {
                    JoinVipDialog.showIfNeeded({
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val player = playerView()
                            // The parameters depend on whether the player's state is 2; PipHelper
                            // must return non-null parameters.
                            val params = PipHelper.buildParams(activity, player != null && player.currentState == 2)!!
                            enterPictureInPictureMode(params)
                        }
                    }, 4)
                }
                R.id.tv_feed -> {
                    showEpisodeList()
                }
                // Opens the server selection dialog.
                R.id.tv_server -> VideoServerDialog().show(this@PlayerActivity)
            }
        }
    }

    // Members under the names the player helpers (app.home, app.dialog) use.

    /** The player playing ([playerView]). */
    @get:JvmName("videoViewOf")
    val videoView: VideoPlayerView? get() = playerView()

    /** The player playing ([playerView]). */
    fun getVideoView(): VideoPlayerView? = playerView()

    /** The season tabs' listener ([onTabSelectedListener]). */
    val tabSelectedListener: TabLayout.OnTabSelectedListener get() = onTabSelectedListener

    /** After a rewarded ad paid out, playback goes on once the screen is back in front. */
    inner class RewardResumeBlock : suspend (CoroutineScope) -> Unit {
        /**
         * Runs in the lifecycle scope from launchWhenResumed, so it is cancelled if the activity
         * is destroyed before it resumes.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            resumePlayback()
        }
    }

    /** Opens the player screen (the [start] of the screen's callers). */
    object PlayerLauncher {
        /**
         * Forwards to Companion.start, with tag, or genres when tag is null, as the value the 18+
         * check reads. Example: tag null and genres "Drama,18+" sends a logged-out user to login.
         */
        fun start(
            activity: FragmentActivity,
            videoId: Int,
            seasonsIndex: Int = 0,
            episodesIndex: Int = 0,
            isFromDown: Boolean = false,
            playType: String = "video",
            liveChannelId: Int = -1,
            liveTitle: String = "Channel Selection",
            tag: String? = null,
            genres: String? = null,
        ) = Companion.start(
            activity, videoId, seasonsIndex, episodesIndex, isFromDown, playType, liveChannelId, liveTitle, tag ?: genres
        )

        /** [start] for a title ([genres] carries its "18+" tag). */
        fun startActivity(activity: FragmentActivity, movieId: Int, genres: String? = null) =
            start(activity, movieId, genres = genres)
    }

    /**
     * Static helpers: slideView forwards to animateVisibility, and start builds and launches the
     * player intent.
     */
    companion object {
        /** Slides [view] in or out ([animateVisibility] of [activity]). */
        fun slideView(activity: PlayerActivity, show: Boolean, view: View?) = activity.animateVisibility(show, view)

        /**
         * Launch entry point. Adult titles require login, and everything else gets an intent whose
         * extras are read by initView and onNewIntent.
         */
        fun start(
            activity: FragmentActivity,
            videoId: Int,
            seasonsIndex: Int = 0,
            episodesIndex: Int = 0,
            isFromDown: Boolean = false,
            playType: String = "video",
            liveChannelId: Int = -1,
            liveTitle: String = "Channel Selection",
            tag: String? = null
        ) {
            // Adult content requires a logged in user
            if (!AppState.isLoggedIn()) {
                // The check applies to "Movie" and "TV" with exact case and "video" in any case; a
                // live playType is never checked. Example: a logged-out user opening "TV" with tag
                // "18+" goes to LoginActivity instead.
                if ((playType == "Movie" || playType == "TV" || playType.equals("video", ignoreCase = true)) &&
                    tag != null && tag.contains("18+")
                ) {
                    LoginActivity.start(activity)
                    return
                }
            }
            // The bundle filled by VideoPlayerExtras becomes the intent's extras.
            val extras = VideoPlayerExtras(videoId, seasonsIndex, episodesIndex, isFromDown, playType, liveChannelId, liveTitle)
            val intent = Intent(activity, PlayerActivity::class.java)
            val bundle = Bundle()
            extras.invoke(bundle)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

}
