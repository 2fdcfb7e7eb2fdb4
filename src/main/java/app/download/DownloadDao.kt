package app.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.home.list.DownloadItem
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao : BaseDao<DownloadItem> {

    /** Inserts with REPLACE in its own transaction; the one insert the implementation provides. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: DownloadItem)

    override fun insertItem(obj: DownloadItem) = insert(obj)

    /** The same insert inside an outer transaction. */
    fun insertInTransaction(element: DownloadItem)

    /**
     * Copies element.url into the stored row: the episode's row for a series, else the video's
     * first row. Nothing is written when no row matches.
     */
    fun updateUrl(element: DownloadItem)

    /**
     * Every query here splits rows into state 3 and all other states, so changing that value
     * touches every method.
     */
    @Query("SELECT * FROM ddo  WHERE videoId = :videoId  AND state != 3")
    fun findUnfinishedByVideo(videoId: Int): DownloadItem?

    @Query("SELECT * FROM ddo  WHERE videoId = :videoId AND state = 3")
    fun findCompletedByVideo(videoId: Int): DownloadItem?

    @Query("SELECT COUNT(*) FROM ddo WHERE state != 3")
    fun countUnfinished(): Flow<Int>

    @Query("UPDATE ddo SET state = :state,progress = :progress WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex")
    fun updateProgress(videoId: Int, state: Int, progress: Float, seasonIndex: Int, epsIndex: Int)

    @Query("UPDATE ddo SET state = :state,videoSize = :videoSize,downloadedSize = :downloadedSize WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex")
    fun updateEpisodeProgress(videoId: Int, state: Int, seasonIndex: Int, epsIndex: Int, videoSize: String, downloadedSize: Long)

    @Query("UPDATE ddo SET state = :state,videoSize = :videoSize,downloadedSize = :downloadedSize WHERE videoId = :videoId")
    fun updateSizeByVideo(videoId: Int, state: Int, videoSize: String, downloadedSize: Long)

    /**
     * Only state-3 rows of this video and season are updated, and count is set to how many there
     * are. For example, 4 such rows each get count 4.
     */
    @Query("UPDATE ddo SET count = (SELECT COUNT(*) FROM ddo WHERE videoId = :videoId AND seasonIndex = :seasonIndex AND state = 3) " +
            "WHERE videoId = :videoId AND seasonIndex = :seasonIndex AND state = 3")
    fun updateCount(videoId: Int, seasonIndex: Int)

    @Query("SELECT * FROM ddo  WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex AND state != 3")
    fun findUnfinishedEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int): DownloadItem?

    @Query("SELECT * FROM ddo  WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex AND state = 3")
    fun findCompletedEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int): DownloadItem?

    /**
     * Deletes the state-3 rows of one episode, or of the whole season when epsIndex is negative,
     * then refreshes the season's count.
     */
    fun removeEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int)

    // Looks up an unfinished episode first, then a completed one
    fun getEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int): DownloadItem? =
        findUnfinishedEpisode(videoId, seasonIndex, epsIndex) ?: findCompletedEpisode(videoId, seasonIndex, epsIndex)

    fun updateItem(item: DownloadItem) {
        // Rows are matched on videoId, seasonIndex and epsIndex, and only state and progress are
        // written.
        updateProgress(item.videoId, item.state, item.progress, item.seasonIndex, item.epsIndex)
    }

    @Query("SELECT * FROM ddo WHERE videoId = :videoId AND seasonIndex = :seasonIndex AND state = 3")
    fun getCompletedEpisodes(videoId: Int, seasonIndex: Int): Flow<List<DownloadItem>>

    /**
     * GROUP BY gives one row per video and season. SQLite picks which row in each group supplies
     * the other columns.
     */
    @Query("SELECT *  FROM ddo  WHERE state = 3 group by videoId,seasonIndex")
    fun getCompletedSeasons(): Flow<List<DownloadItem>>

    @Query("SELECT * FROM ddo WHERE state != 3")
    fun getUnfinished(): ArrayList<DownloadItem>

    @Transaction
    fun replaceInTransaction(item: DownloadItem) {
        // The delete and insert share one transaction, so a failed insert leaves the deleted row
        // in place.
        item.fileName?.let { deleteByFileName(item.videoId, it) }
        insertItem(item)
    }

    @Query("DELETE FROM ddo WHERE videoId = :videoId")
    fun deleteByVideo(videoId: Int)

    @Query("DELETE FROM ddo WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND state = 3")
    fun deleteCompletedSeason(videoId: Int, seasonIndex: Int)

    @Query("delete from ddo WHERE state != 3")
    fun deleteUnfinished()

    /**
     * Rows in state 3 are never touched, even when the fileName matches.
     */
    @Query("DELETE FROM ddo WHERE videoId = :videoId AND fileName=:fileName AND state != 3")
    fun deleteByFileName(videoId: Int, fileName: String)

    @Query("delete from ddo WHERE state = 3")
    fun deleteCompleted()

    /** The finished list: one row per video and season (see [getCompletedSeasons]). */
    fun getFinishList(): Flow<List<DownloadItem>> = getCompletedSeasons()

    /** How many tasks are still downloading (see [countUnfinished]). */
    fun countFlow(): Flow<Int> = countUnfinished()

    /** Clears the finished list (see [deleteCompleted]). */
    fun deleteAll() = deleteCompleted()

    /** Deletes the row [id] (a finished movie). */
    fun deleteMovie(id: Int)

    /** Deletes the unfinished task [id]; its files are removed by the caller ([fileName]). */
    fun deleteTask(id: Int, fileName: String?)

    /** Deletes the finished episodes of the season that row [id] belongs to. */
    fun deleteEpisode(id: Int, episodeId: Int)
}
