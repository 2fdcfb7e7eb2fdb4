package app.ui

/** The player view under the name the playback helpers use. */
typealias TF = VideoPlayerView

/** The player screen under the name the playback helpers use. */
typealias TD = PlayerActivity
