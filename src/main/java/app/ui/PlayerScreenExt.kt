package app.ui

import androidx.lifecycle.MutableLiveData
import app.binding3.NonNullLiveData
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.UserCenterViewModel

/*
 * Settings and app state under the names the player screen (PlayerActivity, VideoPlayerView)
 * reads them by.
 */

/** play_success / play_fail ([AnalyticsTracker.trackPlay]); [isNewUser] is sent as no_ad_watch. */
fun AnalyticsTracker.trackPlayResult(
    seriesId: String,
    videoId: Int,
    step: String,
    playUrl: String = "",
    errorCode: Int = -1,
    server: String?,
    isNewUser: Boolean? = null,
) = trackPlay(seriesId, videoId, step, playUrl, errorCode, server, isNewUser)

/** Plays (successful prepares) that still count as a new user's ([AppConfig.noAdWatchCount]). */
val AppConfig.playSuccessThreshold: Int get() = noAdWatchCount

/**
 * Whether titles with ids above 10000000 are refused (RestrictedVideoDialog): while the app is
 * not in its full ("B") mode ([AppConfig.isInB]).
 */
val AppConfig.restrictLargeIdVideos: Boolean get() = !isInB

/** The id of the title playing; "" when no player screen is open. */
@Volatile
var playingVideoId: String = ""
    private set

/** Records the id of the title playing ("" when the player screen closes). */
fun AppConfig.updatePlayingId(id: String) {
    playingVideoId = id
}

/** The picture-in-picture play/pause button ([UserCenterViewModel.stopwatchLive], set by StopwatchReceiver). */
val UserCenterViewModel.playToggle: MutableLiveData<Boolean> get() = stopwatchLive

/** Whether rewarded video ads are on ([AppConfig.aShowRvAd]). */
val UserCenterViewModel.rewardEnabled: NonNullLiveData<Boolean> get() = NonNullLiveData(AppConfig.aShowRvAd)

/**
 * Whether the player offers the VIP extras (cast, TV projection, small window): the VIP switch
 * of the config ([UserCenterViewModel.loggedInFlag], from [AppConfig.enableVip]).
 */
val UserCenterViewModel.extraFeaturesEnabled: NonNullLiveData<Boolean> get() = loggedInFlag

private val firstFrameLive = MutableLiveData<Boolean?>()

/** True to set a source up at once (showing its first frame); otherwise it is set up lazily. */
val UserCenterViewModel.showFirstFrame: MutableLiveData<Boolean?> get() = firstFrameLive

/** Whether the dialog of [this] is on screen. */
val androidx.fragment.app.DialogFragment.isShowing: Boolean get() = dialog?.isShowing == true

/** The id of the title handed to the cast device ([CastController.mediaType]). */
var app.cast.CastController.castVideoId: Int
    get() = mediaType
    set(value) {
        mediaType = value
    }

/** The position (ms) casting starts from ([CastController.progress]). */
var app.cast.CastController.castPosition: Long
    get() = progress
    set(value) {
        progress = value
    }

/** The player screen casting belongs to ([CastController.activityRef]). */
var app.cast.CastController.currentActivity: java.lang.ref.WeakReference<androidx.fragment.app.FragmentActivity>?
    get() = activityRef
    set(value) {
        activityRef = value
    }

/** Whether the player is in landscape, so the cast dialog takes its landscape form ([CastController.castFlag]). */
var app.cast.CastController.isLandscape: Boolean
    get() = castFlag
    set(value) {
        castFlag = value
    }

/** Drops the media and screen the cast controller holds ([CastController.reset]). */
fun app.cast.CastController.release() = reset()

/** [AnalyticsTracker.logEvent] for parameter maps built with non-null values. */
fun AnalyticsTracker.logEvent(eventName: String, params: Map<String, Any>, callback: ((Boolean) -> Unit)? = null) =
    logEvent(eventName, params.toMutableMap<String, Any?>(), callback)

/** The list of the actor works panel ([app.databinding.MovieDetailBinding.list]). */
val app.databinding.MovieDetailBinding.recyclerView: androidx.recyclerview.widget.RecyclerView get() = list

/** The scrolling body of the actor works panel ([app.databinding.MovieDetailBinding.footerView]). */
val app.databinding.MovieDetailBinding.scrollView: app.main.FooterView get() = footerView

/** The caption lines of the subtitle file loaded, in time order; empty when none is loaded. */
val net.CaptionTextView.ccData: List<subtitles.SubtitleCaption>
    get() = controller.subtitles?.captions?.values?.toList().orEmpty()
