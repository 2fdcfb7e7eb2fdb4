package app.home

/**
 * The detail/player screen's view model: one class, [HomeViewModel2], which the player screen, its
 * dialogs and the playback helpers name MovieDetailViewModel.
 */
typealias MovieDetailViewModel = HomeViewModel2
