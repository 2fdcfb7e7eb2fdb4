/*
 * Sets a window's navigation bar to the primary color resource.
 */
package app.ui

import app.android.WindowController
import com.common.R

object PrimaryColorBarConfig : (WindowController) -> Unit {
  override fun invoke(it: WindowController) {
    it.navigationBarColorRes(R.color.colorPrimary)
  }
}
