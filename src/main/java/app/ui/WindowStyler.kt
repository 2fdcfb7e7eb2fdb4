/*
 * Sets the status bar to the window background color; ActorPreviewActivity passes this to bar().
 */
package app.ui

import app.android.WindowController
import com.common.R

/**
 * 窗口样式配置
 */
object WindowStyler : Function1<WindowController, Unit> {
    override fun invoke(window: WindowController) {
        window.apply {
            setStatusBarColorRes(R.color.colorWindowBackground)
        }
    }
}
