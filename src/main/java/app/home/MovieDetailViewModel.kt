package app.home

import app.list.ActorAdapter as ActorListAdapter
import app.home.MovieAdapter as ActorWorksAdapter
import app.list.ChannelAdapter
import app.list.EpisodeAdapter
import app.list.FunLiveAdapter as RelatedAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import kotlinx.coroutines.flow.collectLatest
import androidx.paging.PagingData
import api.ApiRepository
import app.home.BaseViewModel
import com.apkfuns.logutils.LogUtils
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.utils.MUtils
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.VSource
import app.ui.VideoPlayerView
import app.json.MoshiHelper
import app.net.GetVideoPartSuspend
import app.net.Repository
import manager.AppPreferences
import manager.EventReporter
import manager.LanguageManager
import model.AvatarInfo
import model.Movie
import model.AppItem
import model.SeasonList
import model.Subtitle
import model.CatalogItem
import model.WatchRecord
import app.playback.PlaybackHelper
import app.playback.PlaySourceLoader
import app.coroutine.launchRequestOnIO
import tools.HashUtils
import tools.LiveDataUtils
import app.binding3.NonNullLiveData
import app.binding3.ToastUtils
import java.util.ArrayList
import java.util.LinkedHashMap

class MovieDetailViewModel : BaseViewModel() {

    @JvmField var startTime = 0L
    var pageSize = 0
    var requestState = 0
    var videoId = 0
    var playPosition = 0L
    var hasReportedPlay = false
    var lastSeekTime = 0L
    var seasonInfo: SeasonList? = null
    var seekOffset = 0L
    var pageNo = 0
    var selectedSpeed: Subtitle? = null
    var episodeProgress = 0
    var fromDownload = false
    var isLooping = false
    /**
     * Null means the duration is not known yet.
     */
    var totalDuration : Long? = null
    var currentSeason = 0
    var currentEpisode = 0
    var watchedDuration = 0L
    var isPlayerReady = false
    var lastPlayTime = 0L
    var isRecommendShown = false
    var isSeasonLoaded = false
    var bufferStartTime = 0L
    var lastBufferTime = 0L
    var bufferCount = 0
    var errorCount = 0
    var isPaused = false
    var episodeIndex = 0
    val isPlaying get() = isEmptyLive
    var channelTotal = 0

    val isCollected = MutableLiveData<Boolean>()
    val isFavorite = MutableLiveData<Boolean>()
    val isDetailVisible = MutableLiveData(true)
    val selectedEpisode = MutableLiveData(0)
    val selectedSeason = MutableLiveData(0)
    val isSeasonMode = MutableLiveData(false)
    val isMovie = MutableLiveData(false)
    val isLoadingCover = MutableLiveData(false)
    @JvmField val listItems = MutableLiveData<List<Any>>()
    @JvmField val sourceList = MutableLiveData<List<AppItem>>()
    val historyList = ArrayList<AppItem>()
    @JvmField val isSubscribed = MutableLiveData(false)
    @JvmField val isFollowing = MutableLiveData(false)
    val speedOptions = MutableLiveData<List<Subtitle>>()
    val qualityOptions = MutableLiveData<List<Subtitle>>()
    val selectedActorList = ArrayList<Any>()
    val videoDetail = MutableLiveData<Movie>()
    val currentSource = MutableLiveData<VSource>()
    val errorEvent = MutableLiveData<Pair<Boolean, Int>>()
    val autoPlayEnabled = NonNullLiveData(AppPreferences.autoPlay)
    val isReminderSubscribed = NonNullLiveData(false)
    val titleText = isReminderSubscribed.map {
        if (it) LanguageManager.instance.video_hd_reminder_btn_unsubscribe
        else LanguageManager.instance.video_hd_reminder_btn_subscribe
    }
    val episodesFiltered = MutableLiveData<List<AppItem>>()
    val episodeList = MutableLiveData<List<AppItem>>()
    val episodeCache = LinkedHashMap<Int, List<AppItem>>()
    /**
     * -1 means no season has been shown yet.
     */
    var lastSeasonIndex = -1
    var lastKey = ""
    val episodeAdapter by lazy { EpisodeAdapter("frgEpisodes") }
    val showCover = MutableLiveData(false)
    var playUrl = ""
    var downloadPath = ""
    val mainEpisodeAdapter by lazy { EpisodeAdapter("mainBtEpisodes") }
    val channelAdapter by lazy { ChannelAdapter() }
    val repository = Repository
    val seasonList = MutableLiveData<List<Movie>>()
    val isDownloadingLive = MutableLiveData(false)
    val isEmptyLive = MutableLiveData(false)
    /**
     * Computed once per ViewModel from the device id and creation time, so every report from this
     * screen carries the same value.
     */
    val seriesId = HashUtils.hash(AppPreferences.deviceId + System.currentTimeMillis())
    var channelKey = ""
    val isActorLoading = MutableLiveData(AppPreferences.actorLoadingEnabled)
    val actorListAdapter by lazy { ActorListAdapter().apply { onItemClick = clickListener } }
    val recommendList = MutableLiveData<List<AvatarInfo>>()
    val isLoadingMore = MutableLiveData(false)
    @JvmField val selectedActor = MutableLiveData<AvatarInfo>()
    @JvmField val actorAdapter = ActorWorksAdapter()
    val relatedAdapter = RelatedAdapter()
    val relatedVideos = MutableLiveData<List<CatalogItem>>()
    val toastMessage = MutableLiveData<String>()
    val channelIndex = MutableLiveData(-1)
    var sourceUrl = ""
    var channelPage = 1
    val commentCount = MutableLiveData<Boolean>()
    val followedFlag = MutableLiveData<Boolean>()
    val actorFlag = MutableLiveData(false)
    val seasonSelectedFlag = MutableLiveData(false)
    val bufferList = ArrayList<WatchRecord>()
    var platform = ""

