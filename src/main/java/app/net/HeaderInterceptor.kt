package app.net

import android.os.Build
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.LocaleUtil
import app.config2.UserCenterViewModel
import app.controller.MainApplication
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Properties are read once, on first use of this object, so later changes to gaid, language or
 * referrer are not sent until the process restarts; the device id is read for each request.
 */
object HeaderInterceptor : Interceptor {
    private val packageName = MainApplication.getInstance().packageName
    private val versionCode = 108.toString()
    private val iVersion = 2009.toString()
    private val androidVersionCode = Build.VERSION.SDK_INT.toString()
    private val debug = "false"
    private val preInstall = AppConfig.getInstance().prefs.getString("_preInstall", "").toString()
    private var gaid = AppConfig.getInstance().gaid
    private val deviceId get() = AppConfig.getInstance().deviceId
    /**
     * Falls back to the locale tag, and to an empty string if that is null too.
     */
    var appLanguage = AppConfig.getInstance().appLanguage ?: LocaleUtil.getInstance().localeTag.orEmpty()
    /**
     * Form-encoded so spaces become '+' and the value stays header-safe.
     */
    private var installReferrer = URLEncoder.encode(AppConfig.getInstance().installReferrer, "UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        System.currentTimeMillis()
        val didLive = UserCenterViewModel.getInstance().didChangedLive
        val request = chain.request()
        // Token, userId and the "a" value are read on every request. addHeader appends, so any
        // header the request already has is sent twice.
        val newBuilder = request.newBuilder()
            .addHeader("token", didLive.value.token)
            .addHeader("userId", didLive.value.userId.toString())
            .addHeader("packageName", packageName)
            .addHeader("versionCode", versionCode)
            .addHeader("iVersion", iVersion)
            .addHeader("androidVersionCode", androidVersionCode)
            .addHeader("androidBrand", headerSafe(Build.BRAND))
            .addHeader("androidModel", headerSafe(Build.MODEL))
            .addHeader("a", UserCenterViewModel.getInstance().vipChangedLive.value.toString())
            .addHeader("installReferrer", installReferrer)
            .addHeader("gaid", gaid)
            .addHeader("deviceId", deviceId)
            .addHeader("debug", debug)
            .addHeader("appLanguage", appLanguage)
            .addHeader("preInstall", preInstall)
            .addHeader("timeZone", AnalyticsTracker.TIME_ZONE)
        val build = newBuilder.build()
        val response = chain.proceed(build)
        return response
    }

    /** Form-encodes only the characters a header value cannot carry, so ASCII names go as they are. */
    private fun headerSafe(value: String) = value.replace(Regex("[^ -~]")) { URLEncoder.encode(it.value, "UTF-8") }
}
