package databinding

/** The player screen's binding (activity_player) under the name the ad/playback observer uses. */
typealias PlayerBinding = app.databinding.PlayerView
