package app.config2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.getScreenWidth
import app.binding3.NetworkLiveData
import app.binding3.NonNullLiveData
import app.controller.MainApplication
import app.coroutine.CacheStatus
import app.coroutine.ResultListenerBuilder
import app.coroutine.launchRequest
import app.net.Repository
import app.net.getDialog
import kotlinx.coroutines.CoroutineScope
import model.AccountStrings
import model.ChartItem
import model.Country
import model.RemoteConfig
import model.TopSearch
import model.UserSession
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide state: the signed-in user, the UI strings of the strings pack, the A/B mode, the
 * flags of the server config and the lists both faces share. One object for the whole process,
 * reached as `UserCenterViewModel`, `.instance`, `.getInstance()` or, under other member names,
 * as [AppState]. Its refresh methods load their part from the backend and keep a [CacheStatus]
 * per part, so the screens can ask for a refresh only when that part is stale.
 */
object UserCenterViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    @JvmField
    val instance: UserCenterViewModel = this

    @JvmStatic
    fun getInstance(): UserCenterViewModel = this

    // ----- User -----

    /** The current session (a guest session until someone signs in), kept in AppConfig.userInfo. */
    @JvmField
    val user: NonNullLiveData<UserSession> = NonNullLiveData(AppConfig.userInfo)

    @JvmField
    val vipFlag: NonNullLiveData<Boolean> = NonNullLiveData(user.value.isVip())

    /** Ads are shown to users without VIP while the server config enables ads. */
    @JvmField
    val freeUserFlag: NonNullLiveData<Boolean> = NonNullLiveData(!user.value.isVip() && AppConfig.enableAd)

    /** Whether someone is signed in. */
    @JvmField
    val loginLiveData: NonNullLiveData<Boolean> = NonNullLiveData(user.value.isLogin())

    val isLoggedIn: Boolean get() = user.value.isLogin()

    @JvmName("isLoggedInFun")
    fun isLoggedIn(): Boolean = isLoggedIn

    fun checkLogin(): Boolean = isLoggedIn

    // ----- Texts, mode, app -----

    /** The UI strings: the strings pack last downloaded (AppConfig.tb), else the built-in defaults. */
    @JvmField
    val profileData: NonNullLiveData<AccountStrings> = NonNullLiveData(AppConfig.tb ?: AccountStrings())

    /** The face the server chose: true = A (MainActivity), false = B (HomeActivity), null = not decided yet. */
    @JvmField
    val vipChangedLive: MutableLiveData<Boolean> = MutableLiveData()

    /** Whether the network is up. */
    @JvmField
    val networkMonitor: NetworkLiveData = NetworkLiveData(MainApplication.getInstance())

    /** Whether the app is in the foreground (set by ui.AppLifecycleObserver). */
    @JvmField
    val loadingLive: NonNullLiveData<Boolean> = NonNullLiveData(false)

    /** Set once the start-up config (and the notice check) has been handled. */
    var initialized: Boolean = false

    // ----- Server config (common_config, see ConfigApplier) -----

    /** The B search key: a search for it switches the A face over (common_config b_search_key). */
    var cachedToken: String? = AppConfig.bSearchKey

    /** The contact link shown in the home drawer (lost_url). */
    @JvmField
    val userNameLive: MutableLiveData<String> = MutableLiveData(AppConfig.lostUrl)

    @JvmField
    val hasSavedLoginLive: NonNullLiveData<Boolean> =
        NonNullLiveData(AppConfig.lostUrl.isNotEmpty() && AppConfig.showHomeLostUrl)

    /** The short-video tab (show_short_video). */
    @JvmField
    val pushEnabledLive: NonNullLiveData<Boolean> = NonNullLiveData(AppConfig.isShowShortVideo)

    /** The live tab (show_live). */
    @JvmField
    val soundEnabledLive: NonNullLiveData<Boolean> = NonNullLiveData(AppConfig.isShowLive)

    /** VIP sales enabled (enable_vip). */
    @JvmField
    val loggedInFlag: NonNullLiveData<Boolean> = NonNullLiveData(AppConfig.enableVip)

    /** The check-in entry on the home page (show_home_check_in). */
    @JvmField
    val autoPlayFlag: NonNullLiveData<Boolean> = NonNullLiveData(AppConfig.showHomeCheckIn)

    /** Set to true when the config asks for the VIP guide; the guide resets it. */
    @JvmField
    val refreshLive: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The notice check: 1 until the common config has been applied (ConfigApplier then runs it
     * unless the VIP guide shows), 0 = check on the next network change, 2 = the notice was shown.
     */
    var reminderEnabled: Int = 1

    /** The notice of /api/getNotice (the home recommend popup), null once handled. */
    @JvmField
    val configLive: MutableLiveData<model.AppConfig?> = MutableLiveData()

    /** The notice dialog entries (show_type, title, content, buttons) of the "notice" config. */
    @JvmField
    val extrasLive: MutableLiveData<Map<String, String>?> = MutableLiveData()

    // ----- A face (set by its config loaders) -----

    /** A face: banner ads shown. */
    @JvmField
    val processingFlag: NonNullLiveData<Boolean> = NonNullLiveData(false)

    /** A face: native ads shown; a change reloads the A home lists. */
    @JvmField
    val retryFlag: NonNullLiveData<Boolean> = NonNullLiveData(false)

    /** A face: the badge on the VIP tab. */
    @JvmField
    val showBadgeLive: NonNullLiveData<Boolean> = NonNullLiveData(false)

    /** B face: the ad waterfall state that app.ad.AdUtil observes. */
    @JvmField
    val adWaterfallLive: MutableLiveData<Boolean> = MutableLiveData()

    // ----- Per-user counters and badges -----

    /** Unread feedback replies. */
    @JvmField
    val unreadFlag: NonNullLiveData<Boolean> = NonNullLiveData(false)

    /** The A feedback screen's badge reads the unread-reply flag under this name (the B screen as unreadFlag). */
    val isMobile: NonNullLiveData<Boolean> get() = unreadFlag

    /** Followed titles updated since last seen. */
    @JvmField
    val unreadCount: NonNullLiveData<Int> = NonNullLiveData(0)

    /** Today's check-in reward taken. */
    @JvmField
    val dailyRewardLive: NonNullLiveData<Boolean> = NonNullLiveData(false)

    @JvmName("dailyRewardLiveFun")
    fun getDailyRewardLive(): NonNullLiveData<Boolean> = dailyRewardLive

    /** The dot on the mine tab: unread feedback, updated follows or the first share still open. */
    @JvmField
    val showRedDotLive: NonNullLiveData<Boolean> = NonNullLiveData(false)

    /** Shows or hides the dot on the mine tab (hidden once the tab is opened). */
    fun setMineTabFlag(show: Boolean) {
        setIfChanged(showRedDotLive, show)
    }

    /** Recomputes the mine tab dot. */
    fun updateReminderVisibility() {
        setIfChanged(showRedDotLive, unreadFlag.value || unreadCount.value > 0 || AppConfig.isFirstMineShare)
    }

    /** Set by app.playback.StopwatchReceiver. */
    @JvmField
    val stopwatchLive: MutableLiveData<Boolean> = MutableLiveData()

    /** The home guidance entry (getSysConfig guidance/content). */
    @JvmField
    val searchDatasResult: MutableLiveData<RemoteConfig?> = MutableLiveData()

    // ----- Shared lists (created on first use) -----

    /** The countries of /movie/getCountries (AppConfig.countries). */
    @JvmField
    val genresLive: Lazy<MutableLiveData<List<Country>>> = lazy { MutableLiveData(AppConfig.countries) }

    /** The genres of /movie/getGenres (AppConfig.genres). */
    @JvmField
    val countryNamesLive: Lazy<MutableLiveData<List<ChartItem>>> = lazy { MutableLiveData(AppConfig.genres) }

    /** [countryNamesLive]: the callers name the genre list "countries" ([refreshCountries] loads it). */
    @JvmField
    val countriesLive: Lazy<MutableLiveData<List<ChartItem>>> = countryNamesLive

    // ----- States of the refreshable parts -----

    var userInfoState: CacheStatus = CacheStatus.Idle
    var commonConfigState: CacheStatus = CacheStatus.Idle
    var noticeState: CacheStatus = CacheStatus.Idle
    var feedbackState: CacheStatus = CacheStatus.Idle
    var videoReminderState: CacheStatus = CacheStatus.Idle
    var countriesState: CacheStatus = CacheStatus.Idle
    var genresState: CacheStatus = CacheStatus.Idle

    /** The top searches (AppConfig.searchHots). */
    var reminderState: CacheStatus = CacheStatus.Idle

    // ----- Grid -----

    /** Columns of the poster grids: one per 120 dp of screen width, at least 3. */
    val columnCount: Int
        get() {
            val metrics = MainApplication.getInstance().resources.displayMetrics
            return maxOf(3, (getScreenWidth() / metrics.density / 120).toInt())
        }

    fun columnCount(): Int = columnCount

    @JvmName("columnCountFun")
    fun getColumnCount(): Int = columnCount

    // ----- Updates -----

    /**
     * Keeps [session] as the current user (stored in AppConfig) and updates the flags that follow
     * it. [type] says why: 0 = the same account refreshed, anything else = the account changed
     * (sign-in, sign-up, sign-out...), after which the per-user counters are loaded again.
     */
    fun updateUser(session: UserSession, type: Int) {
        AppConfig.userInfo = session
        user.value = session
        setIfChanged(vipFlag, session.isVip())
        setIfChanged(freeUserFlag, !session.isVip() && AppConfig.enableAd)
        setIfChanged(loginLiveData, session.isLogin())
        if (type != 0) {
            setIfChanged(unreadFlag, false)
            setIfChanged(unreadCount, 0)
            setIfChanged(dailyRewardLive, false)
            refreshFeedbackMessage(true)
            refreshVideoReminder(true)
        }
    }

    /**
     * Loads the current user again: the account (/login/getUserInfo) when signed in, else the VIP
     * state of this device (/login/getDeviceInfo). [callback] gets whether it worked.
     */
    fun refreshUserInfo(callback: ((Boolean) -> Unit)?) {
        userInfoState = CacheStatus.Refresh()
        if (isLoggedIn) {
            launchRequest(::userInfoCoroutine) {
                onSuccess = VipInfoLambda(callback, this@UserCenterViewModel)
                onError = RequestErrorLambda(callback, this@UserCenterViewModel)
            }
        } else {
            val current = user.value
            launchRequest({ Repository.request { getDeviceInfo(AppConfig.deviceId) } }) {
                onSuccess = VipStatusHandler(current, this@UserCenterViewModel, callback)
                onError = RequestErrorLambda(callback, this@UserCenterViewModel)
            }
        }
    }

    /**
     * Loads the common config (getSysConfig common_config) into AppConfig and the flags above,
     * unless it is fresh and [force] is false. [callback] gets whether it worked.
     */
    fun refreshCommonConfig(force: Boolean, callback: ((Boolean) -> Unit)?) {
        if (!force && !commonConfigState.isStale()) {
            callback?.invoke(commonConfigState is CacheStatus.Success)
            return
        }
        commonConfigState = CacheStatus.Refresh()
        launchRequest({ Repository.request { getSysConfigList("common_config") } }) {
            onSuccess = ConfigApplier(callback, this@UserCenterViewModel)
            onError = ErrorCallback(callback, this@UserCenterViewModel)
        }
    }

    /** Loads the notice dialog entries (getSysConfig notice) into [extrasLive]. */
    fun refreshNotice() {
        noticeState = CacheStatus.Refresh()
        launchRequest({ Repository.request { getSysConfigList("notice") } }) {
            onSuccess = ConfigListToMapHandler(this@UserCenterViewModel)
            onError = ConfigErrorResetHandler(this@UserCenterViewModel)
        }
    }

    /** The recommend notice (/api/getNotice), for [onDialogChecked]. */
    suspend fun dialogCheckCoroutine() = Repository.request { getDialog() }

    fun onDialogChecked(builder: ResultListenerBuilder<model.AppConfig>) {
        ConfigRequestLambda(this).invoke(builder)
    }

    /** The top searches (/movie/getTopSearchData), for [onReminderChecked]. */
    suspend fun reminderCheckCoroutine() = getAndSaveSearchHotsIfNeed()

    fun onReminderChecked(builder: ResultListenerBuilder<TopSearch>) {
        launch_request_init(this).invoke(builder)
    }

    /** True while [refreshCountries] runs (the category screen's spinner). */
    val refreshing = MutableLiveData(false)

    /**
     * Loads the active genres (/movie/getGenres) into AppConfig.genres and [countriesLive]: the
     * callers name the genre list "countries" (the category grid, its pull-to-refresh).
     */
    fun refreshCountries() {
        countriesState = CacheStatus.Refresh()
        refreshing.value = true
        launchRequest({ Repository.request { getGenres(1) } }) {
            onSuccess = { list ->
                if (list != null) {
                    val active = ActiveItemFilter(list)
                    AppConfig.genres = active
                    countryNamesLive.value.value = active
                }
                countriesState = CacheStatus.Success()
            }
            onError = { _, _, _ -> countriesState = CacheStatus.Fail() }
            onComplete = { refreshing.value = false }
        }
    }

    fun refreshCountriesIfNeeded() {
        if (countriesState.isStale()) refreshCountries()
    }

    /** Loads the countries (/movie/getCountries) into AppConfig.countries and [genresLive] (the callers' name). */
    fun refreshGenres() {
        genresState = CacheStatus.Refresh()
        launchRequest({ Repository.request { getCountries() } }) {
            onSuccess = { list ->
                if (list != null) {
                    AppConfig.countries = list
                    genresLive.value.value = list
                }
                genresState = CacheStatus.Success()
            }
            onError = { _, _, _ -> genresState = CacheStatus.Fail() }
        }
    }

    fun refreshGenresIfNeeded() {
        if (genresState.isStale()) refreshGenres()
    }

    /** Loads the feedback threads (/api/getFeedback) for the unread mark, unless fresh and not [force]d. */
    fun refreshFeedbackMessage(force: Boolean) {
        if (!force && !feedbackState.isStale()) return
        feedbackState = CacheStatus.Refresh()
        launchRequest({ Repository.request { getFeedback() } }) {
            onSuccess = VipFlagUpdater(this@UserCenterViewModel)
            onError = { _, _, _ -> feedbackState = CacheStatus.Fail() }
        }
    }

    /** Loads the count of updated followed titles (/user/getSubscribeHDCount), unless fresh and not [force]d. */
    fun refreshVideoReminder(force: Boolean) {
        if (!force && !videoReminderState.isStale()) return
        videoReminderState = CacheStatus.Refresh()
        launchRequest({ Repository.request { getSubscribeHDCount() } }) {
            onSuccess = {
                IntValueSetter(this@UserCenterViewModel).invoke(it)
                videoReminderState = CacheStatus.Success()
                updateReminderVisibility()
            }
            onError = { _, _, _ -> videoReminderState = CacheStatus.Fail() }
        }
    }

    /** The app came back: the user is loaded again when older than a minute. */
    fun onAppResume() {
        if (userInfoState.isStale(60 * 1000L)) refreshUserInfo(null)
    }

    // ----- The same state under the names other callers use -----

    @JvmField
    val strings: NonNullLiveData<AccountStrings> = profileData
    @JvmField
    val texts: NonNullLiveData<AccountStrings> = profileData
    @JvmField
    val textState: NonNullLiveData<AccountStrings> = profileData
    @JvmField
    val languagePack: NonNullLiveData<AccountStrings> = profileData
    @JvmField
    val languageStrings: NonNullLiveData<AccountStrings> = profileData
    @JvmField
    val accountStrings: NonNullLiveData<AccountStrings> = profileData
    @JvmField
    val language: NonNullLiveData<AccountStrings> = profileData

    @JvmField
    val userInfo: NonNullLiveData<UserSession> = user
    @JvmField
    val user2: NonNullLiveData<UserSession> = user
    @JvmField
    val userState: NonNullLiveData<UserSession> = user
    @JvmField
    val didChangedLive: NonNullLiveData<UserSession> = user

    @JvmField
    val vipState: NonNullLiveData<Boolean> = vipFlag
    @JvmField
    val adsEnabled: NonNullLiveData<Boolean> = freeUserFlag
    @JvmField
    val networkStat: NetworkLiveData = networkMonitor
    @JvmField
    val extras: MutableLiveData<Map<String, String>?> = extrasLive

    var isInitialized: Boolean
        @JvmName("isInitializedAlias") get() = initialized
        @JvmName("setInitializedAlias") set(value) {
            initialized = value
        }
}
