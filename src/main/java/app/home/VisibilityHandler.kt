/*
 * Shows the activity's loading view for true and sets it GONE for false, skipping a null binding.
 */
package app.home

import android.view.View
import app.ui.SubjectActivity

class VisibilityHandler(
    private val fragment: SubjectActivity,
) : ((Boolean) -> Unit) {
    override fun invoke(v: Boolean) {
        fragment.binding?.loadingView?.visibility = if (v) View.VISIBLE else View.GONE
    }
}
