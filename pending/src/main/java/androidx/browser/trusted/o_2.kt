/*
 * Wraps one of many deferred actions as a Runnable: the constructor stores a selector c and two
 * untyped arguments d and e, and run casts d and e to the types that branch expects and then
 * performs the action. Most branches pass both arguments to a static helper. The rest carry inline
 * logic: they delete stored movies, notify graph callbacks, count queued app events, record which
 * kit classes are present, requeue failed reports, and complete futures or tasks. Callers must
 * pair each selector with arguments of matching types, because a mismatch only shows up as a
 * ClassCastException when run executes, not at construction.
 */
package androidx.browser.trusted

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.TransactionExecutor
import concurrent.CompletableScheduledFuture
import com.facebook.GraphRequest
import com.facebook.appevents.j_2
import com.facebook.appevents.n_2
import com.facebook.internal.w_2
import com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.m_2
import com.google.common.util.concurrent.p_2
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.an
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import model.Movie
import app.download.MovieDao
import graph.GraphBatch
import graph.GraphResult
import report.ReportQueue
import arrays.ArrayLookup
import suggestions.SuggestedEventTracker
import events.Event
import events.EventHandler
import messaging.IntentHandler
import messaging.ResultSource
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * c picks the branch in run, and any value outside 0 to 24 falls through to the else branch; d and
 * e are only cast and read when run executes.
 */
