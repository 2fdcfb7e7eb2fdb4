/*
 * Sets a window's navigation bar to the window background color resource.
 */
package app.ui

import app.android.WindowController
import com.common.R

object WindowBackgroundBarConfig : (WindowController) -> Unit {
  override fun invoke(it: WindowController) {
    it.navigationBarColorRes(R.color.colorWindowBackground)
  }
}
