/*
 * Implements the download DAO over the single Room table ddo, turning each DAO call into SQL on
 * that table. Reads map every result row to a DownloadItem column by column. Blocking reads bind
 * their arguments to a pooled RoomSQLiteQuery and release it when done, while the three Flow
 * methods keep their query until garbage collection because Room reruns it whenever ddo changes.
 * Writes go through the insert and update adapters, the shared statements built in init, or
 * statements that runDelete compiles on the spot, and each write runs inside a transaction. Most
 * queries and deletes filter on one side of a split: state equal to 3 or state not equal to 3.
 */
package app.download

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.acquire
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.home.list.DownloadItem
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Each non-Flow method runs its SQL synchronously on the calling thread. Only countUnfinished,
 * getCompletedSeasons and getCompletedEpisodes defer their work to collection.
 */
@Suppress("BlockingMethodInNonBlockingContext", "RedundantNullableReturnType")
class DownloadItemDaoImpl(
    __db: RoomDatabase
) : DownloadDao {
    /**
     * The database that every method uses. Each read queries it, and each write opens and ends a
     * transaction on it.
     */
    val __db: RoomDatabase

    /**
     * Builds and binds the INSERT OR REPLACE used by insert, keeping its compiled statement for
     * reuse.
     */
    val __insertAdapterOfDownloadItem: DownloadItemInsertAdapter

    /**
     * Rewrites a whole row selected by id. Only updateUrl uses it.
     */
    val __updateAdapterOfDownloadItem: DownloadItemUpdateAdapter

    /**
     * Each shared statement below is acquired for one call and released in a finally block.
     * Acquire reuses a cached compiled statement unless another caller holds it, in which case
     * Room compiles a fresh one. This one backs deleteDoneSeason.
     */
    val __preparedStmtOfDeleteDoneSeason: DeleteDoneSeasonStatement

    /**
     * Backs deleteFinishedEpisode, which binds three keys.
     */
    val __preparedStmtOfDeleteFinishedEpisode: DeleteFinishedEpisodeStatement

    /**
     * Backs deleteByFileName, which binds a long and then a string.
     */
    val __preparedStmtOfDeleteByFileName: DeleteByFileNameStatement

    /**
     * Backs deleteCompletedSeason.
     */
    val __preparedStmtOfDeleteFinishedSeason: DeleteFinishedSeasonStatement

    /**
     * Backs deleteByVideo, the only shared delete with no state condition.
     */
    val __preparedStmtOfDeleteByVideo: DeleteByVideoStatement

    /**
     * Backs updateEpisodeProgress.
     */
    val __preparedStmtOfUpdateEpisodeSize: UpdateEpisodeSizeStatement

    /**
     * Backs updateSizeByVideo, whose WHERE clause filters on videoId alone.
     */
    val __preparedStmtOfUpdateSeasonSize: UpdateSeasonSizeStatement

    /**
     * Backs updateProgress.
     */
    val __preparedStmtOfUpdateProgress: UpdateProgressStatement

    /**
     * Backs updateCount, which binds the same two keys twice.
     */
    val __preparedStmtOfUpdateCount: UpdateCountStatement

    /**
     * Backs deleteCompleted, which binds no arguments.
     */
    val __preparedStmtOfDeleteFinished: DeleteFinishedStatement

    val __preparedStmtOfDeleteUnfinished: DeleteUnfinishedStatement

    /**
     * Adapters and statements are created once per DAO instance, all against the same database, so
     * later calls reuse them instead of rebuilding them.
     */
    init {
        this.__db = __db
        __insertAdapterOfDownloadItem = DownloadItemInsertAdapter(__db)
        DownloadItemDeleteAdapter(__db)
        __updateAdapterOfDownloadItem = DownloadItemUpdateAdapter(__db)
        __preparedStmtOfDeleteDoneSeason = DeleteDoneSeasonStatement(__db)
        __preparedStmtOfDeleteFinishedEpisode = DeleteFinishedEpisodeStatement(__db)
        __preparedStmtOfDeleteByFileName = DeleteByFileNameStatement(__db)
        __preparedStmtOfDeleteFinishedSeason = DeleteFinishedSeasonStatement(__db)
        __preparedStmtOfDeleteByVideo = DeleteByVideoStatement(__db)
        UpdateStateStatement(__db)
        __preparedStmtOfUpdateEpisodeSize = UpdateEpisodeSizeStatement(__db)
        __preparedStmtOfUpdateSeasonSize = UpdateSeasonSizeStatement(__db)
        __preparedStmtOfUpdateProgress = UpdateProgressStatement(__db)
        __preparedStmtOfUpdateCount = UpdateCountStatement(__db)
        __preparedStmtOfDeleteFinished = DeleteFinishedStatement(__db)
        __preparedStmtOfDeleteUnfinished = DeleteUnfinishedStatement(__db)
    }

    /**
     * Returns a Flow of the number of rows whose state is not 3. Room runs the Callable when
     * collection starts and again after each write that touches ddo, emitting the fresh count each
     * time.
     */
    public override fun countUnfinished(): Flow<Int> {
        val _sql: String = "SELECT COUNT(*) FROM ddo WHERE state != 3"
        // The query has no arguments, so it is acquired with 0. It is kept for the Flow's whole
        // life rather than released after one run.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // False tells Room to run the query outside a transaction. The table list names only ddo,
        // so only changes to that table trigger a rerun.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ddo"), object :
            Callable<Int> {
            public override fun call(): Int {
                // Each rerun opens a new cursor on the same statement. The finally block closes
                // that cursor even when reading throws.
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _result: Int
                    // COUNT(*) yields exactly one row, so the 0 branch only covers a cursor that
                    // somehow has no row.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The pooled query returns to Room's pool only when the Callable is garbage-collected,
            // since the Flow may rerun it at any point until then.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Loads every row whose state is not 3 into a new ArrayList, in cursor order. When nothing
     * matches it returns an empty list, never null.
     */
    public override fun getUnfinished(): ArrayList<DownloadItem> {
        val _sql: String = "SELECT * FROM ddo WHERE state != 3"
        // Taken from Room's pool with room for zero arguments. It is released in the finally
        // below, after the list is built.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // Room's guard against issuing this blocking query from within a suspending Room
        // transaction.
        __db.assertNotSuspendingTransaction()
        // False asks Room not to copy the cursor into memory first. The null cancellation signal
        // means the query cannot be cancelled once started.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            // Column positions are looked up by name once before the loop, so SELECT * works
            // whatever the table's column order. A missing column throws before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            // Capacity is preset to the row count, so the list never grows while it is filled.
            val _result: ArrayList<DownloadItem> = ArrayList<DownloadItem>(_cursor.getCount())
            // The cursor starts before the first row, so moveToNext visits every row and returns
            // false after the last one.
            while (_cursor.moveToNext()) {
                val _item: DownloadItem
                _item = DownloadItem()
                // Integer columns, including the ids and indexes, are copied straight into Int
                // fields without a NULL check.
                _item.id = _cursor.getInt(_cursorIndexOfId)
                _item.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _item.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _item.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                // Text columns are tested for NULL first, so a stored NULL becomes a Kotlin null
                // instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _item.ssName = null
                } else {
                    _item.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _item.epName = null
                } else {
                    _item.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _item.state = _cursor.getInt(_cursorIndexOfState)
                // The remaining text columns apply the same NULL rule in one-line form.
                _item.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _item.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _item.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _item.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                // isTv is stored as an integer. Any non-zero value reads as true (for example 1 or
                // 2), and 0 reads as false.
                _item.isTv = _tmp != 0
                _item.count = _cursor.getInt(_cursorIndexOfCount)
                // progress is stored as a double by the insert and update adapters and read back
                // as a Float.
                _item.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _item.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _item.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                // videoServer is read as an Int, while videoSize above stays text.
                _item.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                // downloadedSize is read as a Long, so sizes past the Int range survive the round
                // trip.
                _item.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor and the pooled query are both freed here, on the normal return and on any
            // exception from the mapping. The query must not be touched after this.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns a Flow with one DownloadItem for each distinct pair of videoId and seasonIndex among
     * the state-3 rows. Room rebuilds it on every ddo change.
     */
    public override fun getCompletedSeasons(): Flow<List<DownloadItem>> {
        // With GROUP BY and SELECT *, SQLite fills each group's other columns from one of its
        // rows. For example, three state-3 episodes of video 7, season 1 give a single item, whose
        // epsIndex and fileName come from one of those three rows.
        val _sql: String = "SELECT *  FROM ddo  WHERE state = 3 group by videoId,seasonIndex"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // The Callable creates a new list on each run, so every emission is a separate object that
        // collectors may keep.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ddo"), object :
            Callable<List<DownloadItem>> {
            public override fun call(): List<DownloadItem> {
                // The mapping below is identical to getUnfinished's. The cursor is closed after
                // each run, while the statement stays acquired.
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
                    val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
                    val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
                    val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
                    val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
                    val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
                    val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
                    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
                    val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
                    val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
                    val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
                    val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
                    val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
                    val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DownloadItem
                        _item = DownloadItem()
                        _item.id = _cursor.getInt(_cursorIndexOfId)
                        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                        _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                        _item.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                        _item.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                        if (_cursor.isNull(_cursorIndexOfSsName)) {
                            _item.ssName = null
                        } else {
                            _item.ssName = _cursor.getString(_cursorIndexOfSsName)
                        }
                        if (_cursor.isNull(_cursorIndexOfEpName)) {
                            _item.epName = null
                        } else {
                            _item.epName = _cursor.getString(_cursorIndexOfEpName)
                        }
                        _item.state = _cursor.getInt(_cursorIndexOfState)
                        _item.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                        _item.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                        _item.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                        _item.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                        _item.isTv = _tmp != 0
                        _item.count = _cursor.getInt(_cursorIndexOfCount)
                        _item.progress = _cursor.getFloat(_cursorIndexOfProgress)
                        _item.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                        _item.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                        _item.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                        _item.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Released only on garbage collection, for the same reason as in countUnfinished.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns a Flow of all state-3 rows for one video and season. Room rebuilds the list whenever
     * any ddo row changes, including rows of other videos.
     */
    public override fun getCompletedEpisodes(videoId: Int, seasonIndex: Int):
            Flow<List<DownloadItem>> {
        val _sql: String =
                "SELECT * FROM ddo WHERE videoId = ? AND seasonIndex = ? AND state = 3"
        // Both arguments are bound once here, before the Flow exists, so every rerun uses the same
        // videoId and seasonIndex. Watching another season takes a new call and a new Flow.
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        // Binding indexes start at 1, matching the first ? in the SQL.
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, seasonIndex.toLong())
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ddo"), object :
            Callable<List<DownloadItem>> {
            public override fun call(): List<DownloadItem> {
                // Runs outside a transaction, consistent with the false passed to createFlow.
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
                    val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
                    val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
                    val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
                    val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
                    val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
                    val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
                    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
                    val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
                    val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
                    val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
                    val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
                    val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
                    val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DownloadItem
                        _item = DownloadItem()
                        _item.id = _cursor.getInt(_cursorIndexOfId)
                        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                        _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                        _item.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                        _item.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                        if (_cursor.isNull(_cursorIndexOfSsName)) {
                            _item.ssName = null
                        } else {
                            _item.ssName = _cursor.getString(_cursorIndexOfSsName)
                        }
                        if (_cursor.isNull(_cursorIndexOfEpName)) {
                            _item.epName = null
                        } else {
                            _item.epName = _cursor.getString(_cursorIndexOfEpName)
                        }
                        _item.state = _cursor.getInt(_cursorIndexOfState)
                        _item.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                        _item.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                        _item.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                        _item.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                        _item.isTv = _tmp != 0
                        _item.count = _cursor.getInt(_cursorIndexOfCount)
                        _item.progress = _cursor.getFloat(_cursorIndexOfProgress)
                        _item.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                        _item.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                        _item.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                        _item.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Synchronously returns the first state-3 row for a video, season and episode, or null when
     * there is none.
     */
    public override fun findCompletedEpisode(
        videoId: Int,
        seasonIndex: Int,
        epsIndex: Int
    ): DownloadItem? {
        // All three keys and the state filter must match. The Int keys are bound as longs because
        // SQLite integer binding is 64-bit.
        val _sql: String = "SELECT * FROM ddo  WHERE videoId = ? AND seasonIndex=? AND epsIndex = ? AND state = 3"
        // Taken from Room's pool with room for three arguments. It is released in finally after
        // the single row is read.
        val _statement: RoomSQLiteQuery = acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, epsIndex.toLong())
        // The arguments are already bound at this point, but the database is not touched until
        // DBUtil.query.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            // Stays null unless moveToFirst finds a row. When several rows match, only the first
            // one returned is mapped and the rest are ignored.
            val _result: DownloadItem?
            if (_cursor.moveToFirst()) {
                _result = DownloadItem()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _result.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _result.ssName = null
                } else {
                    _result.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _result.epName = null
                } else {
                    _result.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _result.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _result.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _result.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                _result.isTv = _tmp != 0
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _result.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _result.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                _result.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                _result.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
            } else {
                _result = null
            }
            // A missing row gives null rather than an exception, so callers must check the result.
            return _result
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen whether
            // mapping succeeded or threw.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The same lookup with the opposite filter: the first row for the episode whose state is not
     * 3, or null.
     */
    public override fun findUnfinishedEpisode(
        videoId: Int,
        seasonIndex: Int,
        epsIndex: Int
    ): DownloadItem? {
        // The three keys are bound in the order of the placeholders, and state != 3 is fixed in
        // the SQL.
        val _sql: String = "SELECT * FROM ddo  WHERE videoId = ? AND seasonIndex=? AND epsIndex = ? AND state != 3"
        val _statement: RoomSQLiteQuery = acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, epsIndex.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            // Null here means the episode has no row with a state other than 3, even if a state-3
            // row for it exists.
            val _result: DownloadItem?
            if (_cursor.moveToFirst()) {
                _result = DownloadItem()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _result.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _result.ssName = null
                } else {
                    _result.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _result.epName = null
                } else {
                    _result.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _result.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _result.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _result.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                _result.isTv = _tmp != 0
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _result.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _result.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                _result.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                _result.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns one row of the video with a state other than 3, from any season or episode, or null.
     * With no ORDER BY, which row comes first is up to SQLite.
     */
    public override fun findUnfinishedByVideo(videoId: Int): DownloadItem? {
        val _sql: String = "SELECT * FROM ddo  WHERE videoId = ?  AND state != 3"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // The single argument fills placeholder 1.
        _statement.bindLong(_argIndex, videoId.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            val _result: DownloadItem?
            if (_cursor.moveToFirst()) {
                _result = DownloadItem()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _result.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _result.ssName = null
                } else {
                    _result.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _result.epName = null
                } else {
                    _result.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _result.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _result.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _result.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                _result.isTv = _tmp != 0
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _result.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _result.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                _result.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                _result.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
            } else {
                _result = null
            }
            // Only the first match is mapped, and its seasonIndex and epsIndex show which entry
            // was picked.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Mirror of findUnfinishedByVideo for state 3: one matching row of the video from any season
     * or episode, or null.
     */
    public override fun findCompletedByVideo(videoId: Int): DownloadItem? {
        val _sql: String = "SELECT * FROM ddo  WHERE videoId = ? AND state = 3"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // The video id is the only argument, so the statement was acquired with room for one.
        _statement.bindLong(_argIndex, videoId.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            val _result: DownloadItem?
            if (_cursor.moveToFirst()) {
                _result = DownloadItem()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _result.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _result.ssName = null
                } else {
                    _result.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _result.epName = null
                } else {
                    _result.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _result.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _result.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _result.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                _result.isTv = _tmp != 0
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _result.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _result.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                _result.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                _result.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
            } else {
                _result = null
            }
            // Null when the video has no state-3 row, whatever other rows it has.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Looks up an episode row whose state equals a bound parameter. It always binds 3, so it
     * matches the same rows as findCompletedEpisode. getEpisode delegates here.
     */
    fun findEpisodeByState(
        videoId: Int,
        seasonIndex: Int,
        epsIndex: Int
    ): DownloadItem? {
        val _sql: String = "SELECT * FROM ddo  WHERE videoId = ? AND seasonIndex=? AND epsIndex = ? AND state = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, epsIndex.toLong())
        _argIndex = 4
        // The fourth placeholder receives the constant 3 rather than a caller-supplied state.
        _statement.bindLong(_argIndex, 3L)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            val _result: DownloadItem?
            if (_cursor.moveToFirst()) {
                _result = DownloadItem()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _result.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _result.ssName = null
                } else {
                    _result.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _result.epName = null
                } else {
                    _result.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _result.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _result.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _result.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                _result.isTv = _tmp != 0
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _result.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _result.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                _result.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                _result.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
            } else {
                _result = null
            }
            // Null when no state-3 row exists for the episode.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the first row of the video with no state filter, or null. updateUrl uses it when the
     * entity's isTv is false.
     */
    fun findByVideo(videoId: Int): DownloadItem? {
        // No state condition, so rows on either side of the state-3 split match.
        val _sql: String = "select * from ddo WHERE videoId = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, videoId.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            val _result: DownloadItem?
            if (_cursor.moveToFirst()) {
                _result = DownloadItem()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _result.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _result.ssName = null
                } else {
                    _result.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _result.epName = null
                } else {
                    _result.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _result.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _result.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _result.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                _result.isTv = _tmp != 0
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _result.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _result.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                _result.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                _result.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
            } else {
                _result = null
            }
            // With several rows for the video, only the first one SQLite returns is mapped.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the first row for a video, season and episode, whatever its state, or null.
     * updateUrl uses it when isTv is true.
     */
    fun findEpisode(
        videoId: Int,
        seasonIndex: Int,
        epsIndex: Int
    ): DownloadItem? {
        // Matches on the three keys only. If the episode has both a state-3 row and another row,
        // whichever SQLite returns first is mapped.
        val _sql: String = "select * from ddo WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, epsIndex.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfSeasonIndex: Int = getColumnIndexOrThrow(_cursor, "seasonIndex")
            val _cursorIndexOfEpsIndex: Int = getColumnIndexOrThrow(_cursor, "epsIndex")
            val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "seasonID")
            val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeID")
            val _cursorIndexOfSsName: Int = getColumnIndexOrThrow(_cursor, "ssName")
            val _cursorIndexOfEpName: Int = getColumnIndexOrThrow(_cursor, "epName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfIsTv: Int = getColumnIndexOrThrow(_cursor, "isTv")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfClarity: Int = getColumnIndexOrThrow(_cursor, "clarity")
            val _cursorIndexOfVideoSize: Int = getColumnIndexOrThrow(_cursor, "videoSize")
            val _cursorIndexOfVideoServer: Int = getColumnIndexOrThrow(_cursor, "videoServer")
            val _cursorIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_cursor, "downloadedSize")
            val _result: DownloadItem?
            if (_cursor.moveToFirst()) {
                _result = DownloadItem()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId)
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex)
                _result.epsIndex = _cursor.getInt(_cursorIndexOfEpsIndex)
                _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId)
                _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId)
                if (_cursor.isNull(_cursorIndexOfSsName)) {
                    _result.ssName = null
                } else {
                    _result.ssName = _cursor.getString(_cursorIndexOfSsName)
                }
                if (_cursor.isNull(_cursorIndexOfEpName)) {
                    _result.epName = null
                } else {
                    _result.epName = _cursor.getString(_cursorIndexOfEpName)
                }
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.url = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
                _result.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _result.cover = if (_cursor.isNull(_cursorIndexOfCover)) null else _cursor.getString(_cursorIndexOfCover)
                _result.fileName = if (_cursor.isNull(_cursorIndexOfFileName)) null else _cursor.getString(_cursorIndexOfFileName)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsTv)
                _result.isTv = _tmp != 0
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.progress = _cursor.getFloat(_cursorIndexOfProgress)
                _result.clarity = if (_cursor.isNull(_cursorIndexOfClarity)) null else _cursor.getString(_cursorIndexOfClarity)
                _result.videoSize = if (_cursor.isNull(_cursorIndexOfVideoSize)) null else _cursor.getString(_cursorIndexOfVideoSize)
                _result.videoServer = _cursor.getInt(_cursorIndexOfVideoServer)
                _result.downloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize)
            } else {
                _result = null
            }
            // Null only when the episode has no row at all.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Answers the DAO's episode lookup through findEpisodeByState, so only a state-3 row is ever
     * returned.
     */
    public override fun getEpisode(
        videoId: Int,
        seasonIndex: Int,
        epsIndex: Int
    ): DownloadItem? {
        return findEpisodeByState(videoId, seasonIndex, epsIndex)
    }

    /**
     * Writes the item through the insert adapter inside a transaction. setTransactionSuccessful is
     * reached only if the insert did not throw, so a failure is rolled back when endTransaction
     * runs in finally.
     */
    public override fun insert(element: DownloadItem) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfDownloadItem.insert(element)
            // Marking success before endTransaction is what lets the insert commit.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Opens an outer transaction around insert, and insert's own begin and end nest inside it. The
     * row is committed only when this outer endTransaction runs after setTransactionSuccessful.
     */
    public override fun insertInTransaction(element: DownloadItem) {
        __db.beginTransaction()
        try {
            // insert's assertNotSuspendingTransaction still runs here, inside the outer
            // transaction.
            insert(element)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Copies element.url onto the stored row and writes that row back. Every other column keeps
     * its stored value, not the one carried by element.
     */
    public override fun updateUrl(element: DownloadItem) {
        // series are matched per episode, everything else per video
        val _item: DownloadItem?
        if (element.isTv) {
            _item = findEpisode(element.videoId, element.seasonIndex, element.epsIndex)
        } else {
            _item = findByVideo(element.videoId)
        }
        // When no row matches, the method returns without inserting anything, so the new URL is
        // not stored.
        if (_item != null) {
            _item.url = element.url
            __db.assertNotSuspendingTransaction()
            __db.beginTransaction()
            try {
                // handle binds the looked-up row's id in the WHERE clause, so only rows with that
                // id are rewritten, whichever match moveToFirst picked.
                __updateAdapterOfDownloadItem.handle(_item)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Removes every state-3 row in one transaction. The statement is released after
     * endTransaction, so it goes back to the cache even when the delete throws.
     */
    public override fun deleteCompleted() {
        __db.assertNotSuspendingTransaction()
        // Acquire must always be paired with release. Here the pairing is guaranteed by the
        // finally block.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFinished.acquire()
        __db.beginTransaction()
        try {
            // Runs between begin and the success mark, so an exception skips
            // setTransactionSuccessful and the delete is rolled back.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteFinished.release(_stmt)
        }
    }

    /**
     * The complement of deleteCompleted: removes every row whose state is not 3 and leaves state-3
     * rows in place.
     */
    public override fun deleteUnfinished() {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteUnfinished.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteUnfinished.release(_stmt)
        }
    }

    /**
     * Removes the state-3 rows of one video and season. Arguments are bound before the transaction
     * opens, on a statement no other caller holds until it is released.
     */
    public override fun deleteCompletedSeason(videoId: Int, seasonIndex: Int) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFinishedSeason.acquire()
        var _argIndex: Int = 1
        // videoId fills placeholder 1 and seasonIndex fills placeholder 2.
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, seasonIndex.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteFinishedSeason.release(_stmt)
        }
    }

    /**
     * Removes all rows of the video, whatever their season, episode or state. A video with no rows
     * changes nothing and raises no error.
     */
    public override fun deleteByVideo(videoId: Int) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByVideo.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, videoId.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteByVideo.release(_stmt)
        }
    }

    /**
     * Removes rows of the video whose fileName equals the argument and whose state is not 3.
     * State-3 rows with the same name stay.
     */
    public override fun deleteByFileName(videoId: Int, fileName: String) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByFileName.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        // fileName is non-null, so it is bound as a string. A row whose fileName is NULL never
        // matches, because NULL = ? is never true.
        _stmt.bindString(_argIndex, fileName)
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteByFileName.release(_stmt)
        }
    }

    /**
     * Removes the state-3 rows of one episode. removeEpisode calls it for a non-negative epsIndex.
     */
    fun deleteFinishedEpisode(
        videoId: Int,
        seasonIndex: Int,
        epsIndex: Int
    ) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFinishedEpisode.acquire()
        var _argIndex: Int = 1
        // videoId, seasonIndex and epsIndex fill placeholders 1 to 3 of the WHERE clause.
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, epsIndex.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteFinishedEpisode.release(_stmt)
        }
    }

    /**
     * Removes a season's state-3 rows. removeEpisode calls it when epsIndex is negative.
     */
    fun deleteDoneSeason(videoId: Int, seasonIndex: Int) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDoneSeason.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, seasonIndex.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteDoneSeason.release(_stmt)
        }
    }

    public override fun removeEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int) {
        // a negative episode index removes the whole season; the season count is refreshed afterwards
        if (epsIndex < 0) {
            deleteDoneSeason(videoId, seasonIndex)
        } else {
            deleteFinishedEpisode(videoId, seasonIndex, epsIndex)
        }
        // updateCount runs in its own transaction after the delete has committed. For example,
        // removing episode 2 from a season with three state-3 rows leaves two rows, each with
        // count 2. After a whole-season delete, no row matches and nothing changes.
        updateCount(videoId, seasonIndex)
    }

    /**
     * Writes state, videoSize and downloadedSize to every row of the episode, whatever that row's
     * current state.
     */
    public override fun updateEpisodeProgress(
        videoId: Int,
        state: Int,
        seasonIndex: Int,
        epsIndex: Int,
        videoSize: String,
        downloadedSize: Long
    ) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateEpisodeSize.acquire()
        var _argIndex: Int = 1
        // Indexes 1 to 3 are the SET values and 4 to 6 are the WHERE keys. So videoId, the
        // method's first parameter, is bound at index 4.
        _stmt.bindLong(_argIndex, state.toLong())
        _argIndex = 2
        _stmt.bindString(_argIndex, videoSize)
        _argIndex = 3
        _stmt.bindLong(_argIndex, downloadedSize)
        _argIndex = 4
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, epsIndex.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfUpdateEpisodeSize.release(_stmt)
        }
    }

    /**
     * Writes the same state and sizes to every row of the video, across all its seasons and
     * episodes. A video with no rows changes nothing.
     */
    public override fun updateSizeByVideo(
        videoId: Int,
        state: Int,
        videoSize: String,
        downloadedSize: Long
    ) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSeasonSize.acquire()
        var _argIndex: Int = 1
        // state, videoSize and downloadedSize fill the SET clause at 1 to 3, and videoId fills the
        // WHERE clause at 4.
        _stmt.bindLong(_argIndex, state.toLong())
        _argIndex = 2
        _stmt.bindString(_argIndex, videoSize)
        _argIndex = 3
        _stmt.bindLong(_argIndex, downloadedSize)
        _argIndex = 4
        _stmt.bindLong(_argIndex, videoId.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfUpdateSeasonSize.release(_stmt)
        }
    }

    /**
     * Sets state and progress on the episode's rows. progress is widened from Float to double for
     * binding, so 0.25f is stored as 0.25.
     */
    public override fun updateProgress(
        videoId: Int,
        state: Int,
        progress: Float,
        seasonIndex: Int,
        epsIndex: Int
    ) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProgress.acquire()
        var _argIndex: Int = 1
        // Positions 1 and 2 take state and progress, and positions 3 to 5 take videoId,
        // seasonIndex and epsIndex. This differs from the order of the method's parameters.
        _stmt.bindLong(_argIndex, state.toLong())
        _argIndex = 2
        _stmt.bindDouble(_argIndex, progress.toDouble())
        _argIndex = 3
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, epsIndex.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfUpdateProgress.release(_stmt)
        }
    }

    /**
     * Recomputes count on a season's state-3 rows as the number of those rows. Rows with other
     * states keep their count.
     */
    public override fun updateCount(videoId: Int, seasonIndex: Int) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCount.acquire()
        var _argIndex: Int = 1
        // Each key is bound twice: positions 1 and 2 feed the COUNT subquery, and 3 and 4 feed the
        // outer WHERE. For example, video 7, season 1 with four state-3 rows binds 7, 1, 7, 1 and
        // sets count to 4 on each of those rows.
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, seasonIndex.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, videoId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, seasonIndex.toLong())
        __db.beginTransaction()
        try {
            // If the season has no state-3 row, the outer WHERE matches nothing and no row
            // changes.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfUpdateCount.release(_stmt)
        }
    }

    /**
     * Deletes the row with this id, whatever its state.
     */
    override fun deleteMovie(id: Int) = runDelete("DELETE FROM ddo WHERE id = ?", id)

    /**
     * Deletes the row with this id only when its state is not 3. A state-3 row with that id is
     * kept.
     */
    override fun deleteTask(id: Int, fileName: String?) = runDelete("DELETE FROM ddo WHERE id = ? AND state != 3", id)

    /**
     * Uses the row with this id to look up its video and season, then deletes every state-3 row of
     * that season, including that row itself if its state is 3. Both subqueries read the same id,
     * so it is passed twice. If no row has the id, both subqueries yield NULL, no comparison is
     * true and nothing is deleted.
     */
    override fun deleteEpisode(id: Int, episodeId: Int) = runDelete(
        "DELETE FROM ddo WHERE state = 3 AND videoId = (SELECT videoId FROM ddo WHERE id = ?) " +
            "AND seasonIndex = (SELECT seasonIndex FROM ddo WHERE id = ?)", id, id
    )

    /** Runs one DELETE with [args] bound in order, in its own transaction. */
    private fun runDelete(sql: String, vararg args: Int) {
        __db.assertNotSuspendingTransaction()
        // Unlike the shared statements, this compiles a new statement on every call and closes it
        // afterwards instead of caching it.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(sql)
        // Placeholders are 1-based, hence i + 1. For deleteEpisode with id 5, the value 5 fills
        // positions 1 and 2.
        args.forEachIndexed { i, arg -> _stmt.bindLong(i + 1, arg.toLong()) }
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            // The transaction commits only if setTransactionSuccessful ran. If the delete throws,
            // it rolls back and the statement is still closed on the next line.
            __db.endTransaction()
            _stmt.close()
        }
    }
}
