/*
 * Runnable that smoothly scrolls the bound results list back to position zero.
 */
package app.feedback

import app.databinding.SearchBinding2

internal class ScrollToTopRunnable
    (private val binding: SearchBinding2) : Runnable {
    override fun run() {
        binding.resultsView.smoothScrollToPosition(0)
    }
}
