/*
 * Turns playback, purchase, ad, search, download and page actions into named analytics events and
 * sends each to several sinks. Each track method fills a map with its own parameters, builds an
 * event name, mostly a prefix plus a step, and hands both to logEvent. logEvent adds shared
 * device, app and user properties, then sends the map to Singular, to the backend through a
 * coroutine, to the Facebook logger and, for names picked by shouldLogToFirebase, to Firebase
 * Analytics. Plain values are read once when the object is first used; the public var fields can
 * be replaced later and are read on every event.
 */
package app.config2

import android.os.Build
import android.os.Bundle
import app.main.MainApplication
import com.apkfuns.logutils.LogUtils
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import device.DeviceIds
import app.net.Repository
import app.net.SaveEventLambda
import app.home.list.DownloadItem
import com.norvonor.net.entity.ApiResponse.Success
import app.json.MoshiHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.DiscountItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AnalyticsTracker {

    // Lazy heavy objects
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(MainApplication.instance) }
    private val facebookLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(MainApplication.instance) }
    /**
     * Checked once per process; the result is sent as support_google on every event.
     */
    private val playServicesAvailable: Boolean by lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MainApplication.instance) == ConnectionResult.SUCCESS
    }
    /**
     * Short daylight-time display name of the default zone, read once; TIME_ZONE returns this same
     * value.
     */
    private val timeZoneName: String by lazy {
        TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT, Locale.CHINESE)
    }

    // System info (static)
    private val packageName = MainApplication.instance.packageName
    /**
     * These values, like packageName above, are read when the object initializes, so
     * MainApplication.instance and AppConfig.instance must already be set before the first tracker
     * call.
     */
    private val sdkVersion = Build.VERSION.SDK_INT
    private val releaseVersion = Build.VERSION.RELEASE
    private val brand = Build.BRAND
    private val model = Build.MODEL
    /**
     * Public and mutable so other code can swap in new ids; logEvent reads the current value for
     * each event.
     */
    @JvmField var deviceId: String = AppConfig.instance.deviceId
    @JvmField var gaid: String = AppConfig.instance.gaid
    /**
     * Read once from MMKV with an empty default and then sent unchanged as pre_install.
     */
    private val preInstall: String? = AppConfig.instance.mmkv.getString("_preInstall", "")

    // Install referrer, read once and replaceable later
    @JvmField var installReferrer: String = AppConfig.instance.installReferrer
    @JvmField var installVersion: String = AppConfig.instance.installVersion
    @JvmField var installTime: Long = AppConfig.instance.installTime
    @JvmField var installClickTime: Long = AppConfig.instance.installClickTime

    // Saved app language, falling back to the locale tag
    @JvmField var language: String = AppConfig.instance.appLanguage ?: LocaleUtil.instance.localeTag ?: ""

    // ----- Public tracking methods -----

    fun trackCast(platform: String, step: String, videoId: Int, videoTitle: String?, videoUrl: String?, errorMsg: String? = null) {
        // The step also forms the event name, so a step of start gives cast_start; error_msg is
        // added only when one is passed.
        val map = mutableMapOf<String, Any?>(
            "platform" to platform,
            "step" to step,
            "video_id" to videoId,
            "video_title" to videoTitle,
            "video_url" to videoUrl
        )
        errorMsg?.let { map["error_msg"] = it }
        logEvent("cast_$step", map)
    }

    /**
     * A type of 0 is reported as video, and any other value as live.
     */
    fun trackDetailPageTime(seriesId: String, id: Int, type: Int, time: String) {
        val map = mutableMapOf<String, Any?>(
            "series_id" to seriesId,
            "id" to id,
            "type" to (if (type == 0) "video" else "live"),
            "time" to time
        )
        logEvent("in_detail_page_time", map)
    }

    fun trackPlay(
        seriesId: String,
        videoId: Int,
        step: String,
        playUrl: String = "",
        errorCode: Int = -1,
        serverName: String?,
        noAdWatch: Boolean? = null
    ) {
        val map = hashMapOf<String, Any?>("series_id" to seriesId, "video_id" to videoId)
        // Only positive codes are sent, so the default -1 and a 0 both leave error_code out.
        if (errorCode > 0) map["error_code"] = errorCode
        if (playUrl.isNotEmpty()) map["play_url"] = playUrl
        // server_name is always put, even when null; nulls are left out only of the Facebook and
        // Firebase bundle that logEvent builds.
        map["server_name"] = serverName
        if (noAdWatch != null) map["no_ad_watch"] = noAdWatch
        logEvent("play_$step", map)
    }

    /**
     * The play_live_ name also contains play, so shouldLogToFirebase lets it through to Firebase.
     */
    fun trackPlayLive(liveId: Int, seriesId: String, step: String) {
        val map = hashMapOf<String, Any?>("series_id" to seriesId, "live_id" to liveId)
        logEvent("play_live_$step", map)
    }

    /**
     * Names such as play_short_start pass the Firebase filter for the same reason.
     */
    fun trackPlayShort(step: String, videoId: Int, id: String, videoTitle: String) {
        val map = mutableMapOf<String, Any?>("video_id" to videoId, "id" to id, "video_title" to videoTitle)
        logEvent("play_short_$step", map)
    }

    fun trackPurchase(bean: DiscountItem, step: String, errorMsg: String? = null) {
        // Every purchase_ name contains purchase, so these events always reach Firebase.
        val map = hashMapOf<String, Any?>(
            "step" to step,
            "scheme_id" to bean.id,
            "title" to bean.name,
            "sku" to bean.productId,
            "price" to bean.price
        )
        errorMsg?.let { map["error_msg"] = it }
        logEvent("purchase_$step", map)
    }

    fun trackSearch(keywords: String?, step: String, clickTitle: String? = null, clickId: Int? = null) {
        // keywords is always put, even when null; click fields are added only when given, and only
        // the exact name search_no_data reaches Firebase.
        val map = hashMapOf<String, Any?>("keywords" to keywords)
        clickTitle?.let { map["click_title"] = it }
        clickId?.let { map["click_id"] = it }
        logEvent("search_$step", map)
    }

    fun trackShowAd(what: String, step: String, adInfo: String? = null) {
        // The event name is built from what, not step; step only travels as a parameter, so what
        // banner with step shown gives show_ad_banner.
        val map = hashMapOf<String, Any?>("what" to what, "step" to step)
        adInfo?.let { map["ad_info"] = it }
        logEvent("show_ad_$what", map)
    }

    fun trackClickAd(what: String, adInfo: String? = null) {
        // All ad clicks share the fixed name click_ad and are told apart by the what parameter;
        // this name does not pass the Firebase filter.
        val map = hashMapOf<String, Any?>("what" to what)
        adInfo?.let { map["ad_info"] = it }
        logEvent("click_ad", map)
    }

    fun trackClick(what: String, extra: Map<String, Any>?) {
        val map = hashMapOf<String, Any?>("what" to what)
        // Entries in extra can overwrite what, and the shared keys logEvent adds later overwrite
        // any extra keys with the same names.
        extra?.let { map.putAll(it) }
        logEvent("click_$what", map)
    }

    fun trackInPage(page: String, extra: Map<String, Any>? = null) {
        val map = hashMapOf<String, Any?>("page" to page)
        // Every in_page_ name passes the Firebase filter.
        extra?.let { map.putAll(it) }
        logEvent("in_page_$page", map)
    }

    fun trackDownload(step: String, bean: DownloadItem?, errorMsg: String? = null) {
        val map = mutableMapOf<String, Any?>("step" to step)
        errorMsg?.let { map["error_msg"] = it }
        // season and eps are sent only for TV items; without a bean, only step and any error_msg
        // go out.
        bean?.let {
            map["video_id"] = it.videoId
            map["video_title"] = it.title
            map["video_url"] = it.url
            map["video_clarity"] = it.clarity
            map["is_tv"] = it.isTv
            if (it.isTv) map["season"] = it.season
            if (it.isTv) map["eps"] = it.episodes
        }
        logEvent("download_$step", map)
    }

    fun trackLogin(loginType: String) {
        val map = hashMapOf<String, Any?>("login_type" to loginType)
        logEvent("login", map)
    }

    fun trackLiveTime(eventId: String, time: String, callback: ((Boolean) -> Unit)?) {
        val map = mutableMapOf<String, Any?>("event_id" to eventId, "time" to time)
        // Unlike the other track methods, this one passes the caller's callback on to logEvent.
        logEvent("live_time", map, callback)
    }

    fun trackShare(from: String, seriesId: String? = null, videoId: Int? = null) {
        val map = hashMapOf<String, Any?>("from" to from)
        seriesId?.let { map["series_id"] = it }
        videoId?.let { map["video_id"] = it }
        logEvent("share_$from", map)
    }

    fun trackFirebaseMessage(extras: Bundle?, step: String) {
        val map = mutableMapOf<String, Any?>("step" to step)
        extras?.let { bundle ->
            bundle.keySet()?.forEach {
                val value = bundle[it]
                // Only String, Int, Long, Double and Float values are copied, so booleans, arrays
                // or nested bundles in the extras are dropped.
                if (value is String || value is Int || value is Long || value is Double || value is Float) {
                    map[it] = value
                }
            }
        }
        logEvent("firebase_msg_$step", map)
    }

    // ----- Core dispatch -----

    fun logEvent(eventName: String, param: MutableMap<String, Any?>? = null, callback: ((Boolean) -> Unit)? = null) {
        // A given map is filled in place, so after the call the caller's map also holds every
        // shared key.
        val properties = param ?: mutableMapOf()
        val userCenter = UserCenterViewModel.instance
        // An id of 0 or below adds no user_id.
        userCenter.user.value.userId.takeIf { it > 0 }?.let { properties["user_id"] = it }
        properties["package_name"] = packageName
        properties["android_id"] = DeviceIds.androidId()
        properties["android_version_code"] = sdkVersion
        properties["android_version_name"] = releaseVersion
        properties["android_brand"] = brand
        properties["android_model"] = model
        properties["device_id"] = deviceId
        properties["gaid"] = gaid
        properties["i_version"] = 2009
        properties["app_version_name"] = "1.0.8"
        properties["app_version_code"] = 108
        properties["language"] = language
        properties["time_zone"] = timeZoneName
        properties["support_google"] = playServicesAvailable
        properties["is_a"] = userCenter.vipChangedLive.value
        properties["debug"] = false
        properties["pre_install"] = preInstall
        properties["current_time"] = System.currentTimeMillis()
        // Formatted with the device's default locale and time zone; the empty-string fallback
        // applies only to a zero timestamp.
        properties["current_date"] = System.currentTimeMillis().takeIf { it != 0L }?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(it))
        } ?: ""

        // Install referrer, only when one is known
        if (!installReferrer.isBlank()) {
            // The four install fields go out together, and only when the referrer is not blank.
            properties["install_referrer"] = installReferrer
            properties["install_version"] = installVersion
            properties["install_time"] = installTime
            properties["install_click_time"] = installClickTime
        }

        // Singular
        try {
            // Firebase message events skip Singular; any error here is logged and reported to
            // Crashlytics so the other sinks still run.
            if (!eventName.contains("firebase_msg")) {
                com.singular.sdk.Singular.eventJSON(eventName, org.json.JSONObject(properties))
            }
        } catch (e: Throwable) {
            LogUtils.w(e)
            recordError(e)
        }

        // Backend via coroutine
        GlobalScope.launch {
            // Runs in a GlobalScope coroutine, so logEvent returns before the backend call ends;
            // the callback gets true only for a Success response and runs later on that coroutine,
            // not on the caller's thread.
            val json = MoshiHelper.adapter(Map::class.java).toJson(properties as Map<*, *>?)
            val response = Repository.execute(SaveEventLambda(eventName, json))
            callback?.invoke(response is Success)
        }

        // Facebook
        val fbBundle = Bundle()
        // One bundle serves both Facebook and Firebase: nulls are skipped, Int, Float and Double
        // keep their types, and everything else becomes text, so the Long current_time and the
        // Boolean support_google are sent as strings.
        properties.keys.forEach { key ->
            val value = properties[key]
            when (value) {
                null -> { /* skip */ }
                is Int -> fbBundle.putInt(key, value)
                is Float -> fbBundle.putFloat(key, value)
                is Double -> fbBundle.putDouble(key, value)
                else -> fbBundle.putString(key, value.toString())
            }
        }
        // Only Facebook sees the renamed registration event; Firebase gets the original name.
        val fbEventName = if ("register" == eventName) "fb_mobile_complete_registration" else eventName
        facebookLogger.logEvent(fbEventName, fbBundle)
        if ("purchase_success" == eventName) fbBundle.putDouble("value", properties["price"].toString().toDouble())

        // Firebase
        try {
            // Spaces in the name become underscores for Firebase; errors here are only logged, not
            // reported to Crashlytics.
            if (shouldLogToFirebase(eventName)) {
                val fname = eventName.replace(" ", "_")
                firebaseAnalytics.logEvent(fname, fbBundle)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Matches by substring: play_start and play_live_start pass, play_progress_start does not, and
     * search passes only as the exact search_no_data; click_ and share_ events pass only if their
     * name holds one of these words.
     */
    fun shouldLogToFirebase(name: String) = name.contains("in_page") || name.contains("show_ad") || name.contains("purchase") || name.contains("login") || name.contains("register") || (name.contains("play") && !name.contains("play_progress")) || name == "search_no_data"

    fun recordError(e: Throwable) {
        // Besides outside callers, the Singular catch in logEvent reports through here.
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    // ----- The same under the names other callers use -----

    /** The time zone name sent with every event (and as the timeZone request header). */
    val TIME_ZONE: String get() = timeZoneName

    /**
     * toMutableMap makes a new map, so the keys logEvent adds never land in the caller's map.
     */
    fun onEvent(eventName: String, params: Map<String, Any?>?, callback: ((Boolean) -> Unit)? = null) =
        logEvent(eventName, params?.toMutableMap(), callback)

    fun track(eventName: String, params: Map<String, Any?>?) = logEvent(eventName, params?.toMutableMap())

    fun trackLivePlay(liveId: Int, seriesId: String, step: String) = trackPlayLive(liveId, seriesId, step)
}