class o_2(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : Runnable {
    override fun run() {
        when (c) {
            0 -> TrustedWebActivityServiceConnectionPool.a(d as TrustedWebActivityServiceConnectionPool?, e as Uri?);
            1 -> Util.c(d as p_2<in Nothing?, *>?, e as m_2?);
            2 -> AudioRendererEventListener.EventDispatcher.j(d as AudioRendererEventListener.EventDispatcher?, e as Exception?);
            3 -> AudioRendererEventListener.EventDispatcher.e(d as AudioRendererEventListener.EventDispatcher?, e as String?);
            4 -> DownloadHelper.c(d as DownloadHelper?, e as DownloadHelper.Callback?);
            5 -> VideoRendererEventListener.EventDispatcher.i(d as VideoRendererEventListener.EventDispatcher?, e as DecoderCounters?);
            6 -> SphericalGLSurfaceView.b(d as SphericalGLSurfaceView?, e as SurfaceTexture?);
            7 -> TransactionExecutor.a(d as Runnable?, e as TransactionExecutor?)
            8 -> com.applovin.exoplayer2.d.g_2.a_2.e(d as com.applovin.exoplayer2.d.g_2.a_2?, e as com.applovin.exoplayer2.d.g_2?);
            9 -> com.applovin.exoplayer2.m.n_2.a_2.a(d as com.applovin.exoplayer2.m.n_2.a_2?, e as Exception?);
            10 -> {
                // Issues one deleteMovie call per movie in list order, so an empty list does
                // nothing.
                for (movie in (d as List<Movie>)) {
                    (e as MovieDao).deleteMovie(movie)
                }
            }

            11 -> {

                // Each pair holds a per-request callback and its result, and these are delivered
                // first, so every single request is notified before the batch-level callbacks
                // below run.
                for (pair in (d as ArrayList<Pair<*, *>>).iterator()) {
                    (pair.first as GraphRequest.b_2).b(pair.second as GraphResult);
                }
                for (x in (e as GraphBatch).callbacks.iterator()) {
                    // Every batch callback receives the same batch object e, not the per-request
                    // results.
                    x.onCompleted((e as GraphBatch));
                }

            }

            12 -> {
                val token = d as com.facebook.appevents.a_2
                val appEvent = e as com.facebook.appevents.d_2
                var result = 0

                val eventStore = j_2.c
                // Adds the event to its session's list under the store lock; if the store returns
                // null for this token, the event is silently dropped.
                synchronized(eventStore) {

                    val sessionEvents = eventStore.a(token)
                    sessionEvents?.a(appEvent)

                }
                // acquires and releases the logger's static lock
                synchronized(n_2.d) {}
                val countedStore = j_2.c
                synchronized(countedStore) {
                    // Sums the queued events across all sessions, locking each session's list
                    // while reading its size so the total matches a consistent view of each list.
                    for (sessionEvents in countedStore.a.values) {
                        synchronized(sessionEvents) {
                            result += sessionEvents.c.size
                        }
                    }
                }
                // Going over the threshold flushes at once; otherwise one delayed flush is
                // scheduled 15 seconds out, and the null check keeps an already pending flush from
                // being scheduled a second time.
                if (result > j_2.b) {
                    j_2.a(
                        com.facebook.appevents.p_2.EVENT_THRESHOLD
                    )
                } else if (j_2.e == null) {
                    j_2.e = j_2.d.schedule(
                        j_2.f_3,
                        15L,
                        TimeUnit.SECONDS
                    )
                }


            }


            13 -> {
                var context = d as Context;
                var eventLogger = e as n_2;
                val parameters: Bundle = Bundle()
                val facebookSdkName : Array<String> = arrayOf<String>(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val facebookSdkNameAnalog : Array<String> = arrayOf<String>(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var kitsBitMask = 0
                // Each probe whose class loads sets the matching parameter and bit i; for example,
                // if only the first and third classes load, the mask is 1 or 4, which is 5.
                for (i in facebookSdkName.indices) {
                    try {
                        Class.forName(facebookSdkName[i]) // throws when the kit is not bundled
                        parameters.putInt(facebookSdkNameAnalog[i], 1)
                        kitsBitMask = kitsBitMask or (1 shl i)
                    } catch (_: ClassNotFoundException) {
                    }
                }

                val sp = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                val oldKitsBitmask = sp.getInt("kitsBitmask", 0)
                // Logs only when the set of found classes differs from the stored mask, so later
                // runs with the same classes log nothing; with the default of 0, a first run that
                // finds at least one class logs and saves the mask.
                if (oldKitsBitmask != kitsBitMask) {
                    sp.edit()
                        .putInt("kitsBitmask", kitsBitMask)
                        .apply()
                    eventLogger.c(
                        "fb_sdk_initialize",
                        parameters
                    )
                }
            }
            14 -> {

                // Returns without any change when the code counts as a success or is not a
                // retryable code; only codes in retryCodes and absent from successCodes go on to
                // the retry logic.
                if (ArrayLookup.contains(ReportQueue.successCodes,
                        d as Int?
                    )
                    || !ArrayLookup.contains(ReportQueue.retryCodes,
                        d
                    )
                ) {
                    return;
                }
                // Once five retries have been counted, the queue is emptied and the counter reset
                // instead of requeueing again, so a failing batch cannot retry without end.
                if (ReportQueue.retryCount >= 5) {
                    ReportQueue.pendingEvents().clear();
                    ReportQueue.retryCount = 0;
                } else {
                    // Failed events go back to the front of the queue, ahead of newer ones, and
                    // keep their relative order.
                    ReportQueue.pendingEvents().addAll(0, (e as List<Nothing>));
                    ReportQueue.retryCount = ReportQueue.retryCount + 1;
                }
            }
            15 -> {
                // Passes the two strings through with an empty float array, so no feature values
                // go with this prediction.
                SuggestedEventTracker.Companion.processPrediction(
                    d as String?,
                    e as String?,
                    floatArrayOf()
                )
            }
            16 -> {
                (d as com.facebook.login.p_2).b.a(e as Bundle, "fb_mobile_login_heartbeat")
            }
            17 -> {
                var loginButton = d as LoginButton
                var fetchedAppSettings = e as w_2?
                if (fetchedAppSettings != null
                    && fetchedAppSettings.c && loginButton.visibility == View.VISIBLE) {
                    // Passes b to the button only when settings were fetched, their flag c is set
                    // and the button is visible.
                    loginButton.b(fetchedAppSettings.b)
                }

            }
            // The handler is taken from the entry's key, and the entry's value is never used here.
            18 -> ((d as Map.Entry<*, *>).key as EventHandler).handle(e as Event?)
            19 -> {
                try {
                    // An Exception thrown by the callable completes the outer future exceptionally
                    // instead of escaping run, so the waiting future is not left pending in that
                    // case.
                    val result = (d as Callable<*>).call()
                    (e as CompletableScheduledFuture.DefaultCompleter).outer.set(result)
                } catch (t: Exception) {
                    (e as CompletableScheduledFuture.DefaultCompleter).outer.setException(t)
                }
            }
            20 -> {
                IntentHandler.handleIntent(e as Intent?);
            }
            21 -> {

                // Completes the task with the value of a(), or with the Exception if a() throws,
                // so callers waiting on the task see the failure.
                try {
                    (e as TaskCompletionSource<Any>).setResult(
                        (d as FirebaseMessaging).a()
                    )
                } catch (ex: Exception) {
                    (e as TaskCompletionSource<Any>).setException(ex)
                }


            }
            22 -> {

                // Uses the same pattern with fetch(): its value or its thrown Exception completes
                // the task.
                try {
                    (e as TaskCompletionSource<Any>).setResult(
                        (d as ResultSource).fetch()
                    )
                } catch (ex: Exception) {
                    (e as TaskCompletionSource<Any>).setException(ex)
                }

            }
            23 -> an.l(d as an?, e as com.inmobi.media.g_2?)
            24 -> LevelPlayNativeAd.b(d as LevelPlayNativeAd?, e as IronSourceError?)
            else -> BiddingBaseManager.a(d as BiddingBaseManager?, e as String?)

        }

    }
}
