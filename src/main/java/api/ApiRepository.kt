package api

import app.net.Repository

/** The detail screen's requests, on the app's [Repository] service. */
object ApiRepository {

    /** /movie/getMovieByID: the title (or live channel) [videoId]. */
    suspend fun queryMovieData(videoId: Int) = Repository.api.getMovieById(videoId)

    /** /movie/getVideoLike: titles like [videoId]. */
    suspend fun getLikeMovies(videoId: Int) = Repository.api.getVideoLike(videoId)

    /** /movie/getLiveList: page [page] of the channels of genre [genreId], around channel [liveId]. */
    suspend fun getChannelList(genreId: Int, liveId: Int, page: Int) =
        Repository.api.getLiveList(genreId, liveId, page, PAGE_SIZE)

    const val PAGE_SIZE = 20
}
