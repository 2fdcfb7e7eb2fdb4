package app.home

/**
 * The detail/player screen's view model, [MovieDetailViewModel] (in HomeViewModel2.kt), under the
 * name the home and detail helpers use. The class itself carries the name the Java bindings see.
 */
typealias HomeViewModel2 = MovieDetailViewModel
