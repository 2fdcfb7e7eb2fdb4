/*
 * Reports trailer playback stages to analytics and sets the fullscreen title. GSYVideoPlayer calls
 * these hooks as a trailer starts preparing, becomes ready or fails, and each one sends a stage
 * label with the trailer's position, id and title.
 */
package app.list

import com.apkfuns.logutils.LogUtils
import app.config2.AnalyticsTracker
import app.databinding.VideoItemBaseBinding as LayoutPagerItemBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import model.Trailer

class PlayerListener(val item: Trailer, val playerView: LayoutPagerItemBinding) : GSYSampleCallBack() {
    override fun onPlayError(url: String?, vararg objects: Any?) {
        LogUtils.d("onPlayError", *arrayOf())
        AnalyticsTracker.trackPlayShort("fail", item.position, item.id, item.title)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        LogUtils.d("onStartPrepared", *arrayOf())
        AnalyticsTracker.trackPlayShort("start", item.position, item.id, item.title)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        LogUtils.d("onPrepared", *arrayOf())
        AnalyticsTracker.trackPlayShort("success", item.position, item.id, item.title)
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        val titleTextView = playerView.videoPlayer.currentPlayer.titleTextView
        // Takes the first extra argument as the title text; an empty argument list or a non-String
        // value throws.
        titleTextView.setText(objects[0] as String)
    }
}
