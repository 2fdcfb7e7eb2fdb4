/*
 * Holds the media to cast (title, URL, start position, optional subtitle) in one process-wide
 * object and drives Google Cast with it. Each attached MediaRouteButton shares one touch listener.
 * A tap with no URL shows a loading toast, a tap while connected opens GoogleCastDialog to reload
 * or stop, and any other tap clicks the buttons to open the route chooser. When the session
 * listener sees a fresh start or resume, it passes startCast to JoinVipDialog.showIfNeeded.
 * startCast builds the load request and hands its result to LoadResultCallback, so the media
 * fields must be set before then.
 */
package app.cast

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import app.binding3.ActivityStack
import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel
import app.dialog.GoogleCastDialog
import app.dialog.JoinVipDialog
import app.main.MainApplication
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import java.lang.ref.WeakReference
import kotlin.math.abs

@SuppressLint("StaticFieldLeak")
object CastController {

    /**
     * Reflects the last getSessionManager call: true before each attempt, false if getting
     * CastContext threw.
     */
    var castAvailable = true

    /**
     * Forwarded to every AnalyticsTracker.trackCast call made here.
     */
    var mediaType = 0

    /**
     * Sent as the receiver's title metadata, with "Unknown" used when null.
     */
    var title: String? = null
    /**
     * A null or blank value stops both the tap handler and startCast before anything is loaded.
     */
    var url: String? = null
    /**
     * Start position given to setCurrentTime, which the Cast SDK reads as milliseconds.
     */
    var progress = 0L

    var subtitleName: String? = null
    /**
     * A subtitle track is added to the request only when this is non-empty.
     */
    var subtitleUrl: String? = null

    /**
     * Passed unchanged as the first argument of GoogleCastDialog.
     */
    var castFlag = false
    var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * Weak references let destroyed buttons be collected, but cleared entries stay in the list
     * until reset.
     */
    val buttons = mutableListOf<WeakReference<MediaRouteButton>>()

    /**
     * One instance serves every button, so its gesture state belongs to whichever button is being
     * touched.
     */
    val touchListener = CastTouchListener()

    val sessionListener = CastSessionListener()

    /**
     * Consuming every event keeps the button's own click handling from running, so this listener
     * decides when to call performClick.
     */
    class CastTouchListener : View.OnTouchListener {

        private var moved = false
        private var downX = 0f
        private var downY = 0f

        // Returns true for every action.
        override fun onTouch(v: View, event: MotionEvent) = true.also {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new press starts as a tap until the slop check below marks it moved.
                    moved = false
                    downX = event.rawX
                    downY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // A finger's small shift during a tap stays a tap; past the touch slop it is a drag.
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    if (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop) moved = true
                }

