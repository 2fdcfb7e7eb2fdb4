/*
 * Reacts to an integer change: a positive value loads the channel list, zero starts playback only
 * when no comments are loaded, and negative values do nothing.
 */
package app.home

import app.android.setIfChanged
import app.ui.PlayerActivity

class IntegerChangeHandler(private val host: PlayerActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val vm = host.viewModel as MovieDetailViewModel
        if (it > 0) {
            vm.loadChannelList(0)
        } else if (it > -1) {
            if (vm.commentList.value.isNullOrEmpty()) {
                vm.isPlaying.setIfChanged(true)
            }
        }
    }
}
