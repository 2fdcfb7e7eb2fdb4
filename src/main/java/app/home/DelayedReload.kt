package app.home

import app.ui.VideoPlayerView
import model.Subtitle

/**
 * Plays [vodData] (the newly chosen definition) in [view] from [position], where the released
 * stream stopped.
 */
class DelayedReload(
    private val view: VideoPlayerView,
    private val vodData: Subtitle,
    private val position: Long,
) : Runnable {
    override fun run() {
        view.setVideoData(vodData)
        view.seekOnStart = position
        view.startPlayLogic()
    }
}
