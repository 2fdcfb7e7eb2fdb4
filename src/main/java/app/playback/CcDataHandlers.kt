package app.playback

/** The subtitle list reply (/movie/getSubtitle) fills the track list, then the episode plays. */
internal typealias CcDataSuccessHandler = ModelListUpdater

/** A failed subtitle list still plays the episode. */
internal typealias CcDataErrorHandler = ModelErrorHandler
