/*
 * Runnable that smoothly scrolls the list's RecyclerView back to position 0.
 */
package app.config2

import app.binding.ListBinding

class ScrollToTopRunnable(val holder: ListBinding) : Runnable {
    override fun run() {
        holder.recyclerView.smoothScrollToPosition(0)
    }
}
