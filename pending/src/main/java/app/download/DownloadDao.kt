package app.download

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.home.list.DownloadItem

@Dao
interface DownloadDao : BaseDao<DownloadItem> {

    /**
     * Every query here splits rows into state 3 and all other states, so changing that value
     * touches every method.
     */
    @Query("SELECT * FROM ddo  WHERE videoId = :videoId  AND state != 3")
    fun findUnfinishedByVideo(videoId: Int): DownloadItem?

    @Query("SELECT * FROM ddo  WHERE videoId = :videoId AND state = 3")
    fun findCompletedByVideo(videoId: Int): DownloadItem?

    @Query("SELECT COUNT(*) FROM ddo WHERE state != 3")
    fun countUnfinished(): jb.f<Int>

    @Query("UPDATE ddo SET state = :state,progress = :progress WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex")
    fun updateProgress(state: Int, videoId: Int, progress: Float, seasonIndex: Int, epsIndex: Int)

    @Query("UPDATE ddo SET state = :state,videoSize = :videoSize,downloadedSize = :downloadedSize WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex")
    fun updateEpisodeProgress(state: Int, videoId: Int, seasonIndex: Int, epsIndex: Int, downloadedSize: String, videoSize: Long)

    @Query("UPDATE ddo SET state = :state,videoSize = :videoSize,downloadedSize = :downloadedSize WHERE videoId = :videoId")
    fun updateSizeByVideo(state: Int, videoId: Int, downloadedSize: String, videoSize: Long)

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

    fun removeEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int) {
        val item = getEpisode(videoId, seasonIndex, epsIndex)
        item ?: return
        // A row already at -1 is not rewritten. Any other row has setState(STATE_STOPPED, -1f)
        // saved first.
        if (item.state != -1) {
            item.setState(State.STATE_STOPPED, -1f)
            updateItem(item)
        }
        // This runs whatever the state. It drops a matching non-state-3 row by fileName, then
        // inserts item with REPLACE.
        replaceInTransaction(item)
    }

    // Looks up an unfinished episode first, then a completed one
    fun getEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int): DownloadItem? =
        findUnfinishedEpisode(videoId, seasonIndex, epsIndex) ?: findCompletedEpisode(videoId, seasonIndex, epsIndex)

    fun updateItem(item: DownloadItem) {
        // Rows are matched on videoId, seasonIndex and epsIndex, and only state and progress are
        // written.
        updateProgress(item.state, item.videoId, item.progress, item.seasonIndex, item.epsIndex)
    }

    @Query("SELECT * FROM ddo WHERE videoId = :videoId AND seasonIndex = :seasonIndex AND state = 3")
    fun getCompletedEpisodes(videoId: Int, seasonIndex: Int): jb.f<List<DownloadItem>>

    /**
     * GROUP BY gives one row per video and season. SQLite picks which row in each group supplies
     * the other columns.
     */
    @Query("SELECT *  FROM ddo  WHERE state = 3 group by videoId,seasonIndex")
    fun getCompletedSeasons(): jb.f<List<DownloadItem>>

    @Query("SELECT * FROM ddo WHERE state != 3")
    fun getUnfinished(): ArrayList<DownloadItem>

    @Transaction
    fun replaceInTransaction(item: DownloadItem) {
        // The delete and insert share one transaction, so a failed insert leaves the deleted row
        // in place.
        deleteByFileName(item.videoId, item.fileName)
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
}
