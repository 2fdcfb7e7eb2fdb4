package app.net

class LiveGenresLambda {
    /**
     * Takes no parameters and reads Repository.api on every call.
     */
    suspend fun invoke(): Any? =
        Repository.api.getLiveGenres()
}
