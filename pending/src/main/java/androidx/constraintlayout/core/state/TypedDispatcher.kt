/*
 * As in its sibling class, one class adapts many callback interfaces into single static calls, and
 * type chooses the branch in fromBundle_2, accept, apply and fromBundle. Two overrides carry real
 * logic. e rebuilds the shared AppEventFilter rules from fetched settings while holding a lock on
 * that object. onSdkInitialized sets AppLovin privacy flags, creates the ad loaders and, for free
 * users, starts a coroutine that reloads the mrec ad at a fixed period. The rest of the overrides
 * only forward their arguments.
 */
package androidx.constraintlayout.core.state

import android.database.Cursor
import android.os.Bundle
import android.util.JsonReader

import androidx.media3.common.Bundleable
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.drm.DrmSessionEventListener

import app.ad.AdUtil
import app.MainApplication
import callback.Callback
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.events.AppEventFilter
import model.BuildIdMapping
import persistence.EventStore
import sdk.SdkConfig
import serialization.ReportJsonTransform

import com.apkfuns.logutils.LogUtils
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.h_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.internal.a1_2
import com.facebook.internal.s_2
import com.facebook.internal.y_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

// Shared implementation of several callback interfaces; the behaviour is chosen by type.
class TypedDispatcher(val type: Int) : Interpolator, Bundleable.Creator<Bundleable>, CacheKeyFactory,
    Consumer<Any?>, p_2.b_2<Any?>, com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>, h_2<Any?>,
    AppLovinSdk.SdkInitializationListener, s_2.a_2, EventStore.Function<Any?, Any?>,
    ReportJsonTransform.ObjectParser<Any>, Callback {

    /**
     * Ignores type and forwards the spec.
     */
    override fun buildCacheKey(spec: DataSpec): String {
        return CacheKeyFactory.a(spec)
    }

    /**
     * Reads a library build mapping, where all of arch, libraryName and buildId must be present.
     */
    override fun parse(reader: JsonReader): Any {
        reader.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                    }
                }

                "arch" -> {
                    arch = reader.nextString()
                    if (arch == null) {
                        throw NullPointerException("Null arch")
                    }
                }

                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null buildId")
                    }
                }

                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Each key that never appeared is added to the message with a leading space. For example,
        // input holding only libraryName fails with "Missing required properties: arch buildId".
        var missing = if (arch == null) " arch" else ""
        if (libraryName == null) {
            missing += " libraryName"
        }
        if (buildId == null) {
            missing += " buildId"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BuildIdMapping(arch, libraryName, buildId)
    }

    /**
     * A false argument does nothing. The deprecated-param flag is set before the lock is taken and
     * stays set even if loading fails.
     */
    override fun e(enabled: Boolean) {
        if (enabled) {
            AppEventFilter.deprecatedParamEnabled = true
            synchronized(AppEventFilter) {
                // Any exception, including malformed JSON, is swallowed, so the rules can be left
                // partly rebuilt.
                try {
                    val settings = y_2.f(SdkConfig.getApplicationId(), false)
                    if (settings != null) {
                        val restrictiveParams: String? = settings.o
                        // settings.o holds JSON object text keyed by event name. A null or empty
                        // value leaves the current rules untouched.
                        if (restrictiveParams != null && restrictiveParams.isNotEmpty()) {
                            val rulesJson = JSONObject(restrictiveParams)
                            // pendingEvents is cleared before it is refilled, while
                            // blockedEventNames is only appended to, so blocked names from earlier
                            // calls remain.
                            AppEventFilter.pendingEvents.clear()
                            val keys = rulesJson.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val restrictedEvent = rulesJson.getJSONObject(key)
                                if (restrictedEvent != null) {
                                    // For
                                    // {"buy":{"is_deprecated_event":true},"view":{"deprecated_param":["x"]}},
                                    // the name buy is blocked and view becomes an EventGroup whose
                                    // items come from a1_2.g. Without deprecated_param, the group
                                    // keeps an empty list.
                                    if (restrictedEvent.optBoolean("is_deprecated_event")) {
                                        AppEventFilter.blockedEventNames.add(key)
                                    } else {
                                        val restrictiveParam = restrictedEvent.optJSONArray("deprecated_param")
                                        val items = AppEventFilter.EventGroup(key, ArrayList())
                                        if (restrictiveParam != null) {
                                            items.items = a1_2.g(restrictiveParam)
                                        }
                                        AppEventFilter.pendingEvents.add(items)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } // synchronized
        }
    }

    /**
     * Types 1 to 4 pick a creator, and any other value goes to Tracks.Group.
     */
    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return when (type) {
            1 -> MediaItem.a(bundle)
            2 -> MediaItem.RequestMetadata.a(bundle)
            3 -> Player.PositionInfo.a(bundle)
            4 -> Timeline.a(bundle)
            else -> Tracks.Group.a(bundle)
        }
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.g(fraction)
    }

    /**
     * The listener must be an a_2.b_2 instance, or the cast fails.
     */
    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2) {
        com.applovin.exoplayer2.a.a_2.i0(listener as com.applovin.exoplayer2.a.b_2, flags)
    }

    /**
     * Runs after AppLovin finishes initializing. The privacy flags are set on the application
     * instance before any loader is created.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        LogUtils.i("AppLovinSdk initialize $configuration")
        AppLovinPrivacySettings.setHasUserConsent(
            true,
            MainApplication.getInstance()
        )
        AppLovinPrivacySettings.setDoNotSell(
            false,
            MainApplication.getInstance()
        )
        AppLovinPrivacySettings.setIsAgeRestrictedUser(
            false,
            MainApplication.getInstance()
        )
        // Sets up the rewarded and interstitial ads, then makes sure the pause, home banner and
        // both movie loaders exist.
        AdUtil.initRewardedAd()
        AdUtil.initInterstitialAd()
        AdUtil.ensurePauseVideoLoader()
        AdUtil.ensureHomeBannerLoader()
        AdUtil.ensureMovieVerticalLoader()
        AdUtil.ensureMovieHorizontalLoader()
        // The !! throws NullPointerException if freeUserFlag has no value yet.
        if (UserCenterViewModel.instance.freeUserFlag.value!!) {
            AdUtil.autoRefreshRewarded()
            AdUtil.autoRefreshInterstitial()
            // A new job starts only when none is active, so repeated initialization does not stack
            // loops. The loop calls load every 30000 ms (30 s) on the main dispatcher until the
            // job is cancelled.
            if (AdUtil.mrecLoadJob?.isActive != true) {
                AdUtil.mrecLoadJob?.cancel(null)
                AdUtil.mrecLoadJob = AdUtil.scope.launch(Dispatchers.Main) {
                    repeat(Int.MAX_VALUE) {
                        //自动加载
                        AdUtil.mrecLoader?.load()
                        delay(30000L)
                    }
                }
            }
            // 重新加载 mrec
        } else {
            // Users who are not free get only rewarded refresh, and only when watchAdCheckIn is
            // on.
            if (AppConfig.watchAdCheckIn) {
                AdUtil.autoRefreshRewarded()
            }
        }
        // Runs on both branches, so nativeAdLoaded ends true whichever path was taken.
        AdUtil.pushInmobiUnifiedId(AppConfig.needResetInmobiUnifiedId)
        AdUtil.nativeAdLoaded = true
    }

    override fun accept(listener: Any?) {
        // Type 7 treats the listener as a DRM event dispatcher, and every other type as the
        // applovin listener.
        if (type == 7) {
            (listener as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
        } else {
            (listener as com.applovin.exoplayer2.d.g_2.a_2).c()
        }
    }

    override fun apply(input: Any?): Any? {
        // Type 19 wraps the Throwable in a SynchronizationException and never returns. Any other
        // type returns true only when the cursor holds at least one row.
        if (type == 19) {
            val cause = input as Throwable
            throw SynchronizationException("Timed out while trying to acquire the lock.", cause)
        } else {
            val cursor = input as Cursor
            return cursor.count > 0
        }
    }

    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // Types 9, 10, 11 and 13 are mapped, and any other value, including 12, uses the o_2
        // creator.
        return when (type) {
            9 -> ac_2.b(bundle)
            10 -> an.e_2.b(bundle)
            11 -> com.applovin.exoplayer2.b.d_2.b(bundle)
            13 -> com.applovin.exoplayer2.h.ac_2.b(bundle)
            else -> com.applovin.exoplayer2.m.o_2.b(bundle)
        }
    }
}
