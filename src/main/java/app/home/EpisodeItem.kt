package app.home

/** An entry of [HomeViewModel2.seasonList]. */
typealias EpisodeItem = model.SG
