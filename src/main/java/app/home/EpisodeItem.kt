package app.home

/** An entry of [MovieDetailViewModel.seasonList]. */
typealias EpisodeItem = model.Movie