                MotionEvent.ACTION_UP -> {
                    // Only a press released without crossing the slop counts as a tap.
                    if (!moved) {
                        if (url.isNullOrBlank()) {
                            ToastUtils.showToast(
                                0,
                                UserCenterViewModel.instance.profileData.value.c_loading
                            )
                            return@also
                        }
                        // A null session manager or session counts as not connected.
                        val connected = getSessionManager()?.currentCastSession?.isConnected == true
                        if (connected) {
                            // The dialog needs a FragmentActivity, and nothing is shown if the
                            // current activity is not one.
                            val activity = ActivityStack.getCurrentActivity() as? FragmentActivity
                            // Confirming reruns the cast through ReconnectCastAction, and
                            // dismissing ends the session with receiver playback stopped.
                            GoogleCastDialog(
                                castFlag,
                                getSessionManager()?.currentCastSession?.castDevice?.friendlyName,
                                onResult = ReconnectCastAction,
                                onDismiss = StopCastAction
                            ).show(activity ?: return@also)
                        } else {
                            // Clicking every live button opens the route chooser, and a connection
                            // later reaches the session listener.
                            buttons.forEach { it.get()?.performClick() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Of these callbacks, only start, start failure, end, resume and resume failure reach
     * onStateChanged; the rest just log.
     */
    class CastSessionListener : SessionManagerListener<CastSession> {

        override fun onSessionStarting(session: CastSession) {
            LogUtils.i("onSessionStarting")
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            LogUtils.i("onSessionStarted")
            onStateChanged(false)
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            LogUtils.w("onSessionStartFailed $error")
            ToastUtils.showToast(0, "Connect Google Cast Fail")
            // Failure paths still go through onStateChanged, which reloads only if the session
            // manager reports a connected session.
            onStateChanged(false)
        }

        override fun onSessionEnding(session: CastSession) {
            LogUtils.i("onSessionEnding")
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            LogUtils.w("onSessionEnded $error")
            onStateChanged(false)
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            LogUtils.i("onSessionResuming $sessionId")
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            LogUtils.i("onSessionResumed wasSuspended = $wasSuspended")
            onStateChanged(wasSuspended)
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            LogUtils.w("onSessionResumeFailed $error")
            ToastUtils.showToast(
                0,
                UserCenterViewModel.instance.profileData.value.cast_connect_google_cast_fail
            )
            onStateChanged(false)
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            LogUtils.i("onSessionSuspended")
        }

        private fun onStateChanged(wasSuspended: Boolean) {
            // The connection is read again from the session manager instead of relying on which
            // callback fired.
            val connected = getSessionManager()?.currentCastSession?.isConnected == true
            LogUtils.i("onStateChanged isConnected = $connected")
            // a resumed session that was only suspended keeps playing, so no new load
            if (connected && !wasSuspended) {
                JoinVipDialog.showIfNeeded(StartCastNestedAction)
            }
        }

        private object StartCastNestedAction : (() -> Unit) {

            override fun invoke() {
                startCast()
            }
        }
    }

    /**
     * Any Throwable from CastContext is logged and turned into null, and every caller treats null
     * as not connected.
     */
    fun getSessionManager(): SessionManager? = try {
        castAvailable = true
        CastContext.getSharedInstance(MainApplication.instance).sessionManager
    } catch (e: Throwable) {
        LogUtils.w(e)
        castAvailable = false
        null
    }

    fun attachButton(btn: MediaRouteButton) {
        // Duplicates are matched by referent, so attaching the same button twice stores it once,
        // though the listener and setup are applied again.
        buttons.firstOrNull { it.get() == btn } ?: buttons.add(WeakReference(btn))
        btn.setOnTouchListener(touchListener)
        // Links the button to the Cast route selector.
        CastButtonFactory.setUpMediaRouteButton(MainApplication.instance, btn)
    }

    fun startCast() {
        // Local copies let the null checks smart-cast and keep one set of values for the log, the
        // request and the analytics.
        val title = title
        val url = url
        val progress = progress
        LogUtils.i("startCast\ntitle = $title\nurl = $url\nprogress = $progress")
        if (url.isNullOrBlank()) {
            return
        }
        // The start event is sent before the client check, so a missing client records both start
        // and fail.
        AnalyticsTracker.trackCast("google", "start", mediaType, title, url)

        // ready
        val session = getSessionManager()?.currentCastSession
        // The client is null when there is no current session.
        val client: RemoteMediaClient? = session?.remoteMediaClient
        if (client == null) {
            reportFailure("mediaClient is null")
            return
        }

        // track
        val subtitleUrl = subtitleUrl
        LogUtils.i("subtitleUrl = $subtitleUrl")
        val tracks = if (subtitleUrl.isNullOrEmpty()) {
            emptyList<MediaTrack>()
        } else {
            // Track id 1 is the id LoadResultCallback later activates.
            listOf(
                MediaTrack.Builder(1, MediaTrack.TYPE_TEXT)
                    .setName(subtitleName)
                    .setSubtype(2)
                    .setContentId(subtitleUrl)
                    .build()
            )
        }

        // media info
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, title ?: "Unknown")
        }
        // The ".mp4" suffix chooses the type, so "a/b.mp4" gives video/mp4 while "a/b.mp4?t=1" or
        // "a/b.m3u8" gives the HLS type.
        val mediaInfo = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(if (url.endsWith(".mp4")) "video/mp4" else "application/x-mpegURL")
            .setMediaTracks(tracks)
            .setMetadata(metadata)
            .build()

        val request = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(true)
            .setCurrentTime(progress)
            .build()

        // The client is handed to the callback so it can select the subtitle track after a
        // successful load.
        client.load(request).setResultCallback(LoadResultCallback<com.google.android.gms.common.api.Result>(client))
    }

    fun disconnect(stopCast: Boolean) {
        LogUtils.i("disconnect stopCast = $stopCast")
        // Passing true also stops playback on the receiver, while false only ends the session.
        getSessionManager()?.endCurrentSession(stopCast)
    }

    /**
     * Reads the shared fields, not startCast's local copies.
     */
    fun reportFailure(reason: String) {
        ToastUtils.showToast(
            1,
            UserCenterViewModel.instance.profileData.value.cast_fail
        )
        AnalyticsTracker.trackCast("google", "fail", mediaType, title, url, reason)
    }

    /**
     * Clears the media and button references, but castAvailable, mediaType and castFlag keep their
     * values.
     */
    fun reset() {
        buttons.forEach { it.clear() }
        buttons.clear()
        activityRef?.clear()
        activityRef = null
        title = null
        url = null
        progress = 0L
        subtitleName = null
        subtitleUrl = null
    }
}
