package app.download

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import model.Movie

@Dao
interface MovieDao : BaseDao<Movie> {

    /**
     * Get recent play movies
     */
    @Query("SELECT * FROM table_movies where play_time > 0 order by play_time desc limit 20")
    fun getRecentPlayList(): Flow<List<Movie>>

    @Query("SELECT * FROM table_movies where collection_time > 0 order by collection_time desc")
    fun getCollectionList(): Flow<List<Movie>>

    /**
     * Get last watched movie
     */
    @Query("SELECT * FROM table_movies where watchLast > 0 order by watchLast desc limit 1")
    fun getLastWatched(): Flow<Movie?>

    /**
     * Get last watched movie by id
     */
    @Query("SELECT * FROM table_movies where id = :id and watchLast > 0 order by watchLast desc limit 1")
    fun getLastWatchedById(id: Int): Movie?

    /**
     * Insert movies
     */
    fun insertMovies(movies: ArrayList<Movie>) {
        // There is no shared transaction, so a failure partway through keeps the movies already
        // inserted.
        movies.forEach { insertItem(it) }
    }

    /**
     * Removes the movie from the play history: a collected movie keeps its row with no play time,
     * any other played movie's row is deleted.
     */
    fun removeMovie(movie: Movie)

    /**
     * Remove movie
     */
    fun deleteMovie(movie: Movie) {
        removeMovie(movie)
    }

    /**
     * Remove movies
     */
    fun deleteMovies(movies: ArrayList<Movie>) {
        movies.forEach { deleteMovie(it) }
    }

    fun insertMovie(movie: Movie) {
        insertItem(movie)
    }

    // The insert replaces on conflict, so it also updates an existing row
    fun updateMovie(movie: Movie) {
        insertItem(movie)
    }

    @Query("SELECT * FROM table_movies where play_time > 0 order by play_time desc")
    fun getPlayHistory(): Flow<List<Movie>>

    fun hasMovie(movie: Movie): Boolean {
        // Side effect: a stored match with watchLast above zero goes through deleteMovie before
        // true is returned.
        val collected = getLastWatchedById(movie.id)
        collected?.apply {
            deleteMovie(this)
            return true
        }
        return false
    }

    /**
     * Records a play now, keeping the movie's collection time.
     */
    fun saveMovie(movie: Movie)

    /**
     * Marks the movie as collected now, keeping its play time.
     */
    fun collectMovie(movie: Movie)

    @Query("select * from table_movies where id = :id")
    fun getById(id: Int): Movie?


    /** The play history list (see [getPlayHistory]). */
    fun playRecordFlow(): Flow<List<Movie>> = getPlayHistory()

    /** The collection list (see [getCollectionList]). */
    fun collectionFlow(): Flow<List<Movie>> = getCollectionList()

    /** Clears the play records of [list] (the play history's multi-select delete). */
    fun saveRecordListTrue(list: ArrayList<Movie>)

    /** Takes [list] out of the collection (the collection's multi-select delete). */
    fun saveRecordListFalse(list: ArrayList<Movie>)
}
