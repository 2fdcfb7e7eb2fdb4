/*
 * Keeps the app's settings in one singleton, where each property is handed to a binding delegate
 * that works over the MMKV store inherited from MmkvStore, so reads and writes go through that
 * delegate and not a plain field. Remote switches, install referrer details, counters for starts,
 * downloads, casts and plays, and the share policy all sit side by side. The lower half shows the
 * same values again under other names and as getter and setter functions, with @JvmName keeping
 * their JVM names apart from the accessors Kotlin generates. Each alias reads its property at call
 * time, so it never holds a copy of its own.
 */
package app.config2

import binding.ClassProperty
import binding.JsonListProperty
import binding.LongDeserializer
import binding.LongSerializer
import binding.ListProperty
import app.binding3.MmkvStore
import com.tencent.mmkv.MMKV
import binding.ObjectProperty
import app.binding3.PrefProperty
import binding.boolean
import binding.int
import binding.keyedBoolean
import binding.keyedInt
import binding.nullableString
import binding.string
import model.AccountStrings
import model.CategoryItem
import model.ChartItem
import model.Country
import model.DayInfo
import model.DiscountItem
import model.FamilyParams
import model.TopSearch
import model.UserSession

/**
 * Being an object, it is created once on first access, and every delegate below is set up then, in
 * declaration order.
 */
object AppConfig : MmkvStore() {
    /**
     * Created once and passed to the delegate as its default, so the same UserSession instance is
     * shared by every read that uses that default.
     */
    private val defaultUser = UserSession()
    var userInfo by ObjectProperty("user_info", UserSession::class.java, defaultUser)

    var deviceId by string("","device_id")

    var gaid by string("","gaid")

    var isInB by keyedBoolean(false, "is_in_b")

    var lastTimeZone by nullableString(null)

    private val defaultTopSearch = TopSearch()
    var searchHots by ObjectProperty("search_hots", TopSearch::class.java, defaultTopSearch)

    var genres by ListProperty("genre", ChartItem::class.java)

    var homeTabs by ListProperty("home_tab", CategoryItem::class.java)

    var countries by ListProperty("countries", Country::class.java)

    /**
     * Unlike the ListProperty fields, this takes no key and no element class; the element type
     * comes only from the type argument.
     */
    var checkInLogs by JsonListProperty<DayInfo>()

    var checkInNotificationTopic by nullableString(null)

    var enableCheckInNotification by int()

    var watchAdCheckIn by boolean()

    var showHomeCheckIn by boolean()

    var vipSchemes by ListProperty("vip_schemes", DiscountItem::class.java)

    var familySchemes by ListProperty(null, DiscountItem::class.java)

    var familyParam by ClassProperty(FamilyParams::class.java)

    var familyVipMemberCount by int(5)

    var tb by ClassProperty(AccountStrings::class.java)
    var configVersion by int()

    var enableVip by boolean(true)
    var enableAd by boolean(true)
    var forceVipTime by int()
    var searchHint: String by string("","search_hint")

    var bSearchKey: String? by nullableString("b_search_key")

    var selectLang: String by string("","language")
    var appLanguage: String? by nullableString(null)

    var autoHdReminder: Boolean by boolean(true)
    var appSupportLanguage: String? by nullableString(null)
    var showPlayRecord by keyedBoolean(true, "is_show_record")

    var notShowDialogId by int(key = "not_show_dialog_id")
    var shouldShowVipDialogAfterHideAd by keyedBoolean(true, "show_vip_dialog_after_hide_ad")
    var isShowVipGuide by keyedBoolean(true, "show_vip_guide")

    var isShowShortVideo by boolean(key = "show_short_video")
    var isShowLive by boolean(key = "show_live")
    var liveTime by string("","live_time")
    var inDetailTime: String? by nullableString("in_detail_time")
    var apiUrl by nullableString("api_url")

    var showRewardedAdCd by keyedInt(20, "show_rewarded_ad_cd")
    var inDetailAdCd by int(key = "in_detail_ad_cd")
    var inForegroundAdCd by int(key = "in_foreground_ad_cd")

    var showPauseVideoAd by boolean(true)
    var showShortVideoAd by boolean(true)
    var showVideoListAd by boolean(true)
    var showHomeBannerAd by boolean(true)
    var showHorPlayerBannerAd by boolean(true)

    var aShowRvAd by boolean(false)
    var aShowIvAd by boolean(false)

    var showHomeLostUrl by keyedBoolean(true, "show_home_lost_url")
    var lostUrl by string("","lost_url")

    var telegramGroup by string("","telegram_group")

    var privacyPolicyUrl by string("", null)

    var isPraiseFinish: Boolean by boolean(key = "praise_finish")
    var isShowPraise: Boolean by boolean(key = "show_praise")
    var showPraiseTime: Int by int(key = "praise_schedule")

    var allowNoShareWatchCount: Int by int(1)
    var needShareCountOneDay: Int by int(1)
    var noShareWatchCount: Int by int()
    var shareCountLastDay: Int by int()
    var isFirstDetailShare by boolean(true)
    var isFirstMineShare by boolean(true)
    /**
     * Reuses the Long serializer and deserializer pair that the other millisecond-style fields
     * use, with 0L as the default.
     */
    var lastShareTime by PrefProperty(null, serializer = LongSerializer, deserializer = LongDeserializer, default = 0L)

