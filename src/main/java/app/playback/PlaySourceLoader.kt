/*
 * Fetches a playable video source for the selected movie or episode, loads subtitles from a direct
 * link or from a zip that is cached on disk, and fills the episode list for a season.
 * playCurrentEpisode (and getCcData for movies) builds a PlayInfo from the view model's selected
 * season and episode and passes it to requestNewServer. requestNewServer resets shared state and
 * runs VideoPlaySourceFactory on the IO dispatcher. Its callbacks share the object-level fields:
 * onError collects response codes, onSuccess records the accepted source, and onDestroy reads both
 * to report success or failure and then clears sourceReady. Because these fields live on a
 * singleton, each new request overwrites the readiness and error list of the one before it.
 */
package app.playback

import app.binding3.ActivityStack
import app.binding3.ToastUtils
import app.cast.CastController
import app.config2.AnalyticsTracker
import app.config2.AppSettings
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestOnIO
import app.home.MovieDetailViewModel
import app.json.MoshiHelper as JsonHelper
import app.launch.launchInViewModelScope
import app.net.EpisodeRequest
import app.net.repository
import app.storage.CacheDirs
import app.storage.ZipHelper
import com.apkfuns.logutils.LogUtils
import com.k.p.frame.VideoPlaySourceFactory
import com.k.p.frame.callback.MovieCallback
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.ResCodeInfo
import com.k.p.pojo.VSource
import app.ui.PlayerActivity
import app.ui.VideoPlayerView
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import model.AppItem

object PlaySourceLoader {

    /**
     * Most recent code passed to onError, which may be null; onDestroy uses it to choose between
     * the two failure events. requestNewServer does not reset it, so it can carry over from an
     * earlier request.
     */
    var lastResCode: ResCodeInfo? = null
    /**
     * Set only when requestType is 0 and used to compute useTime in onSuccess; onDestroy sets it
     * back to 0, so other request types measure from whatever value is left here.
     */
    var requestStartTime = 0L
    /**
     * Every non-null code reported by onError since the last requestNewServer; the failure event
     * keys them by platform, so a second code from the same platform replaces the first.
     */
    val resCodeErrors = ArrayList<ResCodeInfo>()
    /**
     * True once onSuccess has accepted a source that matches the current selection; onDestroy
     * reads it to decide between success and failure and then resets it.
     */
    var sourceReady = false

