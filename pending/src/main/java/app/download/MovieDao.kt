package app.download

import androidx.room.Dao
import androidx.room.Query
import model.SG

@Dao
interface MovieDao : BaseDao<SG> {

    /**
     * Get recent play movies
     */
    @Query("SELECT * FROM table_movies where play_time > 0 order by play_time desc limit :limit")
    fun getRecentPlayList(limit: Int): jb.f<List<SG>>

    @Query("SELECT * FROM table_movies where collection_time > 0 order by collection_time desc")
    fun getCollectionList(): jb.f<List<SG>>

    /**
     * Get last watched movie
     */
    @Query("SELECT * FROM table_movies where watchLast > 0 order by watchLast desc limit 1")
    fun getLastWatched(): jb.f<SG>

    /**
     * Get last watched movie by id
     */
    @Query("SELECT * FROM table_movies where id = :id and watchLast > 0 order by watchLast desc limit 1")
    fun getLastWatchedById(id: Int): SG?

    /**
     * Insert movies
     */
    fun insertMovies(movies: ArrayList<SG>) {
        // There is no shared transaction, so a failure partway through keeps the movies already
        // inserted.
        movies.forEach { insertItem(it) }
    }

    /**
     * Remove movie
     */
    fun removeMovie(movie: SG) {
        // The row is not deleted. The movie gets clean() and is written back, replacing the stored
        // row.
        movie.clean()
        insertItem(movie)
    }

    /**
     * Remove movie
     */
    fun deleteMovie(movie: SG) {
        removeMovie(movie)
    }

    /**
     * Remove movies
     */
    fun deleteMovies(movies: ArrayList<SG>) {
        movies.forEach { deleteMovie(it) }
    }

    fun insertMovie(movie: SG) {
        insertItem(movie)
    }

    // The insert replaces on conflict, so it also updates an existing row
    fun updateMovie(movie: SG) {
        insertItem(movie)
    }

    @Query("SELECT * FROM table_movies where play_time > 0 order by play_time desc")
    fun getPlayHistory(): jb.f<List<SG>>

    fun hasMovie(movie: SG): Boolean {
        // Side effect: a stored match with watchLast above zero goes through deleteMovie before
        // true is returned.
        val collected = getLastWatchedById(movie.id)
        collected?.apply {
            deleteMovie(this)
            return true
        }
        return false
    }

    fun saveMovie(movie: SG) {
        val collected = getLastWatchedById(movie.id)
        collected?.apply {
            removeMovie(movie)
        }
        // If watchLast is not positive and imageUrl is null or blank, deleteMovie runs. Either
        // branch calls clean() before the write.
        if (movie.watchLast <= 0 && movie.imageUrl.isNullOrBlank()) {
            deleteMovie(movie)
        } else {
            movie.clean()
            insertMovie(movie)
        }
    }

}
