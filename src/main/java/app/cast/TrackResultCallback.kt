/*
 * Logs the outcome of setActiveMediaTracks. The callback holds no state, so one shared instance
 * serves every call. A failure only logs its status code and changes nothing else.
 */
package app.cast

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback

class TrackResultCallback<R : Result> : ResultCallback<Result> {

    companion object {
        val instance = TrackResultCallback<Result>()
    }

    override fun onResult(result: Result) {
        result as RemoteMediaClient.MediaChannelResult
        if (!result.status.isSuccess) {
            val code = result.status.statusCode
            LogUtils.e("Failed setActiveMediaTracks code:$code")
        } else {
            LogUtils.i("setActiveMediaTracks Success")
        }
    }
}