    //请求视频
    fun requestNewServer(model: MovieDetailViewModel, playInfo: PlayInfo, requestType: Int) {
        // Only requestType 0, which playCurrentEpisode passes, sends the start event and starts
        // the timer.
        if (requestType == 0) {
            // -1 means a movie or a non-zero model.requestType, and then season and episode are
            // left out of the event; for a series with playInfo.season 2, the params get season 2
            // plus the episode.
            val season = if (model.requestType == 0 && model.isMovie.value == false) playInfo.season else -1
            val params = LinkedHashMap<String, Any>()
            params["series_id"] = model.seriesId
            params["id"] = model.videoId
            if (season >= 0) {
                params["season"] = season
                params["episode"] = playInfo.episode
            }
            AnalyticsTracker.onEvent("get_video_source_" + "count", params)
            requestStartTime = System.currentTimeMillis()
        }
        // Reset before launching so that a platform, readiness flag or error list from the
        // previous request is not reported for this one.
        model.sourcePlatform = ""
        sourceReady = false
        resCodeErrors.clear()
        // 协程段
        model.launchInViewModelScope(Dispatchers.IO) {
            // Stops any running source lookup before starting the new one.
            VideoPlaySourceFactory.stop()
            VideoPlaySourceFactory.getPlaySource(playInfo, object : MovieCallback {
                override fun onSuccess(vSource: VSource, p1: PlayInfo) {
                    //过滤错误视频数据
                    if (model.requestType == 0) {
                        // Drops results for a video or episode that is no longer selected, for
                        // example callbacks from an earlier request that arrive after the user has
                        // switched.
                        if (p1.id.toInt() != model.videoId) {
                            return
                        }
                        if (p1.episodeID > 0) {
                            // The episode id is stored as a string that may be decimal: "12.0"
                            // becomes 12.0 and then 12L. A missing list or index gives "0", which
                            // never equals a positive episodeID, so the result is dropped.
                            var num = model.episodeList.value?.getOrNull(model.selectedEpisodeIndex.value ?: 0)?.id ?: "0"
                            if (p1.episodeID != num.toDouble().toInt().toLong()) {
                                return
                            }
                        }
                    } else {
                        // For a non-zero model.requestType, results are matched on playId instead
                        // of the video and episode ids.
                        if (p1.id != model.playId.toLong()) {
                            //播放id不一致
                            return
                        }
                    }
                    // Set before the source is published so that the later onDestroy reports
                    // success.
                    sourceReady = true
                    model.currentSource.postValue(vSource)
                    videoSource = vSource
                    model.sourcePlatform = vSource.platform()
                    model.lastRequestTime = System.currentTimeMillis()
                    val season = if (model.requestType == 0 && model.isMovie.value == false) playInfo.season else -1
                    val params = LinkedHashMap<String, Any>()
                    params["series_id"] = model.seriesId
                    params["id"] = model.videoId
                    if (season >= 0) {
                        params["season"] = season
                        params["episode"] = playInfo.episode
                    }
                    // Elapsed milliseconds since the request started; a start of 1000 and a
                    // lastRequestTime of 3500 give 2500.
                    params["useTime"] = model.lastRequestTime - requestStartTime
                    params["platform"] = model.sourcePlatform
                    AnalyticsTracker.onEvent("get_video_source_start_to_end_time", params, null)
                }

                override fun onSuccess(p0: VSource) {
                }

                // Final callback of a request. It applies the same filter as onSuccess so that a
                // stale request cannot report an outcome for the current selection.
                override fun onDestroy(p0: PlayInfo) {
                    //过滤错误视频数据
                    if (model.requestType == 0) {
                        if (p0.id.toInt() != model.videoId) {
                            return
                        }
                        if (p0.episodeID > 0) {
                            var num = model.episodeList.value?.getOrNull(model.selectedEpisodeIndex.value ?: 0)?.id ?: "0"
                            if (p0.episodeID != num.toDouble().toInt().toLong()) {
                                return
                            }
                        }
                    } else {
                        if (p0.id != model.playId.toLong()) {
                            //播放id不一致
                            return
                        }
                    }
                    requestStartTime = 0L
                    // The outcome depends only on whether onSuccess accepted a matching source,
                    // not on the collected error codes.
                    val res = if (sourceReady == false) {
                        LogUtils.d("onDestroy失败")
                        "fail"
                    } else {
                        LogUtils.d("onDestroy成功")
                        "success"
                    }
                    if (res == "fail") {
                        // The error event and toast only fire while PlayerActivity is in the activity stack;
                        // the failure analytics below are always sent.
                        if (ActivityStack.containsActivity(PlayerActivity::class.java)) {
                            val resCode = lastResCode
                            // A null code or a code below 200 or above 400 (such as 500) gives
                            // event 1005 and the load-error toast. A code of -1 or a code from 200
                            // to 400 inclusive (such as 300) gives event 1004 and the network
                            // toast.
                            if (resCode?.code != -1
                                && ((resCode?.code ?: 0) < 200
                                || (resCode?.code ?: 0) > 400)) {
                                model.errorEvent.postValue(Pair(false, 1005))
                                ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.video_load_error)
                            } else {
                                model.errorEvent.postValue(Pair(true, 1004))
                                ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.video_load_net)
                            }
                        }
                        val season = if (model.requestType == 0 && model.isMovie.value == false) playInfo.season else -1
                        val params = LinkedHashMap<String, Any>()
                        params["series_id"] = model.seriesId
                        params["id"] = model.videoId
                        if (season >= 0) {
                            params["season"] = season
                            params["episode"] = playInfo.episode
                        }
                        // Each collected code is serialized to JSON under its platform name, so
                        // the failure event carries one entry per platform.
                        resCodeErrors.forEach {
                            val json = JsonHelper.adapter(ResCodeInfo::class.java).toJson(it)
                            params[it.platform] = json
                        }
                        AnalyticsTracker.onEvent("get_video_source_fail", params, null)
                    } else {
                        val season = if (model.requestType == 0 && model.isMovie.value == false) playInfo.season else -1
                        // The map returned by source() of the accepted source is serialized for
                        // the success event.
                        val sourceJson: String = JsonHelper.adapter(Map::class.java).toJson(videoSource?.source())
                        val platform = videoSource?.platform() ?: ""
                        val params = LinkedHashMap<String, Any>()
                        params["series_id"] = model.seriesId
                        params["id"] = model.videoId
                        if (season >= 0) {
                            params["season"] = season
                            params["episode"] = playInfo.episode
                        }
                        if (res == "fail") {
                            params["error_data"] = sourceJson
                        } else {
                            params["success_data"] = sourceJson
                            params["platform"] = platform
                        }
                        // In this branch res is "success", so the event is
                        // get_video_source_success.
                        AnalyticsTracker.onEvent("get_video_source_" + res, params)
                    }
                    // Cleared so that a later onDestroy without a matching onSuccess reports
                    // failure.
                    sourceReady = false
                }

                override fun onError(code: ResCodeInfo?, msg: String?) {
                    LogUtils.d("onError:" + JsonHelper.adapter(ResCodeInfo::class.java).toJson(code))
                    // Null codes are not collected, but they still overwrite lastResCode below.
                    code?.apply {
                        resCodeErrors.add(code)
                    }
                    lastResCode = code
                }

                // A thrown error is only logged; it changes neither sourceReady nor the collected
                // codes.
                override fun onError(e: Throwable?) {
                    LogUtils.d("Throwable:" + e?.message)
                    e?.printStackTrace()
                }

                override fun onDestroy() {
                }
            }, null, null)
        }
    }

    //加载字幕
    fun loadSubtitle(model: MovieDetailViewModel, player: VideoPlayerView, mapObj: AppItem) {
        //设置播放路径
        var url = mapObj.path
        // The subtitle path is stored on the model and URL-encoded into the cast subtitle address
        // below.
        model.url = url
        var languageName: String = mapObj.title
        // Cast subtitle data is updated only when mediaType is 0 or equals this video's id.
        if (CastController.mediaType == 0 || CastController.mediaType == model.videoId) {
            CastController.subtitleName = languageName
            CastController.subtitleUrl = "https://www.subs.example/movie/getMovieSubUrl?url=${
                URLEncoder.encode(model.url, "UTF-8")
            }&format=.vtt"
            LogUtils.i(
                "subtitleUrl = ${CastController.subtitleUrl}"
            )
        }
        // Matches ".zip" anywhere in the path, ignoring case; any other path goes straight to the
        // player.
        var isZip: Boolean = url.contains(".zip", true)
        if (!isZip) {
            sendSubtitleResult(model, player, url, 3)
            AppSettings.selectLang = mapObj.title
        } else {
            var videoTitle: String = model.videoDetail.value?.title + model.videoDetail.value?.movieId
            var seasonNum: String = "/sn${model.selectedSeasonIndex.value}_eps${model.selectedEpisodeIndex.value}"
            var language: String = languageName
            // Cache path is title plus movieId, then season and episode index, then language:
            // title "Foo", movieId 7, season 0, episode 3 and "English" give
            // "Foo7/sn0_eps3/English". With no videoDetail both parts read "null".
            var saveDir = "${videoTitle}${seasonNum}/${language}"
            var cacheDir = "${CacheDirs.cacheRoot}/${saveDir}"
            var aeee = File(cacheDir)
            // The cache is checked only if the directory already exists; otherwise the zip is
            // downloaded.
            if (aeee.exists()) {
                // 缓存目录不存在、没有时间戳文件或已过期时重新下载
                var isFileTimeout = true
                var fileTime: File = CacheDirs.ensureSubDir(saveDir)
                if (fileTime.exists()) {
                    // The first .txt file's name is the timestamp in milliseconds written after a
                    // successful extraction; if there is none, isFileTimeout stays true and the
                    // zip is downloaded again.
                    var fileList: Array<File> = fileTime.listFiles()
                    var fileTxtName: String = ""
                    for (file in fileList) {
                        if (file.isFile && file.name.endsWith(".txt", true)) {
                            fileTxtName = file.name
                            break
                        }
                    }
                    if (fileTxtName.isNotEmpty()) {
                        var indexOfSuffix = fileTxtName.indexOf(".txt")
                        if (indexOfSuffix != -1) {
                            fileTxtName = fileTxtName.substring(0, indexOfSuffix)
                        }
                        // The cache expires after updateLanguageTime hours; 24 gives 86,400,000
                        // ms. An expired directory is deleted and downloaded again. A .txt name
                        // that is not a number throws from toLong.
                        if (System.currentTimeMillis() - fileTxtName.toLong() > AppSettings.updateLanguageTime * 60 * 60 * 1000
                        ) {
                            fileTime.deleteRecursively()
                        } else {
                            isFileTimeout = false
                        }
                    }
                }
                // The cache is still fresh, so the first subtitle file found there is used.
                if (!isFileTimeout) {
                    var lcl: File = CacheDirs.ensureSubDir(saveDir)
                    var filepath: String = findSubtitleFile(lcl, languageName)
                    sendSubtitleResult(model, player, filepath, 6)
                    return
                }
            }
            var saveLrc = CacheDirs.ensureSubDir(saveDir)
            // Downloads to "<dir>/<title>.zip". The first lambda handles a failed download, the
            // progress lambda is ignored, and the last lambda receives the file and extracts it.
            model.launchInViewModelScope {
                repository.downloadZip(mapObj.path, "${saveLrc}/${mapObj.title}.zip", {
                    player.setSubtitle("")
                    ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.video_sub_fail)
                }, { _, _, _ -> }, {
                    var success = false
                    // Any exception during extraction is swallowed and treated the same as an
                    // extraction that returns false.
                    try {
                        success = ZipHelper.extract(it, "${CacheDirs.ensureSubDir(saveDir)}/")
                    } catch (t: Throwable) {
                    }
                    if (success) {
                        // Writes the timestamp file that the freshness check above reads on later
                        // calls.
                        File("${CacheDirs.cacheRoot}/${saveDir}", "${System.currentTimeMillis()}.txt").createNewFile()
                        var filepath: String = findSubtitleFile(saveLrc, mapObj.title)
                        sendSubtitleResult(model, player, filepath, 5)
                    } else {
                        player.setSubtitle("")
                        ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.video_sub_fail)
                    }
                })
            }
        }
    }

    //获取字幕数据
    fun getCcData(model: MovieDetailViewModel) {
        // Movies play at once; series first fetch caption data with 1-based numbers, so season
        // index 0 and episode index 2 request season 1, episode 3. The !! calls throw if either
        // index is unset.
        if (model.isMovie.value == true) {
            playCurrentEpisode(model)
        } else {
            model.launchRequestOnIO({
                repository.getCcData(
                    EpisodeRequest(
                        model.videoId,
                        model.selectedSeasonIndex.value!! + 1,
                        model.selectedEpisodeIndex.value!! + 1,
                    )
                )
            }) {
                onSuccess = CcDataSuccessHandler(model)
                onError = CcDataErrorHandler(model)
            }
        }
    }

    //更新剧集列表
    fun updateEpisodeData(episodeIndex: Int, model: MovieDetailViewModel) {
        val errorEvent = model.errorEvent
        val selectedSeasonIndexLv = model.selectedSeasonIndex// 剧季
        // Season mode is turned off first; it is turned back on only when the selected season
        // turns out to be empty.
        model.isSeasonMode.postValue(false)
        val seasonListData = model.episodesFiltered
        var _selectedEpisodeIndex = model.selectedEpisodeIndex
        var episodeListData = model.episodeList
        try {
            //过滤
            if (seasonListData.value.isNullOrEmpty()) {
                return
            }
            //有缓存集数
            var cache = model.episodeCache
            // Lists are cached per season index and reused. While a source switch is pending, the
            // first episode is checked and selected, and the switch flag is cleared.
            if (!cache.isNullOrEmpty()) {
                if (!cache[episodeIndex].isNullOrEmpty()) {
                    if (model.sourceSwitching) {//切换源
                        cache[episodeIndex]!!.run {
                            this[0].checked = true
                            _selectedEpisodeIndex.postValue(0)
                        }
                        model.sourceSwitching = false
                    }
                    episodeListData.postValue(cache[episodeIndex])
                    return
                }
            }

            //初始剧集
            val appItems = seasonListData.value?.run {
                get(episodeIndex)
            }?.list
            // For an empty season, the shown list is cleared if it is the selected season. Before
            // the first load this posts error 1006; after it, the selected season switches to
            // season mode.
            if (appItems.isNullOrEmpty()) {
                if (selectedSeasonIndexLv.value != null && episodeIndex == selectedSeasonIndexLv.value!!) {
                    episodeListData.postValue(null)
                }
                //过滤源
                if (!model.seasonLoad) {
                    errorEvent.postValue(Pair(true, 1006))
                    return
                } else if (selectedSeasonIndexLv.value != null && episodeIndex == selectedSeasonIndexLv.value!!) {
                    model.isSeasonMode.postValue(true)
                    return
                }
                return
            }

            //初始视频
            if (!model.seasonLoad) {
                // On the first load the remembered playItem is checked, falling back to the first
                // item when it is out of range: playItem 5 with 3 items checks item 0.
                if (model.playItem < appItems.size) {
                    appItems[model.playItem].checked = true
                } else {
                    appItems[0].checked = true
                }
            }

            //更新集数
            if (selectedSeasonIndexLv.value != null && episodeIndex == selectedSeasonIndexLv.value!!) {
                // Posted only for the selected season, so that loading any other season leaves the
                // displayed list unchanged.
                episodeListData.postValue(appItems)
            }

            //集数
            cache!!.put(episodeIndex, appItems as MutableList<AppItem>)

            //记忆集数
            if (!model.seasonLoad) {
                if (model.playItem < appItems.size) {
                    _selectedEpisodeIndex.postValue(model.playItem)
                } else {
                    _selectedEpisodeIndex.postValue(0)
                }
                // After the first load, later calls no longer reset the checked item or the
                // selected index.
                model.seasonLoad = true
            }
            model.sourceSwitching = false
        } catch (  e: Exception) {
            // Any exception is handled the same way as an empty season.
            if (!model.seasonLoad) {
                errorEvent.postValue(Pair(true, 1006))
            } else if (selectedSeasonIndexLv.value != null && episodeIndex == selectedSeasonIndexLv.value!!) {
                model.isSeasonMode.postValue(true)
            }
        }
    }

    //播放视频
    fun playCurrentEpisode(model: MovieDetailViewModel) {
        // Missing season or episode data gives number and id 0 and null names.
        val playInfo = PlayInfo().apply {
            id = model.videoId.toLong()
            //剧季
            season = model.seasonInfo?.seasons?.getOrNull(model.selectedSeasonIndex.value ?: 0)?.num ?: 0

            //集数
            episode = model.episodeList.value?.getOrNull(model.selectedEpisodeIndex.value ?: 0)?.num ?: 0
            seasonID = model.seasonInfo?.seasons?.getOrNull(model.selectedSeasonIndex.value ?: 0)?.id ?: 0
            ssName = model.seasonInfo?.seasons?.getOrNull(model.selectedSeasonIndex.value ?: 0)?.name
            epName = model.episodeList.value?.getOrNull(model.selectedEpisodeIndex.value ?: 0)?.name
            // The id is parsed the same way as in the onSuccess filter, so the two values compare
            // equal.
            episodeID = (model.episodeList.value?.getOrNull(model.selectedEpisodeIndex.value ?: 0)?.id ?: "0")
                .toDouble().toInt().toLong()
        }
        // requestType 0 turns on the start analytics and timing in requestNewServer.
        requestNewServer(model, playInfo, 0)
    }

    //加载多语言单个
    fun findSubtitleFile(pathFile: File, title: String): String {
        // Takes the first .srt, .vtt or .ass file. With none, or with no directory, the returned
        // path ends in "/" after the directory.
        var subtitleName: String = ""
        if (pathFile.exists()) {
            var fileList: Array<File> = pathFile.listFiles()
            for (file in fileList) {
                if (file.isFile && (file.name.endsWith(".srt", true) || file.name.endsWith(".vtt", true) || file.name.endsWith(".ass", true))) {
                    subtitleName = file.name
                    break
                }
            }
        }
        var filepath: String = "$pathFile/$subtitleName"
        // Records the language title as the selected subtitle language on every call, whether or
        // not a file was found.
        AppSettings.selectLang = title
        return filepath
    }

    /**
     * Last source accepted by onSuccess and read by onDestroy for the success event;
     * requestNewServer does not clear it.
     */
    var videoSource: VSource? = null

    //返回字幕
    fun sendSubtitleResult(model: MovieDetailViewModel, player: VideoPlayerView, str: String?, code: Int) {
        // The player view is updated on the Main dispatcher, whichever thread calls this.
        model.launchInViewModelScope(Dispatchers.Main) {
            player.setSubtitle(str)
        }
    }
}
