/*
 * Handles the result of startCast's load request. A media error is logged and reported, and the
 * session ends without stopping the receiver. On success it shows a toast, increments castCount,
 * records analytics and activates track 1.
 */
package app.cast

import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback

class LoadResultCallback<R : Result>(private val client: RemoteMediaClient) : ResultCallback<Result> {

    override fun onResult(result: Result) {
        // Throws ClassCastException if the result is not a MediaChannelResult.
        result as RemoteMediaClient.MediaChannelResult
        LogUtils.i("setResultCallback\n${result.customData}")
        val error = result.mediaError
        if (error != null) {
            val code = error.detailedErrorCode
            val reason = error.reason
            val type = error.type
            LogUtils.e("code = $code\nreason = $reason\ntype = $type")
            CastController.reportFailure("code = ${error.detailedErrorCode}, reason = ${error.reason}, type = ${error.type}")
            // Passing false leaves receiver playback running while the session ends.
            CastController.disconnect(false)
            return
        }

        // success
        ToastUtils.showToast(
            0,
            UserCenterViewModel.instance.profileData.value.cast_success
        )
        AppConfig.instance.castCount++
        AnalyticsTracker.trackCast("google", "success", CastController.mediaType, CastController.title, CastController.url)

        // select subtitle track
        client.setActiveMediaTracks(longArrayOf(1L)).setResultCallback(TrackResultCallback.instance)
    }
}
