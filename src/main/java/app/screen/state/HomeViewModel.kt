package app.screen.state

import app.dialog.DownloadAnimationDialog

/** The click on the animation-guide row of the search results: shows the guide dialog. */
class HomeViewModel(private val fragment: SearchResultFragment) : () -> Unit {
    override fun invoke() {
        DownloadAnimationDialog().show(fragment)
    }
}
