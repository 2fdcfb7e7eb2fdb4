package app.home

/** A title in an actor's works list (/movie/getVideosByCast), shown by [MovieAdapter]. */
typealias ActorInfo = model.Movie
