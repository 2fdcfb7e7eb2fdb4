package app.net

class BannersLambda(private val count: Int) {
    /**
     * The count is passed through unchanged, with no range check.
     */
    suspend fun invoke(): Any? =
        Repository.api.getBanners(count = count)
}
