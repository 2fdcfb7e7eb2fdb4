/*
 * After a global layout pass, attaches the activity's tab listener, selects the tab at
 * currentSeason, then unregisters itself so this runs once.
 */
package app.ui

import android.view.ViewTreeObserver

class TabSelectListener(private val fragment: PlayerActivity) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    fragment.binding?.tabLayout?.addOnTabSelectedListener(fragment.tabSelectedListener)
    fragment.binding?.tabLayout?.getTabAt(fragment.viewModel.currentSeason)?.select()
    fragment.binding?.tabLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
  }
}
