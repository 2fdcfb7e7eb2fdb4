/*
 * Reacts to LiveData changes in one of three ways, chosen by kind. It gates interstitial ads,
 * enables a submit button from two text lengths, or, in PlayerActivity, loads subtitles, quality
 * options and playback for a newly emitted video source. The owner must be the type its kind
 * expects.
 */
package ads

import androidx.lifecycle.Observer

import com.apkfuns.logutils.LogUtils
import com.common.database.AppDatabase
import com.k.p.pojo.VSource

import databinding.PlayerBinding

import app.download2.ClarityPicker

import app.home.MovieDetailViewModel
import app.home.VerifyCodeViewModel

import model.AppItem

import kotlin.Pair as Pair2

import app.playback.PlaybackHelper
import app.playback.PlaySourceLoader

import app.ui.PlayerActivity

import app.binding3.ActivityStack

import app.android.trimmedLength

/**
 * Observer whose reaction is chosen by [kind].
 */
class ChangeObserver(@JvmField val owner: Any, @JvmField val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0->{
                val admobUtil = owner as AdmobUtil
                // Only true values count. The first true with isTimeInterval false just sets the
                // flag, and each later true shows an interstitial.
                if (data as Boolean) {
                    if (admobUtil.isTimeInterval) {
                        admobUtil.showInterstitial(ActivityStack.getCurrentActivity())
                    } else {
                        admobUtil.isTimeInterval = true
                    }
                }
            }
            1->{
                val verifyCodeViewModel = owner as VerifyCodeViewModel
                // The cast only checks the emitted value's type. The decision reads both hint and
                // code from the view model, whichever one changed.
                data as String?
                verifyCodeViewModel.submitEnabledRight.value =
                    verifyCodeViewModel.hint.value.trimmedLength() >= 6 && verifyCodeViewModel.code.value.trimmedLength() >= 4
            }
            else->{
                val playerActivity = owner as PlayerActivity
                val source = data as VSource?
                if (source == null || (playerActivity.viewModel as MovieDetailViewModel).videoDetail.value == null) return
                val playerView = playerActivity.binding as PlayerBinding? ?: return
                val videoPlayer = playerView.player ?: return
                // requestState 0 takes the full path with subtitles, cache lookup and quality
                // options. Any other state plays the source's auto entry directly.
                if ((playerActivity.viewModel as MovieDetailViewModel).requestState == 0) {
                    val uIhelper = playerActivity.viewModel as MovieDetailViewModel
                    val pos = uIhelper.asyncSelectedEpisodeIndex
                    try {
                        // Clamps an out-of-range index: index 5 with 3 episodes posts 2. postValue
                        // applies later, so pos.value still reads 5 in this call. A null index
                        // throws into the outer catch.
                        if (pos.value!! >= (uIhelper.episodeList.value?.size ?: 0)) {
                            pos.postValue((uIhelper.episodeList.value?.size ?: 1) - 1)
                        }
                        val episode = uIhelper.historyList
                        var subtitleInfo: Pair2<Int, List<AppItem>>? = null

                        // Subject entries win over history entries. A throw from either builder is
                        // swallowed and handled as no subtitles.
                        try {
                            // Get subtitle list for the source
                            subtitleInfo = if (!source.subject().isNullOrEmpty()) {
                                AppItem.FACTORY.buildSubjectList(
                                    source.subject()!!.toTypedArray(),
                                    episode
                                )
                            } else {
                                if (episode.isNullOrEmpty().not()) {
                                    AppItem.FACTORY.buildAppList(episode)
                                } else {
                                    null
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                        // Set default subtitle
                        if (subtitleInfo == null) {
                            // Without subtitle data, the player receives a null entry and index
                            // -1.
                            PlaySourceLoader.sendSubtitleResult(uIhelper, videoPlayer, null, -1)
                        } else {
                            uIhelper.sourceList.value = subtitleInfo.second
                            PlaySourceLoader.loadSubtitle(
                                uIhelper,
                                videoPlayer,
                                subtitleInfo.second!![subtitleInfo.first!!]
                            )
                        }

                        val seriesId = uIhelper.videoId
                        // Check if there are multiple seasons
                        val isMultiSeason = (uIhelper.episodesFiltered.getValue()?.size ?: 0) > 1
                        // Season ids are 1-based only when there is more than one filtered season
                        // (index 1 gives 2); single-season titles use 0. episodeId is likewise the
                        // index plus 1.
                        val seasonId = if (isMultiSeason) {
                            (uIhelper.selectedSeasonIndex.value ?: 0) + 1
                        } else {
                            0 // Single season or no season
                        }
                        val episodeId = (pos.value ?: 0) + 1
                        // A completed download for this series, season and episode, if any, goes
                        // into clarity resolution together with a copy of the source map and the
                        // title.
                        val cacheTask = AppDatabase.movieDao()
                            .findCompletedEpisode(seriesId, seasonId, episodeId)
                        val qna = source.source()
                        val info: String = uIhelper.videoDetail.value?.title ?: ""
                        val playSource = ClarityPicker.resolveClarityOptions(cacheTask, LinkedHashMap(qna), info)
                        uIhelper.qualityOptions.value = playSource.second
                        // A cached episode always gets false. Otherwise the value is true unless
                        // playback came from downloads, the same flag that startPlayback receives.
                        if (cacheTask != null){
                            videoPlayer.setUpDown(false)
                        }else{
                            videoPlayer.setUpDown(!uIhelper.isFromDownload)
                        }
                        PlaybackHelper.startPlayback(
                            uIhelper, videoPlayer, playSource.first,
                            if (uIhelper.isFromDownload) false else true
                        )
                    } catch (e: Throwable) {
                        // Any throw in this path, including the non-null assertions above, becomes
                        // error event (true, 1007).
                        uIhelper.errorEvent.postValue(Pair2(true, 1007))
                        LogUtils.d("playEpsUrl :" + e.message)
                    }
                } else {
                    val uIhelper = playerActivity.viewModel as MovieDetailViewModel
                    // A source without an auto entry stores and plays an empty key. A missing
                    // title view passes the string "null" as the title.
                    val defaultQuality = source.source()?.get("auto") ?: ""
                    uIhelper.mDefaultPlayKey = defaultQuality
                    videoPlayer.playUrl(
                        (playerActivity.viewModel as MovieDetailViewModel).mDefaultPlayKey,
                        (playerActivity.binding as PlayerBinding?)?.titleView?.text.toString()
                    )
                }
            }
        }
    }
}
