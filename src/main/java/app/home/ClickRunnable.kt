/*
 * Clicks the host activity's description text twice when run, doing nothing without a binding.
 */
package app.home

import app.ui.PreviewDetailActivity

class ClickRunnable(private val host: PreviewDetailActivity) : Runnable {
    override fun run() {
        host.binding?.descriptionText?.performClick()
        host.binding?.descriptionText?.performClick()
    }
}
