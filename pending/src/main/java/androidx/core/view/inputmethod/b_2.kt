/*
 * Adapts one object to many callback interfaces. Each override casts target to the type its
 * callback needs, then either hands the call to a static helper of that type or does the work
 * inline. The inline work schedules stored contexts, groups cursor rows into a map, copies a
 * Task's outcome into a TaskCompletionSource, switches MainActivity's visible fragment and
 * connects an analytics connector to a deferred proxy. Only apply reads kind. Each instance
 * therefore needs a target whose type fits the callback it is registered for, or the cast throws
 * ClassCastException.
 */
package androidx.core.view.inputmethod

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.paging.PositionalDataSource
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import com.a.R
import com.facebook.internal.h0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationBarView
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import analytics.BlockingEventLogger
import analytics.ConnectorEventLogger
import analytics.EventReceiver

import connector.AnalyticsConnector

import crashlytics.AnalyticsDeferredProxy
import crashlytics.ConnectorListener

import inject.Deferred
import inject.Provider

import logging.Logger

import persistence.EventStore

import scheduling.WorkInitializer

import synchronization.SynchronizationGuard

import java.util.concurrent.TimeUnit

import ui.MainActivity

/** Forwards a callback to [target]; [kind] picks the variant where one interface serves several uses. */
class b_2(@JvmField val target: Any, @JvmField val kind: Int) : InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, ListenerSet.Event<AnalyticsListener>, RequirementsWatcher.Listener, CacheWriter.ProgressListener, Function<Any?, Any?>, h0_2.a_2, SynchronizationGuard.CriticalSection<Any?>, EventStore.Function<Any?, Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, WebViewCompat.WebMessageListener, NavigationBarView.OnItemSelectedListener {
    // Schedules every active context once
    override fun execute(): Any? {
        (target as WorkInitializer).let {
            for (context in it.store.loadActiveContexts()) {
                it.scheduler.schedule(context, 1)
            }
        }
        // The null is only the critical section's return value. The effect comes through the
        // scheduler calls, and an empty store schedules nothing.
        return null
    }

    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long
    ) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    override fun apply(input: Any?): Any? {
        // Kind 5 passes the target as a Function and the input as a List to a static helper. Every
        // other kind groups Cursor rows into the target map and returns null, so the result is the
        // changed map, not the return value.
        return when (kind) {
            5 -> PositionalDataSource.d(target as Function<*, *>, input as List<*>)
            else -> {
                val cursor = input as Cursor
                val metadataById = (target as MutableMap<Long, MutableSet<EventStore.Metadata>>)
                // Reading starts at the cursor's current position and ends when moveToNext fails.
                // Rows that share column 0 share one set: rows (7,a,b) and (7,c,d) leave key 7
                // mapped to a set that holds both Metadata.
                while (cursor.moveToNext()) {
                    val metadata =
                        metadataById.getOrPut(cursor.getLong(0), { HashSet() })
                    metadata.add(EventStore.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
        }
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, i: Int) {
        DownloadManager.b(target as DownloadManager, requirementsWatcher, i)
    }

    /**
     * Copies a finished task's outcome into the target source. The try variants return false
     * rather than throwing when the source is already complete, so a source completed elsewhere
     * keeps its result.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as TaskCompletionSource<Any?>).let { taskCompletionSource ->
            if (task.isSuccessful) {
                taskCompletionSource.trySetResult(task.result)
            } else if (task.exception != null) {
                taskCompletionSource.trySetException(task.exception!!)
            }
        }
        return null
    }

    override fun onCommitContent(
        inputContentInfoCompat: InputContentInfoCompat,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(
            target as View, inputContentInfoCompat, i, bundle
        )
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val activity = target as MainActivity
        val selected = when (menuItem.itemId) {
            R.id.trailer -> 1
            R.id.vip -> 2
            else -> 0
        }
        // Selecting the current position again changes nothing. Otherwise each fragment gets its
        // own transaction: only the one at the selected position is resumed and shown, and the
        // rest are capped at STARTED and hidden. For example, tapping vip with three fragments
        // shows index 2 and hides 0 and 1.
        if (activity.currentIndex != selected) {
            activity.fragments.forEachIndexed { index, fragment ->
                if (selected == index) {
                    activity.supportFragmentManager.beginTransaction()
                        .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        .show(fragment).commit()
                    // currentIndex changes only if a fragment exists at the selected position.
                    // With fewer fragments, all are hidden and the old index stays.
                    activity.currentIndex = selected
                } else {
                    activity.supportFragmentManager.beginTransaction()
                        .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        .hide(fragment).commit()
                }
            }
        }
        return true
    }

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.f0(target as AnalyticsListener.EventTime, listener)
    }

    override fun onPostMessage(webView: WebView, webMessageCompat: WebMessageCompat, uri: Uri, isMainFrame: Boolean, javaScriptReplyProxy: JavaScriptReplyProxy) {
        (target as WebViewBridgeInterface).onHandleCallback(webView, webMessageCompat, uri, isMainFrame, javaScriptReplyProxy)
    }

    /**
     * Runs once the deferred provider yields a connector. It registers a listener under the clx
     * origin and falls back to the crash origin. Only if one of them succeeds are the proxy and
     * the listener wired to a shared receiver and blocking logger.
     */
    override fun handle(provider: Provider<Any?>) {
        (target as AnalyticsDeferredProxy).let {
            val logger = Logger.instance
            logger.debug("AnalyticsConnector now available.")
            val analyticsConnector = provider.get() as AnalyticsConnector
            val connectorEventLogger = ConnectorEventLogger(analyticsConnector)
            val connectorListener = ConnectorListener()
            var listenerHandle = analyticsConnector.registerListener("clx", connectorListener)
            // A null handle means registration under that origin failed. The second attempt's
            // handle replaces it, whether it is null or not.
            if (listenerHandle == null) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
                }
                val crashListenerHandle = analyticsConnector.registerListener("crash", connectorListener)
                if (crashListenerHandle != null) {
                    Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
                }
                listenerHandle = crashListenerHandle
            }
            if (listenerHandle != null) {
                logger.debug("Registered Firebase Analytics listener.")
                val eventReceiver = EventReceiver()
                val blockingEventLogger = BlockingEventLogger(connectorEventLogger, TimeUnit.MILLISECONDS)
                // Locking the proxy makes copying its handlers and swapping its fields one step
                // for any code that synchronizes on the same proxy.
                synchronized(it) {
                    for (handler in it.handlers) {
                        eventReceiver.register(handler)
                    }
                    connectorListener.receiver = eventReceiver
                    connectorListener.eventLogger = blockingEventLogger
                    it.receiver = eventReceiver
                    it.eventLogger = blockingEventLogger
                }
                // Leaving the let here skips the warning below, which runs only when both
                // registrations returned null.
                return@let
            }
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }
}
