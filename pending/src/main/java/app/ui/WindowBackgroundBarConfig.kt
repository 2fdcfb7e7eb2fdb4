package app.ui

import app.android.WindowExtKt
import com.common.R

/**
 * A single shared instance that sets the navigation bar to the window background colour.
 */
object WindowBackgroundBarConfig : (WindowExtKt.WindowController) -> Unit {
  override fun invoke(it: WindowExtKt.WindowController) {
    it.navigationBarColorRes(R.color.colorWindowBackground)
  }
}