    var isShowShare: Boolean by boolean(key = "show_share")
    /**
     * The default 1 * 60 * 1000L works out to 60,000, which is one minute if read as milliseconds;
     * shareDialogDelay below hands out this value.
     */
    var showShareTime: Long by PrefProperty("show_share_time", serializer = LongSerializer, deserializer = LongDeserializer, default = 1 * 60 * 1000L)

    var shareContent by string("","share_content")
    var shareImgUrl by string("", null)

    var defaultLanguage by string("English", "default_language")

    var playClarityDefault by string("auto", "play_clarity_default")

    var playBufferNum by keyedInt(3, "play_buffer_num")

    var updateLanguageTime by keyedInt(72, "update_subtitle_time")

    var bufferTimeOut by keyedInt(10, "buffer_time_out")

    var animationGuideEnable by boolean(key = "animation_guide_enable")

    var animationGuideUrl by string("","animation_guide_url")
    var animationGuideCover by string("","animation_guide_cover")
    var animationGuideDialogCover by string("","animation_guide_dialog_cover")
    var animationGuideIcon by string("","animation_guide_icon")
    var animationGuideTitle by string("","animation_guide_title")
    var animationGuideDes by string("","animation_guide_des")
    var animationGuideBtn by string("","animation_guide_btn")
    var forbidWatchAnimation by boolean(key = "forbid_watch_animation")
    var enableGoogleCast by boolean()

    /**
     * These install fields have private setters, so outside code can only read them;
     * saveInstallReferrer sets the referrer, version, click time and install time.
     */
    var installAwarded by int(key = "install_awarded")
        private set
    var installReferrer by string("","install_referrer")
        private set
    var installVersion by string("","install_version")
        private set
    var installTime by PrefProperty("install_time", serializer = LongSerializer, deserializer = LongDeserializer, default = 0L)
        private set
    var installClickTime by PrefProperty("install_referrer_click_time", serializer = LongSerializer, deserializer = LongDeserializer, default = 0L)
        private set

    var needResetInmobiUnifiedId by boolean(true)

    var noAdStartAppCount by keyedInt(-1, "no_ad_start_app")
    /**
     * The setter is private, but launchCount further down exposes a public setter that writes
     * straight through to this property.
     */
    var startAppCount by int(key = "start_app_count")
        private set
    var freeDownloadCount by keyedInt(1, "free_download_count")
    var downloadCount by int(key = "download_count")
    var freeCastCount by keyedInt(1, "free_cast_count")
    var castCount by int(key = "cast_count")
    var watchedCount by int(key = "watched_count")

    var noAdWatchCount by int(key = "no_ad_watch_count")

    // ----- The same settings under the names and call forms other callers use -----

    @JvmField
    val instance: AppConfig = this

    fun getInstance(): AppConfig = this

    /**
     * Exposes the store inherited from MmkvStore. Anything written through it directly skips the
     * typed delegates above.
     */
    val prefs: MMKV get() = mmkv

    /** The strings pack (null until one was downloaded). */
    val tb2: AccountStrings? get() = tb
    val configVersion2: Int get() = configVersion

    val deviceId2: String get() = deviceId
    @JvmName("deviceId2Fun")
    fun getDeviceId2(): String = deviceId
    val gaid2: String get() = gaid
    @JvmName("gaid2Fun")
    fun getGaid2(): String = gaid
    val appLanguage2: String? get() = appLanguage
    @JvmName("appLanguage2Fun")
    fun getAppLanguage2(): String? = appLanguage
    val installReferrer2: String get() = installReferrer
    val castCount2: Int get() = castCount
    val downloadCount2: Int get() = downloadCount
    @JvmName("castCount2Fun")
    fun getCastCount2(): Int = castCount
    @JvmName("downloadCount2Fun")
    fun getDownloadCount2(): Int = downloadCount
    val enableGoogleCast2: Boolean get() = enableGoogleCast
    val showVideoListAd2: Boolean get() = showVideoListAd
    val showShortVideoAd2: Boolean get() = showShortVideoAd
    /** The animation app link the guide dialog's download button opens ([animationGuideUrl]). */
    val downloadAppUrl: String get() = animationGuideUrl
    fun getShowPauseVideoAd2(): Boolean = showPauseVideoAd
    val checkInNotificationTopic2: String? get() = checkInNotificationTopic
    fun getEnableCheckInNotification2(): Int = enableCheckInNotification
    fun getEnableAd2(): Boolean = enableAd
    fun getEnableVip2(): Boolean = enableVip
    fun getLostUrl2(): String = lostUrl
    fun getSelectLang2(): String = selectLang
    fun getDefaultLanguage2(): String = defaultLanguage

