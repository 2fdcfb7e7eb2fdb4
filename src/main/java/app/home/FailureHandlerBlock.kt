/*
 * Unless viewModel.fromDownload is set, clears defaultPlayKey, logs the failure and shows the
 * error layout. It also shows dataNullLayout when the pair's first value is false, then submits
 * buffer event 0.
 */
package app.home

import android.view.View
import app.ui.PlayerActivity
import com.apkfuns.logutils.LogUtils

class FailureHandlerBlock(@JvmField val fragment: PlayerActivity) : Function1<Pair<*, *>?, Unit> {
    override fun invoke(errorPair: Pair<*, *>?) {
        if (!fragment.viewModel!!.fromDownload) {
            fragment.viewModel!!.defaultPlayKey = ""
            LogUtils.d("fail code:" + errorPair!!.second, *emptyArray<Any>())
            fragment.getVideoView()?.showErrorLayout()
            if (!(errorPair.first as Boolean)) {
                LogUtils.d("new line not source", *emptyArray<Any>())
                fragment.getVideoView()?.dataNullLayout?.visibility = View.VISIBLE
            }
            fragment.viewModel!!.submitBufferEvent(0)
        }
    }
}
