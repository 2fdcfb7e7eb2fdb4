package app.net

class LikeMoviesLambda(private val page: Int) {
    /**
     * The page number is passed through unchanged, with no range check.
     */
    suspend fun invoke(): Any? =
        Repository.api.getVideoLike(page = page)
}