    /**
     * Renamed because apiUrl's own generated getter is already getApiUrl() on the JVM.
     */
    @JvmName("apiUrlFun")
    fun getApiUrl(): String? = apiUrl
    /**
     * Renamed so it does not clash with selectLang's generated setSelectLang(String). Kotlin
     * callers can use either this function or a plain assignment.
     */
    @JvmName("selectLangFun")
    fun setSelectLang(value: String) {
        selectLang = value
    }
    @JvmName("playClarityDefaultFun")
    fun getPlayClarityDefault(): String = playClarityDefault
    @JvmName("checkInLogsFun")
    fun getCheckInLogs(): List<DayInfo> = checkInLogs
    /**
     * Goes through the JsonListProperty delegate in the same way that assigning checkInLogs
     * directly does.
     */
    @JvmName("checkInLogsSetFun")
    fun setCheckInLogs(value: List<DayInfo>) {
        checkInLogs = value
    }
    @JvmName("checkInTopicFun")
    fun getCheckInNotificationTopic(): String? = checkInNotificationTopic
    @JvmName("checkInTopicSetFun")
    fun setCheckInNotificationTopic(value: String?) {
        checkInNotificationTopic = value
    }
    @JvmName("liveTimeSetFun")
    fun setLiveTime(value: String?) {
        liveTime = value ?: ""
    }
    @JvmName("vipSchemesSetFun")
    fun setVipSchemes(value: List<DiscountItem>) {
        vipSchemes = value
    }
    @JvmName("familySchemesSetFun")
    fun setFamilySchemes(value: List<DiscountItem>) {
        familySchemes = value
    }
    @JvmName("animationGuideDialogCoverFun")
    fun getAnimationGuideDialogCover(): String = animationGuideDialogCover
    @JvmName("animationGuideIconFun")
    fun getAnimationGuideIcon(): String = animationGuideIcon
    @JvmName("animationGuideTitleFun")
    fun getAnimationGuideTitle(): String = animationGuideTitle
    @JvmName("animationGuideDesFun")
    fun getAnimationGuideDes(): String = animationGuideDes
    @JvmName("animationGuideBtnFun")
    fun getAnimationGuideBtn(): String = animationGuideBtn

    /** The check-in reminder topic last subscribed to. */
    fun getToken(): String? = checkInNotificationTopic

    /** Keeps the install referrer details that [InstallReferrerListener] read from Google Play. */
    fun saveInstallReferrer(referrer: String, version: String, clickTime: Long, beginTime: Long) {
        // These are four separate property assignments with nothing grouping them, so a read made
        // in between can see new and old values mixed together.
        installReferrer = referrer
        installVersion = version
        installClickTime = clickTime
        installTime = beginTime
    }

    /** Start count of the app (counted on the B route). */
    var launchCount: Int
        get() = startAppCount
        set(value) {
            // This is the way for code outside the object to change startAppCount, since that
            // property's own setter is private.
            startAppCount = value
        }

    /** The contact link the home drawer copies or opens (common_config lost_url). */
    fun contactUrl(): String = lostUrl

    /** Whether the home drawer shows the contact link; the user can close it for good. */
    var hasSavedLogin: Boolean
        get() = showHomeLostUrl
        set(value) {
            // Writes go to the keyedBoolean stored under "show_home_lost_url". That property is
            // declared with true as its first argument, the same default position used by the
            // other keyedBoolean fields.
            showHomeLostUrl = value
        }

    /** Ads inside video lists. */
    fun shouldShowAd(): Boolean = showVideoListAd

    // The player's share-unlock and free-play policy, under the player's names.
    val shareDialogEnabled: Boolean get() = isShowShare
    val shareDialogDelay: Long get() = showShareTime
    /**
     * Unlike most aliases here, this one can also write, and what it writes goes into
     * noShareWatchCount. Its limit, shareDialogSkipLimit, reads allowNoShareWatchCount, which is
     * declared with int(1).
     */
    var shareDialogSkipCount: Int
        get() = noShareWatchCount
        set(value) {
            noShareWatchCount = value
        }
    val shareDialogSkipLimit: Int get() = allowNoShareWatchCount
    /**
     * shareDialogShowCount and shareDialogShowLimit read shareCountLastDay and
     * needShareCountOneDay. The latter is declared with int(1), like the skip limit.
     */
    val shareDialogShowCount: Int get() = shareCountLastDay
    val shareDialogShowLimit: Int get() = needShareCountOneDay
    val shareDialogLastTime: Long get() = lastShareTime
    /**
     * This maps only to isFirstDetailShare; isFirstMineShare has no alias here.
     */
    var showShareTips: Boolean
        get() = isFirstDetailShare
        set(value) {
            isFirstDetailShare = value
        }
    /**
     * The value comes unchanged from forceVipTime, with no unit conversion, even though the name
     * says seconds.
     */
    val freePlaySeconds: Int get() = forceVipTime
    val resolutionTipBufferCount: Int get() = playBufferNum
    /**
     * Reads and writes watchedCount, which is stored under "watched_count", so changes to
     * playSuccessCount and watchedCount are the same value.
     */
    var playSuccessCount: Int
        get() = watchedCount
        set(value) {
            watchedCount = value
        }
}

/** Another name of [AppConfig]. */
typealias AppSettings = AppConfig
