/*
 * A no-argument action on the player screen. When useCast is set, it hands the movie's play URL to
 * an external cast app through a VIEW intent. The intent carries the title, a proxied VTT subtitle
 * and a poster when these are present. Analytics events are sent before and after the launch. When
 * useCast is false, it opens VipActivity instead. The companion wrappers log each startActivity
 * call before making it.
 */
package app.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.main.MainApplication as AppContext
import app.payment2.VipActivity
import app.ui.PlayerActivity
import com.apkfuns.logutils.LogUtils
import com.safedk.android.utils.Logger
import java.net.URLEncoder

class CastLaunchAction : Function0<Unit> {

    private val host: PlayerActivity
    private val useCast: Boolean

    constructor(
        host: PlayerActivity,
        useCast: Boolean
    ) {
        this.host = host
        this.useCast = useCast
    }

    override fun invoke() {
        if (useCast) {
            val vm = host.viewModel
            // The cast to MovieDetailViewModel sits outside both try blocks, so a host view model
            // of any other type throws out of invoke.
            val viewModel = vm as MovieDetailViewModel
            val id = viewModel.videoId
            val path = viewModel.downloadPath
            val url = viewModel.playUrl
            val subtitle = viewModel.subtitleUrl
            // The cover is null while the detail LiveData has no value yet, and the poster extra
            // is then skipped.
            val cover = viewModel.movieDetailLiveData.value?.coverUrl

            // The "start" event is sent before any launch attempt, but "success" is sent only
            // after startActivity returns. Launches that fail therefore log only the start event.
            AnalyticsTracker.trackCast(
                "third",
                "start",
                id,
                path,
                url
            )
            try {
                // The inner catch handles only a missing cast app, by falling back to the store
                // page. Any other exception reaches the outer catch, which logs it and shows the
                // install toast.
                try {
                    // Activities are started from the application context here, which is why
                    // FLAG_ACTIVITY_NEW_TASK is added.
                    val context = AppContext.getInstance()
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(Uri.parse(url), "video/*")
                    intent.putExtra("title", path)
                    // A subtitle is added only when it is non-empty. It is URL-encoded and wrapped
                    // in the proxy URL with format=.vtt. For example, "a b.srt" becomes
                    // "...?url=a+b.srt&format=.vtt".
                    if (subtitle != null && subtitle.isNotEmpty()) {
                        val proxyUrl = "https://www.subtitle-host.example/movie/getMovieSubUrl?url="
                        val encoded = URLEncoder.encode(subtitle, "UTF-8")
                        val finalUrl = "$proxyUrl$encoded&format=.vtt"
                        intent.putExtra("subtitle", finalUrl)
                    }
                    if (cover != null && cover.isNotEmpty()) {
                        intent.putExtra("poster", cover)
                    }
                    intent.putExtra("secure_uri", true)
                    // Pinning the package means that when this app is not installed, startActivity
                    // throws ActivityNotFoundException and the store fallback runs.
                    intent.setPackage("com.instantbits.cast.webvideo")
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                        context,
                        intent
                    )
                    // The cast counter goes up only after startActivity returns without throwing.
                    val config = AppConfig.getInstance()
                    val count = config.castCount
                    config.castCount = count + 1

                    AnalyticsTracker.trackCast(
                        "third",
                        "success",
                        id,
                        path,
                        url
                    )
                } catch (e: ActivityNotFoundException) {
                    // The cast app is missing: open its store page instead
                    try {
                        // The store fallback can itself fail, for example when nothing handles
                        // market URIs. That failure is caught below and shown as the install
                        // toast.
                        val context = AppContext.getInstance()
                        val intent = Intent("android.intent.action.VIEW")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse("market://details?id=com.instantbits.cast.webvideo")
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                            context,
                            intent
                        )
                    } catch (ex: Exception) {
                        LogUtils.e(ex)
                        val content = UserCenterViewModel.instance.profileData.value.cast_toast_install_app
                        ToastUtils.show(0, content)
                    }
                }

            } catch (e: Exception) {
                LogUtils.e(e)
                val content = UserCenterViewModel.instance.profileData.value.cast_toast_install_app
                ToastUtils.show(0, content)
            }
        } else {
            // The host is an Activity context, so this launch needs no new-task flag.
            val intent = Intent(host, VipActivity::class.java)
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(host, intent)
        }
    }

    companion object {
        // startActivity wrappers that log the call before starting
        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent is still logged but is never started.
            if (intent == null) return
            activity.startActivity(intent)
        }

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