    /**
     * The actor panel opens even when sf is null; the toast then stands in for the works list.
     */
    @SuppressLint("NotifyDataSetChanged")
    val clickListener: (View, AvatarInfo?, Int) -> Unit = { _, sf, _ ->
        selectedActor.value = sf
        showActors(true)
        if (sf != null) {
            launch(block = ActorWorksTask(sf.id, this, null))
        } else {
            ToastUtils.show(0, LanguageManager.instance.c_no_data)
        }
    }

    init {
        val episodeClickListener: (View, AppItem?, Int) -> Unit = { _, _, position ->
            selectEpisode(position)
        }
        // Tapping the already-selected related item is ignored; any other tap switches videoId to
        // it and reloads its detail. A null item sets videoId to 0.
        val relatedClickListener: (View, CatalogItem?, Int) -> Unit = { _, xp, position ->
            if (xp != null && xp.isSelected) {
                LogUtils.d("Can't choose yourself")
            } else {
                relatedVideos.value?.forEach { it.isSelected = false }
                relatedVideos.value?.get(position)?.isSelected = true
                relatedAdapter.notifyDataSetChanged()
                videoId = xp?.id ?: 0
                showCover.value = true
                hasReportedPlay = true
                loadMovieData()
            }
        }
        // 1.0X is the checked default.
        speedOptions.value = listOf(
            Subtitle("2.0X"),
            Subtitle("1.5X"),
            Subtitle("1.25X"),
            Subtitle("1.0X", isChecked = true),
            Subtitle("0.75X")
        )
        mainEpisodeAdapter.onItemClick = episodeClickListener
        relatedAdapter.onItemClick = relatedClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectEpisode(index: Int) {
        // A null episode list lets only index 0 through, which resets state but marks nothing
        // selected; an empty list rejects every index.
        if (index < 0 || index > (episodeList.value?.lastIndex ?: 0)) return
        if (episodeList.value?.getOrNull(index)?.isSelected == true) {
            LogUtils.d("Can't choose yourself")
            return
        }
        // Clear the selection left in the previously shown season
        if (lastSeasonIndex != selectedSeason.value) {
            // lastSeasonIndex starts at -1, so the first selection finds nothing cached to clear.
            episodeCache[lastSeasonIndex]?.forEach { it.isSelected = false }
        }
        lastSeasonIndex = selectedSeason.value ?: 0
        episodeList.value?.forEach { it.isSelected = false }
        // resetState runs before selectedEpisode changes, so the buffer report it flushes is
        // tagged with the episode that was playing, not the newly chosen one.
        resetState()
        episodeList.value?.get(index)?.isSelected = true
        mainEpisodeAdapter.notifyDataSetChanged()
        episodeAdapter.notifyDataSetChanged()
        selectedEpisode.value = index
    }

    fun requestPlayInfo(type: String) {
        try {
            // handlePlay reports "retry" itself before calling here, so skipping it avoids a
            // second report; if reporting throws, no play request is made.
            if (type != "retry") {
                EventReporter.reportSource(seriesId, videoId, type, remark = "new server")
            }
        } catch (e: kotlin.Throwable) {
            LogUtils.d(" CancellationException " + e.message)
            return
        }
        try {
            LogUtils.d("isMovie："+isMovie.value)
            // Movies skip the seasons request and start playing by id alone, from position 0.
            if (isMovie.value == true) {
                val info = PlayInfo()
                info.id = videoId.toLong()
                PlaySourceLoader.requestNewServer(this, info, 0)
                return
            }
            launchRequestOnIO({ Repository.request(GetVideoPartSuspend(videoId)) }, ServiceRequestHandler(this))
        } catch (e: kotlin.Throwable) {
            LogUtils.d(" CancellationException " + e.message)
        }
    }

    fun toggleCollect() {
        val detail = videoDetail.value ?: return
        if (isCollected.value == true) {
            isCollected.value = false
            AppDatabase.instance.ddoDao().deleteMovie(detail)
        } else {
            // The flag flips before the database write; only collecting logs an event.
            isCollected.value = true
            AppDatabase.instance.ddoDao().collectMovie(detail)
            EventReporter.logEvent("collect", mapOf(Pair("video_id", videoId)))
        }
    }

    fun loadMovieData() {
        launchRequestOnIO({ ApiRepository.queryMovieData(videoId) }) {
            onSuccess = MovieDataSuccessHandler(this@MovieDetailViewModel)
            onError = MovieDataErrorHandler(this@MovieDetailViewModel)
        }
    }

    fun selectSource(player: VideoPlayerView, index: Int) {
        // Requires sourceList to be set and index within it; resetState sets the list to null.
        if (sourceList.value!![index].isSelected) {
            LogUtils.d("Can't choose yourself")
            return
        }
        sourceList.value!!.forEach { it.isSelected = false }
        sourceList.value!![index].isSelected = true
        PlaySourceLoader.loadSubtitle(this, player, sourceList.value!![index])
    }

    fun handlePlay(player: VideoPlayerView?) {
        player?.resetPlayer()
        if (requestState == 0) {
            EventReporter.reportSource(seriesId, videoId, "retry", remark = "new server")
            if (videoDetail.value != null) {
                if (isMovie.value == false && !episodeList.value.isNullOrEmpty()) {
                    try {
                        PlaySourceLoader.playCurrentEpisode(this)
                    } catch (e: kotlin.Throwable){
                        // Episode playback failures become an error event instead of an exception;
                        // postValue delivers it on the main thread.
                        errorEvent.postValue(Pair(true, 10031))
                    }
                    return
                }
                requestPlayInfo("retry")
            } else {
                loadMovieData()
            }
        } else {
            // Limits reportRetry to once while hasReportedPlay stays true; choosing a related
            // video sets it, so that load reports no retry.
            if (!hasReportedPlay) {
                EventReporter.reportRetry(videoId, seriesId, "retry")
                hasReportedPlay = true
            }
            // A known source URL is replayed directly; otherwise the detail is reloaded behind the
            // cover.
            if (videoDetail.value != null && sourceUrl.isNotEmpty()) {
                player?.playUrl(sourceUrl, videoDetail.value?.title)
            } else {
                videoId = videoId
                showCover.value = true
                hasReportedPlay = true
                loadMovieData()
            }
        }
    }

    fun showActors(show: Boolean) {
        isLoadingMore.value = show
        if (!show) {
            // submitData suspends, so it runs in a coroutine; clearing the pages keeps the
            // previous actor's works from showing on the next open.
            launch { actorAdapter.submitData(PagingData.empty()) }
        }
    }

    fun setEmptyState(value: Boolean) {
        isEmptyLive.value = value
    }

    fun initPlayback(player: VideoPlayerView?, vId: Int, season: Int, episode: Int, fromDl: Boolean) {
        videoId = vId
        // With requestState other than 0, only the detail is loaded if missing; download playback
        // and history resume are skipped.
        if (requestState != 0) {
            if (videoDetail.value == null) {
                loadMovieData()
            }
            return
        }
        fromDownload = fromDl
        val db = AppDatabase.instance
        val sg = db.ddoDao().getById(vId)
        if (fromDl) {
            // Download records use 1-based season and episode, the player state 0-based: season 2,
            // episode 3 becomes 1 and 2. A season below 1 is kept as is. The lookup below still
            // uses the 1-based values.
            currentSeason = if (season < 1) season else season - 1
            currentEpisode = episode - 1
            val downBean = db.movieDao().findCompletedEpisode(vId, season, episode)
            if (downBean != null) {
                (player as VideoPlayerView).setUpDown(false)
                val filePath = if (downBean.url.orEmpty().endsWith(".mp4", true)) {
                    "file://${MUtils.getSaveFileDirName(downBean.downloadUrl)}/${downBean.name}.mp4"
                } else {
                    M3U8Downloader.getInstance().getM3U8Path(downBean.downloadUrl)
                }
                PlaybackHelper.startPlayback(
                    this,
                    player,
                    Subtitle(
                        downBean.clarity.orEmpty(),
                        downBean.name.orEmpty(),
                        url = filePath
                    ),
                    true
                )
            }
        } else if (sg != null) {
            currentSeason = sg.seasonsTv
            currentEpisode = sg.episodesTv
        }
        // The stored duration is taken even when starting from a download.
        if (sg != null) {
            totalDuration = sg.progress
        }
        getLikeMovies()
        if (videoDetail.value == null) {
            loadMovieData()
        }
    }

    fun resetState() {
        // Flushes buffer samples first, while playUrl and the selection still describe the stream
        // they were collected on; clearing first would report an empty URL.
        reportBufferInfo(0)
        bufferStartTime = 0
        lastBufferTime = 0
        bufferCount = 0
        errorCount = 0
        fromDownload = false
        sourceList.value = null
        isSeasonLoaded = false
        totalDuration = null
        isPaused = false
        playUrl = ""
        episodeProgress = 0
    }

    fun toggleAutoPlay() {
        autoPlayEnabled.value = !autoPlayEnabled.value
        AppPreferences.autoPlay = autoPlayEnabled.value
    }

    fun reportBufferInfo(bufferLong: Int) {
        val list = bufferList
        if (list.isNotEmpty() && requestState == 0) {
            val bufferJson = MoshiHelper.listAdapter(WatchRecord::class.java).toJson(list)
            val bufferSize = list.size
            // Season and episode are only reported for series; -1 leaves them out
            val season = if (requestState == 0 && isMovie.value == false) {
                // A season index outside the list reports season 0.
                seasonInfo?.seasons?.getOrNull(selectedSeason.value ?: 0)?.season ?: 0
            } else {
                -1
            }
            val episode = episodeList.value?.getOrNull(selectedEpisode.value ?: 0)?.episode ?: 0
            val params = LinkedHashMap<String, Any>().apply {
                put("series_id", seriesId)
                put("id", videoId)
                if (season >= 0) {
                    put("season", season)
                    put("episode", episode)
                }
                put("bufferJson", bufferJson)
                put("bufferSize", bufferSize)
                put("bufferLong", bufferLong)
                put("platform", platform)
                put("playUrL", playUrl)
            }
            EventReporter.postEvent("get_video_source_buffer", params, null)

            // Cleared only after posting, so each sample is sent once; samples are kept while
            // requestState is not 0.
            list.clear()
        }
    }

    fun getChannelList(type: Int) {
        // Type 0 restarts at page 1; any other value moves the page by that amount, so type 1 from
        // page 3 requests page 4 and type -1 requests page 2.
        if (type == 0) {
            channelPage = 1
        } else {
            channelPage += type
        }
        launchRequestOnIO({ ApiRepository.getChannelList(channelIndex.value ?: 0, videoId, channelPage) }) {
            onSuccess = ChannelListSuccessHandler(type, this@MovieDetailViewModel)
            onError = ChannelListErrorHandler(this@MovieDetailViewModel)
            onComplete = ChannelListCompleteHandler(type, this@MovieDetailViewModel)
        }
    }

    fun getLikeMovies() {
        // Copied before launching so the request keeps the id it started with; an id of 0 or below
        // makes no request.
        val vId = this.videoId
        if (vId > 0) {
            LiveDataUtils.update(isDownloadingLive, false)
            launchRequestOnIO({ ApiRepository.getLikeMovies(vId) }) {
                onSuccess = LikeMoviesSuccessHandler(this@MovieDetailViewModel)
                onError = LikeMoviesErrorHandler(this@MovieDetailViewModel)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    // Members under the names the player screen and the playback helpers use.

    /** 0 plays titles and episodes, any other value a live channel ([requestState]). */
    var playType: Int
        get() = requestState
        set(value) {
            requestState = value
        }

    /** [requestState] under the playback helpers' name. */
    var requestType: Int
        get() = requestState
        set(value) {
            requestState = value
        }

    /** The season tab shown ([selectedSeason]). */
    val selectedSeasonIndex: MutableLiveData<Int> get() = selectedSeason

    /** The episode playing ([selectedEpisode]). */
    val selectedEpisodeIndex: MutableLiveData<Int> get() = selectedEpisode

    /** The season whose episode is playing ([lastSeasonIndex]). */
    var currentSeasonIndex: Int
        get() = lastSeasonIndex
        set(value) {
            lastSeasonIndex = value
        }

    /** The platform of the source playing ([platform]). */
    var sourcePlatform: String
        get() = platform
        set(value) {
            platform = value
        }

    /** Whether the episode list was already built for this title ([isSeasonLoaded]). */
    var seasonLoad: Boolean
        get() = isSeasonLoaded
        set(value) {
            isSeasonLoaded = value
        }

    /** The remembered episode to select once the list is built ([currentEpisode]). */
    var playItem: Int
        get() = currentEpisode
        set(value) {
            currentEpisode = value
        }

    /** The subtitle track loaded last (its path). */
    var url = ""

    /** The id a live source lookup was made for. */
    var playId = 0

    /** When the last source was accepted (ms). */
    var lastRequestTime = 0L

    /** The report id of the current play (md5 of device id and start time). */
    var lastPlatform = ""

    /** The episode index played last; -1 = none. */
    var lastEpisodeIndex = -1

    /** Whether the source has started playing (set once prepared); progress is saved only then. */
    var hasNextEpisode = false

    /** Whether the screen is paused (playback started then is paused at once). */
    var isResumed = false

    /** Set while the source of the same episode is being switched. */
    var sourceSwitching = false

    /** Titles like this one, played next when the last episode ends. */
    val nextMovies = MutableLiveData<List<Movie>?>()

    /** [getLikeMovies] under the playback helpers' name. */
    fun loadLikeMovies() = getLikeMovies()

    /** The live channels shown beside the player (the same LiveData as [relatedVideos]). */
    @JvmField val commentList: MutableLiveData<List<CatalogItem>> = relatedVideos

    /** The adapter of [commentList] ([relatedAdapter]). */
    val speedAdapter get() = relatedAdapter

    /** The subtitle tracks of [historyList] (title, file path), as options of the player's track sheet. */
    val subtitleOptions: List<Subtitle>
        get() = historyList.filterIsInstance<AppItem>().map { Subtitle(label = it.title, title = it.title, path = it.path, checked = it.checked) }

    /** The subtitle tracks the player's track sheet shows (filled from [historyList] when it opens). */
    @JvmField val itemList = MutableLiveData<List<AppItem>>()

    // Further names the player screen (PlayerActivity) and its observers use.

    /** The title on screen ([videoDetail]). */
    val selectedVideo: MutableLiveData<Movie> get() = videoDetail

    /** [loadMovieData] under the player screen's name. */
    fun loadVideoInfo() = loadMovieData()

    /** [getLikeMovies] under the player screen's name: the titles played after this one. */
    fun loadData() = getLikeMovies()

    /** Set when the next season starts after the last episode ([sourceSwitching]). */
    var switchingSeason: Boolean
        get() = sourceSwitching
        set(value) {
            sourceSwitching = value
        }

    /** The episode a newly selected season starts with ([playItem]). */
    var seasonStartEpisode: Int
        get() = playItem
        set(value) {
            playItem = value
        }

    /** Whether the episode list of the season was built ([isSeasonLoaded]). */
    var seasonLoaded: Boolean
        @JvmName("seasonLoadedOf") get() = isSeasonLoaded
        @JvmName("seasonLoadedTo") set(value) {
            isSeasonLoaded = value
        }

    /** The position played (ms), saved as the title's progress ([watchedDuration]). */
    var currentPosition: Long
        get() = watchedDuration
        set(value) {
            watchedDuration = value
        }

    /** The length of what plays (ms), saved with the progress ([lastPlayTime]). */
    var duration: Long
        get() = lastPlayTime
        set(value) {
            lastPlayTime = value
        }

    /** The last non-zero position played (ms) ([playPosition]). */
    var lastPosition: Long
        get() = playPosition
        set(value) {
            playPosition = value
        }

    /** How much of the video has played, in percent. */
    var progressPercent = 0

    /** The upper end of the last progress bucket reported (play_progress_N); 0 = none yet. */
    var reportedProgress = 0

    /** The report id of the current play ([lastPlatform]). */
    val progressEventId: String get() = lastPlatform

    /**
     * Set once playback may go on without the share-unlock dialog: the check was skipped for
     * this title, or the user shared from the dialog.
     */
    var shareChecked = false

    /** [shareChecked] under the share dialog's name: set when the user shares, cleared for the VIP page. */
    var unlockByShare: Boolean
        get() = shareChecked
        set(value) {
            shareChecked = value
        }

    /** When the play source arrived (ms), for get_video_source_end_to_play_time ([lastRequestTime]). */
    var sourceLoadedTime: Long
        get() = lastRequestTime
        set(value) {
            lastRequestTime = value
        }

    /** The live channel's title (intent extra liveTitle). */
    val liveTitle = MutableLiveData<String?>()

    /** True while the screen is in portrait. */
    val isFirstLoad = MutableLiveData(true)

    /** The actor works panel ([isLoadingMore], opened by [showActors]). */
    val recommendPanelShown: MutableLiveData<Boolean> get() = isLoadingMore

    /** The source panel below the player. */
    val resolutionPanelShown = MutableLiveData(false)

    /** The episode panel below the player. */
    val speedPanelShown = MutableLiveData(false)

    /** Play errors as (whether to show the retry layout, code) ([errorEvent]). */
    val detailState: MutableLiveData<Pair<Boolean, Int>> get() = errorEvent

    /** True while the captions are turned off ([isSubscribed]). */
    val videoState: MutableLiveData<Boolean> get() = isSubscribed

    /** The "auto" URL of a live source, replayed on retry ([sourceUrl]). */
    var defaultPlayKey: String
        get() = sourceUrl
        set(value) {
            sourceUrl = value
        }

    /** [defaultPlayKey] under its other name. */
    var mDefaultPlayKey: String
        get() = sourceUrl
        set(value) {
            sourceUrl = value
        }

    /** The episode playing ([selectedEpisode]). */
    val asyncSelectedEpisodeIndex: MutableLiveData<Int> get() = selectedEpisode

    /** The subtitle file loaded last, handed to external cast apps ([url]); null when none. */
    val subtitleUrl: String? get() = url.ifEmpty { null }

    /** The title on screen ([videoDetail]). */
    val movieDetailLiveData: MutableLiveData<Movie> get() = videoDetail

    /** Whether a downloaded copy plays ([fromDownload]). */
    val isFromDownload: Boolean get() = fromDownload

    /** The subtitle tracks of the source playing ([sourceList]). */
    val subtitleList: MutableLiveData<List<AppItem>> get() = sourceList

    /** Seconds left of the ad count-down before the video; negative hides it. */
    val adState = MutableLiveData(-1)

    /** Set while the screen reloads for a new title (onNewIntent). */
    val reloading = MutableLiveData(false)

    /** The actor works list ([actorAdapter]). */
    val recommendAdapter get() = actorAdapter

    /** The episode list of the episode panel ([episodeAdapter]). */
    val resolutionAdapter get() = episodeAdapter

    /** The "you may also like" list of the actor works panel: it shows [nextMovies]. */
    val relatedLoader by lazy {
        app.list.MovieAdapter().also { adapter ->
            launch { nextMovies.asFlow().collectLatest { adapter.submitData(PagingData.from(it.orEmpty())) } }
        }
    }

    /** The caption lines of the subtitle loaded, for the caption list dialog. */
    val ccList = ArrayList<Subtitle>()

    /** Whether leaving the screen first shows the share tips. */
    val showShareTips = MutableLiveData(app.config2.AppConfig.showShareTips)

    /** Whether the user follows the series ([isFollowing]). */
    val isFollowed: MutableLiveData<Boolean> get() = isFollowing

    /** [reportBufferInfo] under the player screen's name. */
    fun submitBufferEvent(bufferLong: Int) = reportBufferInfo(bufferLong)

    /** [getChannelList] under the live helpers' name. */
    fun loadChannelList(type: Int) = getChannelList(type)

    /** Shows or clears the "no episodes in this season" state ([isSeasonMode]). */
    fun updateSeasonState(show: Boolean) {
        isSeasonMode.value = show
    }

    /** Opens or closes the episode panel ([speedPanelShown]). */
    fun updateEpisodeState(show: Boolean) {
        speedPanelShown.value = show
    }
}
