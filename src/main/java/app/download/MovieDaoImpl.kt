/*
 * Stores movie records in the SQLite table table_movies through Room, where one row can hold both
 * a play record (play_time above 0) and a collection mark (collection_time above 0). Three nested
 * adapters hold the SQL and argument binding for insert-or-replace, delete by id and a full-row
 * update. The higher-level write methods first read the stored row with getById and then pick
 * among those adapters, so that clearing one mark keeps the row while the other mark is still set.
 * The four Flow readers re-run their query when Room reports a change to table_movies, and turn
 * cursor rows back into Movie objects. Blocking calls must not run inside a suspending
 * transaction, and the list methods wrap their per-item writes in one transaction opened on
 * AppDatabase.instance.
 */
package app.download

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import model.Movie
import java.util.concurrent.Callable

/**
 * Implements MovieDao by hand against the RoomDatabase passed in; the single-row writes and the
 * queries go through that instance, while the list methods open their outer transaction on
 * AppDatabase.instance instead.
 */
class MovieDaoImpl(val database: RoomDatabase) : MovieDao {

    /**
     * One adapter per kind of write, built once and shared by all calls; each wraps a compiled
     * statement that Room can reuse between calls instead of compiling the SQL for every write.
     */
    val insertAdapter = InsertAdapter(database)
    /**
     * Used by insertMovie, removeMovie and deleteMovie when a stored row has no other mark left to
     * keep.
     */
    val deleteAdapter = DeleteAdapter(database)
    /**
     * Used through updateMovie, which every keep-the-row branch in this class calls.
     */
    val updateAdapter = UpdateAdapter(database)

    /**
     * Binds a Movie to the 21 placeholders of an INSERT OR REPLACE, so a new row that clashes with
     * a stored one on a unique key (such as the id, if it is the table's key) replaces it rather
     * than failing.
     */
    class InsertAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<Movie>(database) {

        // Placeholder positions follow the column list in createQuery one to one: 1 is id, 2 to 12
        // are the text columns, 13 is score and 14 to 21 are the numeric columns. Adding a column
        // means changing both in step.
        override fun bind(statement: SupportSQLiteStatement, entity: Movie) {
            // movieId is an Int, widened to the 64-bit integer that SQLite binding takes.
            statement.bindLong(1, entity.movieId.toLong())
            val title = entity.title
            // Nullable text fields bind SQL NULL instead of a string; the readers in this class
            // turn such a NULL back into "", so a null written here comes back as an empty string.
            if (title == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, title)
            }
            val casts = entity.casts
            if (casts == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, casts)
            }
            val genres = entity.genres
            if (genres == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, genres)
            }
            val country = entity.country
            if (country == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, country)
            }
            val description = entity.description
            if (description == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, description)
            }
            val duration = entity.duration
            if (duration == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, duration)
            }
            // coverUrl is stored in the column img_path; the Kotlin and SQL names differ here and
            // for videoDate.
            val coverUrl = entity.coverUrl
            if (coverUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, coverUrl)
            }
            val type = entity.type
            if (type == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, type)
            }
            val tag = entity.tag
            if (tag == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, tag)
            }
            val videoPath = entity.videoPath
            if (videoPath == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, videoPath)
            }
            // videoDate goes to the column video_year, position 12.
            val videoDate = entity.videoDate
            if (videoDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, videoDate)
            }
            // score is a Float widened to Double for binding; the readers get it back with
            // getFloat, which narrows it again.
            statement.bindDouble(13, entity.score.toDouble())
            // The time and progress fields are bound as Longs as they are. A play_time or
            // collection_time not above 0 is what the queries and write methods treat as no play
            // record or no collection mark.
            statement.bindLong(14, entity.playTime)
            statement.bindLong(15, entity.collectionTime)
            statement.bindLong(16, entity.progress)
            statement.bindLong(17, entity.sumProgress)
            statement.bindLong(18, entity.watchLast)
            // seasonsTv, episodesTv and server are Ints widened to Long.
            statement.bindLong(19, entity.seasonsTv.toLong())
            statement.bindLong(20, entity.episodesTv.toLong())
            statement.bindLong(21, entity.server.toLong())
        }

        // Column order here must match the bind positions above: 21 columns, 21 placeholders.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `table_movies` (`id`,`title`,`casts`,`genres`,`country`,`description`,`duration`,`img_path`,`type`,`tag`,`video_path`,`video_year`,`score`,`play_time`,`collection_time`,`progress`,`sumProgress`,`watchLast`,`seasonsTv`,`episodesTv`,`server`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Deletes by id alone: only movieId is bound, so the other fields of the passed Movie play no
     * part.
     */
    class DeleteAdapter(database: RoomDatabase) :
        EntityDeletionOrUpdateAdapter<Movie>(database) {

        override fun bind(statement: SupportSQLiteStatement, entity: Movie) {
            statement.bindLong(1, entity.movieId.toLong())
        }

        /**
         * One placeholder, the id. handle returns how many rows were removed, which the callers
         * here do not use.
         */
        override fun createQuery() =
            "DELETE FROM `table_movies` WHERE `id` = ?"
    }

    /**
     * Rewrites all 21 columns of the row matched by id with the passed Movie's values, so a field
     * left at its default in that Movie overwrites what was stored.
     */
    class UpdateAdapter(database: RoomDatabase) :
        EntityDeletionOrUpdateAdapter<Movie>(database) {

        /**
         * Positions 1 to 21 bind exactly as in InsertAdapter.bind; each must stay in step with its
         * own SQL string.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: Movie) {
            // Position 1 sets the id column to the same movieId that position 22 matches on, so
            // the row keeps its id.
            statement.bindLong(1, entity.movieId.toLong())
            val title = entity.title
            if (title == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, title)
            }
            val casts = entity.casts
            if (casts == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, casts)
            }
            val genres = entity.genres
            if (genres == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, genres)
            }
            val country = entity.country
            if (country == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, country)
            }
            val description = entity.description
            if (description == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, description)
            }
            val duration = entity.duration
            if (duration == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, duration)
            }
            val coverUrl = entity.coverUrl
            if (coverUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, coverUrl)
            }
            val type = entity.type
            if (type == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, type)
            }
            val tag = entity.tag
            if (tag == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, tag)
            }
            val videoPath = entity.videoPath
            if (videoPath == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, videoPath)
            }
            val videoDate = entity.videoDate
            if (videoDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, videoDate)
            }
            statement.bindDouble(13, entity.score.toDouble())
            statement.bindLong(14, entity.playTime)
            statement.bindLong(15, entity.collectionTime)
            statement.bindLong(16, entity.progress)
            statement.bindLong(17, entity.sumProgress)
            statement.bindLong(18, entity.watchLast)
            statement.bindLong(19, entity.seasonsTv.toLong())
            statement.bindLong(20, entity.episodesTv.toLong())
            statement.bindLong(21, entity.server.toLong())
            // Position 22 fills the WHERE id = ? placeholder and chooses the row to rewrite; if no
            // row has this id, nothing is written and no error is raised.
            statement.bindLong(22, entity.movieId.toLong())
        }

        /**
         * OR ABORT makes a constraint conflict fail this statement with an exception, which the
         * transaction in updateMovie then rolls back.
         */
        override fun createQuery() =
            "UPDATE OR ABORT `table_movies` SET `id` = ?,`title` = ?,`casts` = ?,`genres` = ?,`country` = ?,`description` = ?,`duration` = ?,`img_path` = ?,`type` = ?,`tag` = ?,`video_path` = ?,`video_year` = ?,`score` = ?,`play_time` = ?,`collection_time` = ?,`progress` = ?,`sumProgress` = ?,`watchLast` = ?,`seasonsTv` = ?,`episodesTv` = ?,`server` = ? WHERE `id` = ?"
    }

    /**
     * Clears the play record of a stored row: a collected row is rewritten with playTime 0, any
     * other row is deleted, and a missing id does nothing. Unlike removeMovie it acts whatever the
     * stored playTime is. Example: stored playTime 9000 and collectionTime 5000 become playTime 0
     * and collectionTime 5000.
     */
    override fun insertMovie(element: Movie) {
        // The stored row, not the argument, decides the branch and supplies the values written
        // back.
        val movie = getById(element.movieId)
        if (movie != null) {
            if (movie.collectionTime > 0) {
                // collectionTime = movie.collectionTime restates the copied value; only playTime
                // changes, and the argument's fields do not reach the table.
                updateMovie(movie.copy(playTime = 0, collectionTime = movie.collectionTime))
            } else {
                // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the work back.
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    // Deletes by element's id, which is the id the stored row was fetched by, so
                    // passing element or movie gives the same result.
                    deleteAdapter.handle(element)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Writes the list through insertItem, so each entry creates or replaces its row with the
     * values it carries, without the play and collection merging that saveMovie and collectMovie
     * do. An empty list runs an empty transaction.
     */
    override fun insertMovies(list: ArrayList<Movie>) {
        // The outer transaction belongs to AppDatabase.instance; when that wraps the same database
        // as `database`, the begin/end pairs inside insertItem nest in it and the whole list
        // commits or rolls back together.
        AppDatabase.instance.runInTransaction {
            list.forEach {
                insertItem(it)
            }
        }
    }

    /**
     * Emits up to 20 rows with play_time above 0, newest first, and emits again whenever Room
     * reports a change to table_movies. The Flow is cold: nothing is read until it is collected.
     */
    override fun getRecentPlayList(): Flow<List<Movie>> {
        // The limit is passed as a bound argument rather than written into the SQL text.
        val limit = 20
        val query = "SELECT * FROM table_movies where play_time > 0 order by play_time desc limit ?"
        // One argument slot. The statement is acquired and bound once here and reused by every run
        // of call, so it must not be released inside call.
        val _statement = RoomSQLiteQuery.acquire(query, 1)
        _statement.bindLong(1, limit.toLong())
        // false runs the query outside a transaction. The table-name array tells Room which writes
        // trigger a new emission; a query that read other tables would need them listed too.
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("table_movies"),
            object : Callable<List<Movie>> {
                // Runs once per emission and re-reads the whole result each time rather than
                // applying the change.
                override fun call(): List<Movie> {
                    // maybeCopy false reads from the live cursor, and no cancellation signal is
                    // passed.
                    val _cursor =
                        DBUtil.query(database, _statement, false, null)
                    try {
                        // Column positions are looked up by name once per run, before the loop.
                        // getColumnIndexOrThrow throws on a missing column, so renaming a table
                        // column breaks this read on the first emission.
                        val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts")
                        val _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres")
                        val _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country")
                        val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
                        // The Kotlin field coverUrl reads from img_path, matching the adapters'
                        // binding.
                        val _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path")
                        val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag")
                        val _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path")
                        // videoDate reads from video_year.
                        val _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_year")
                        val _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score")
                        val _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time")
                        val _cursorIndexOfCollectionTime =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "collection_time")
                        val _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress")
                        val _cursorIndexOfSumProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sumProgress")
                        val _cursorIndexOfWatchLast = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLast")
                        val _cursorIndexOfSeasonsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsTv")
                        val _cursorIndexOfEpisodesTv = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesTv")
                        val _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server")
                        // Capacity is sized from the row count, which the limit keeps at 20 or
                        // fewer.
                        val _result = ArrayList<Movie>(_cursor.count)
                        // The cursor starts before the first row, so an empty result skips the
                        // loop and emits an empty list, not null.
                        while (_cursor.moveToNext()) {
                            val _item: Movie
                            _item = Movie().apply {
                                // Builds a fresh Movie per row with the no-argument constructor,
                                // so no object is shared between rows or between emissions.
                                movieId = _cursor.getInt(_cursorIndexOfId)
                                // A NULL text column reads as an empty string. The
                                // numeric columns below are read without a null check.
                                title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTitle)
                                }
                                casts = if (_cursor.isNull(_cursorIndexOfCasts)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCasts)
                                }
                                genres = if (_cursor.isNull(_cursorIndexOfGenres)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfGenres)
                                }
                                country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCountry)
                                }
                                description = if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDescription)
                                }
                                duration = if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDuration)
                                }
                                coverUrl = if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCoverUrl)
                                }
                                type = if (_cursor.isNull(_cursorIndexOfType)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                }
                                tag = if (_cursor.isNull(_cursorIndexOfTag)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTag)
                                }
                                videoPath = if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoPath)
                                }
                                videoDate = if (_cursor.isNull(_cursorIndexOfVideoDate)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoDate)
                                }
                                // score comes back through getFloat, the inverse of the bindDouble
                                // widening on write.
                                score = _cursor.getFloat(_cursorIndexOfScore)
                                playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                                collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                                progress = _cursor.getLong(_cursorIndexOfProgress)
                                sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                                watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                                seasonsTv = _cursor.getInt(_cursorIndexOfSeasonsTv)
                                episodesTv = _cursor.getInt(_cursorIndexOfEpisodesTv)
                                server = _cursor.getInt(_cursorIndexOfServer)
                            }
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed after each run while the statement stays held for
                        // the next one.
                        _cursor.close()
                    }
                }

                // Returns the pooled statement when the JVM finalizes this Callable, which can be
                // some time after the Flow is dropped; until then every re-run reuses it.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Reads the row with this id if its watchLast is above 0, and returns null both when the id is
     * absent and when watchLast is 0 or less. If several rows matched, order by and limit 1 would
     * pick the largest watchLast.
     */
    override fun getLastWatchedById(id: Int): Movie? {
        val _sql =
            "SELECT * FROM table_movies where id = ? and watchLast > 0 order by watchLast desc limit 1"
        // One argument slot, filled with the id at position _argIndex.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, id.toLong())
        // Room's guard that throws when this blocking read is called inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        // Runs on the calling thread and blocks it, unlike the Flow readers.
        val _cursor = DBUtil.query(database, _statement, false, null)
        try {
            val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts")
            val _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres")
            val _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path")
            val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag")
            val _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path")
            val _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_year")
            val _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time")
            val _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_time")
            val _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfSumProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sumProgress")
            val _cursorIndexOfWatchLast = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLast")
            val _cursorIndexOfSeasonsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsTv")
            val _cursorIndexOfEpisodesTv = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesTv")
            val _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server")
            // moveToFirst is false when no row matched, which leads to the null branch.
            val _result: Movie?
            if (_cursor.moveToFirst()) {
                _result = Movie().apply {
                    movieId = _cursor.getInt(_cursorIndexOfId)
                    title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfTitle)
                    }
                    casts = if (_cursor.isNull(_cursorIndexOfCasts)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfCasts)
                    }
                    genres = if (_cursor.isNull(_cursorIndexOfGenres)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfGenres)
                    }
                    country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfCountry)
                    }
                    description = if (_cursor.isNull(_cursorIndexOfDescription)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfDescription)
                    }
                    duration = if (_cursor.isNull(_cursorIndexOfDuration)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfDuration)
                    }
                    coverUrl = if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfCoverUrl)
                    }
                    type = if (_cursor.isNull(_cursorIndexOfType)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfType)
                    }
                    tag = if (_cursor.isNull(_cursorIndexOfTag)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfTag)
                    }
                    videoPath = if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfVideoPath)
                    }
                    videoDate = if (_cursor.isNull(_cursorIndexOfVideoDate)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfVideoDate)
                    }
                    score = _cursor.getFloat(_cursorIndexOfScore)
                    playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                    collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                    progress = _cursor.getLong(_cursorIndexOfProgress)
                    sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                    watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                    seasonsTv = _cursor.getInt(_cursorIndexOfSeasonsTv)
                    episodesTv = _cursor.getInt(_cursorIndexOfEpisodesTv)
                    server = _cursor.getInt(_cursorIndexOfServer)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            // Unlike the Flow readers, the statement is released right after its single use; close
            // and release run whether the read returned or threw.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Records a play by writing the argument with playTime set to now. If the stored row is
     * collected, its collectionTime is carried over so a play does not clear the mark. Example:
     * stored collectionTime 5000 and argument collectionTime 0 write 5000; with no stored row, the
     * argument's own collectionTime is kept.
     */
    override fun saveMovie(movie: Movie) {
        // let only passes the argument along; this is the same lookup as getById(movie.movieId).
        val fetchMovie = movie.let { getById(it.movieId) }
        // Only a positive stored collectionTime takes the update path; a stored row with
        // collectionTime 0 goes to insertItem, where INSERT OR REPLACE writes over it.
        if (fetchMovie != null && fetchMovie.collectionTime > 0) {
            // 更新数据（保持收藏状态
            val realMovie = movie.copy(
                playTime = System.currentTimeMillis(),
                collectionTime = fetchMovie.collectionTime
            )
            // updateMovie rewrites all columns, so fields such as progress and watchLast come from
            // the argument, not from the stored row.
            updateMovie(realMovie)
        } else {
            // The copy keeps the argument's collectionTime unchanged, so a caller passing a
            // positive value marks the movie as collected here too.
            val realMovie = movie.copy(
                playTime = System.currentTimeMillis(),
            )
            // 直接插入
            insertItem(realMovie)
        }
    }

    /**
     * Marks the movie as collected with collectionTime set to now. If the stored row has a play
     * record, its playTime is carried over so collecting keeps the play history; otherwise the
     * argument is written as given apart from collectionTime.
     */
    override fun collectMovie(movie: Movie) {
        val fetchMovie = getById(movie.movieId)
        // A stored row with playTime 0 is handled like a missing one and replaced through
        // insertItem, taking the argument's playTime.
        if (fetchMovie != null && fetchMovie.playTime > 0) {
            // 更新数据（保持播放状态
            val realMovie = movie.copy(
                playTime = fetchMovie.playTime,
                collectionTime = System.currentTimeMillis(),
            )
            // Rewrites the whole row from the argument plus the two chosen times; the return stops
            // the insert below from also running.
            updateMovie(realMovie)
            return
        }
        // 直接插入
        insertItem(movie.copy(collectionTime = System.currentTimeMillis()))
    }

    /**
     * Removes the play record, but acts only when a stored row exists with playTime above 0: a
     * collected row stays with playTime 0, an uncollected one is deleted. Example: stored playTime
     * 0 and collectionTime 5000 leave the table unchanged.
     */
    override fun removeMovie(element: Movie) {
        val movie = getById(element.movieId)
        // This playTime check sets it apart from insertMovie, which clears or deletes a row
        // whatever its playTime.
        if (movie != null && movie.playTime > 0) {
            if (movie.collectionTime > 0) {
                // 更新数据（保持收藏状态
                val realMovie = movie.copy(
                    playTime = 0,
                    collectionTime = movie.collectionTime,
                )
                // Writes the stored row back, so the argument's other fields do not reach the
                // table.
                updateMovie(realMovie)
            } else {
                // 直接删除数据
                database.assertNotSuspendingTransaction()
                // Same begin, mark-successful, end sequence as insertItem, so a failed delete
                // leaves the table as it was.
                database.beginTransaction()
                try {
                    deleteAdapter.handle(element)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Writes the Movie exactly as given, replacing a clashing row, without reading the stored row
     * first; the higher-level methods choose the times before calling it.
     */
    override fun insertItem(movie: Movie) {
        // Must not be called inside a suspending transaction, because beginTransaction here blocks
        // the thread.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // insert binds the Movie through InsertAdapter.bind and executes the shared statement.
            insertAdapter.insert(movie)
            // Reached only when insert did not throw, and lets endTransaction commit; if insert
            // throws, endTransaction rolls back instead.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Rewrites the row that has element's id with all of element's fields; a missing id changes
     * nothing and raises no error.
     */
    override fun updateMovie(element: Movie) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The updated-row count that handle returns is not used, so callers cannot tell
            // whether a row was found.
            updateAdapter.handle(element)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Removes the collection mark: a played row stays with collectionTime 0, an unplayed row is
     * deleted, and a missing row is left alone. Example: stored playTime 9000 and collectionTime
     * 5000 become playTime 9000 and collectionTime 0.
     */
    override fun deleteMovie(element: Movie) {
        val movie = getById(element.movieId)
        if (movie != null) {
            // The stored playTime decides the branch, not the argument's.
            if (movie.playTime > 0) {
                // 更新数据（保持播放状态
                val realMovie = movie.copy(
                    playTime = movie.playTime,
                    collectionTime = 0,
                )
                // The whole stored row is written back with only collectionTime changed.
                updateMovie(realMovie)
            } else {
                // 直接删除数据
                database.assertNotSuspendingTransaction()
                // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back.
                database.beginTransaction()
                try {
                    deleteAdapter.handle(element)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Removes the collection mark from each listed movie through deleteMovie, under one outer
     * transaction.
     */
    override fun deleteMovies(list: ArrayList<Movie>) {
        // When AppDatabase.instance wraps the same database, the begin/end pairs in deleteMovie
        // join this transaction, so a throw on one item also undoes the items before it.
        AppDatabase.instance.runInTransaction {
            list.forEach {
                deleteMovie(it)
            }
        }
    }

    /**
     * One transaction for the list. [insertMovie] here clears each play record: a collected movie
     * keeps its row with playTime 0, any other row is deleted.
     */
    override fun saveRecordListTrue(list: ArrayList<Movie>) {
        AppDatabase.instance.runInTransaction {
            list.forEach {
                // Items run in list order and each getById sees the earlier items' writes; if an
                // id appears twice and its row was deleted the first time, the second call finds
                // no row and does nothing.
                insertMovie(it)
            }
        }
    }

    /** Same as [deleteMovies]: each movie leaves the collection, played ones keep their row. */
    override fun saveRecordListFalse(list: ArrayList<Movie>) {
        deleteMovies(list)
    }

    /**
     * True only when a stored row has a positive collectionTime; a row with just a play record
     * answers false.
     */
    override fun hasMovie(element: Movie): Boolean {
        val fetchMovie = element.let { getById(it.movieId) }
        return fetchMovie != null && fetchMovie.collectionTime > 0
    }

    /**
     * Reads the row with this id, or null when none exists, blocking the calling thread. The write
     * methods above use it to choose between update and insert or delete.
     */
    override fun getById(id: Int): Movie? {
        val _sql = "select * from table_movies where id = ?"
        val _statement =
            RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, id.toLong())
        database.assertNotSuspendingTransaction()
        // Reads synchronously, with maybeCopy false and no cancellation signal, as in the other
        // readers.
        val _cursor = DBUtil.query(database, _statement, false, null)
        try {
            val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts")
            val _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres")
            val _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path")
            val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag")
            val _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path")
            val _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_year")
            val _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time")
            val _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_time")
            val _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfSumProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sumProgress")
            val _cursorIndexOfWatchLast = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLast")
            val _cursorIndexOfSeasonsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsTv")
            val _cursorIndexOfEpisodesTv = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesTv")
            val _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server")
            val _result: Movie?
            if (_cursor.moveToFirst()) {
                // NULL text turns into "" here, so when a write method sends this Movie back
                // through updateMovie, those columns are stored as "" instead of NULL.
                _result = Movie().apply {
                    movieId = _cursor.getInt(_cursorIndexOfId)
                    title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfTitle)
                    }
                    casts = if (_cursor.isNull(_cursorIndexOfCasts)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfCasts)
                    }
                    genres = if (_cursor.isNull(_cursorIndexOfGenres)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfGenres)
                    }
                    country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfCountry)
                    }
                    description = if (_cursor.isNull(_cursorIndexOfDescription)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfDescription)
                    }
                    duration = if (_cursor.isNull(_cursorIndexOfDuration)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfDuration)
                    }
                    coverUrl = if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfCoverUrl)
                    }
                    type = if (_cursor.isNull(_cursorIndexOfType)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfType)
                    }
                    tag = if (_cursor.isNull(_cursorIndexOfTag)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfTag)
                    }
                    videoPath = if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfVideoPath)
                    }
                    videoDate = if (_cursor.isNull(_cursorIndexOfVideoDate)) {
                        ""
                    } else {
                        _cursor.getString(_cursorIndexOfVideoDate)
                    }
                    score = _cursor.getFloat(_cursorIndexOfScore)
                    playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                    collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                    progress = _cursor.getLong(_cursorIndexOfProgress)
                    sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                    watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                    seasonsTv = _cursor.getInt(_cursorIndexOfSeasonsTv)
                    episodesTv = _cursor.getInt(_cursorIndexOfEpisodesTv)
                    server = _cursor.getInt(_cursorIndexOfServer)
                }
            } else {
                _result = null
            }
            return _result

        } finally {
            // Closes the cursor and returns the statement to Room's pool whether the read returned
            // or threw.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Emits every row with play_time above 0, newest first and with no limit, re-emitting on
     * changes to table_movies; getRecentPlayList runs the same filter capped at 20.
     */
    override fun getPlayHistory(): Flow<List<Movie>> {
        val query = "SELECT * FROM table_movies where play_time > 0 order by play_time desc"
        // No argument slots because the SQL has no placeholders; the statement is still held for
        // repeated runs until finalize.
        val _statement = RoomSQLiteQuery.acquire(query, 0)
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("table_movies"),
            object : Callable<List<Movie>> {
                override fun call(): List<Movie> {
                    val _cursor =
                        DBUtil.query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts")
                        val _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres")
                        val _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country")
                        val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path")
                        val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag")
                        val _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path")
                        val _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_year")
                        val _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score")
                        val _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time")
                        val _cursorIndexOfCollectionTime =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "collection_time")
                        val _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress")
                        val _cursorIndexOfSumProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sumProgress")
                        val _cursorIndexOfWatchLast = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLast")
                        val _cursorIndexOfSeasonsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsTv")
                        val _cursorIndexOfEpisodesTv = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesTv")
                        val _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server")
                        // With no limit, the capacity follows the full count of played rows; an
                        // empty history emits an empty list.
                        val _result = ArrayList<Movie>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: Movie
                            _item = Movie().apply {
                                movieId = _cursor.getInt(_cursorIndexOfId)
                                title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTitle)
                                }
                                casts = if (_cursor.isNull(_cursorIndexOfCasts)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCasts)
                                }
                                genres = if (_cursor.isNull(_cursorIndexOfGenres)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfGenres)
                                }
                                country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCountry)
                                }
                                description = if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDescription)
                                }
                                duration = if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDuration)
                                }
                                coverUrl = if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCoverUrl)
                                }
                                type = if (_cursor.isNull(_cursorIndexOfType)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                }
                                tag = if (_cursor.isNull(_cursorIndexOfTag)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTag)
                                }
                                videoPath = if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoPath)
                                }
                                videoDate = if (_cursor.isNull(_cursorIndexOfVideoDate)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoDate)
                                }
                                score = _cursor.getFloat(_cursorIndexOfScore)
                                playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                                collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                                progress = _cursor.getLong(_cursorIndexOfProgress)
                                sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                                watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                                seasonsTv = _cursor.getInt(_cursorIndexOfSeasonsTv)
                                episodesTv = _cursor.getInt(_cursorIndexOfEpisodesTv)
                                server = _cursor.getInt(_cursorIndexOfServer)
                            }
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // As in getRecentPlayList, the pooled statement goes back only when this Callable
                // is finalized.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Emits the row with the largest watchLast above 0, or null when no row has a positive
     * watchLast, and emits again after changes to table_movies.
     */
    override fun getLastWatched(): Flow<Movie?> {
        val query =
            "SELECT * FROM table_movies where watchLast > 0 order by watchLast desc limit 1"
        // No arguments to bind; limit 1 is written into the SQL.
        val _statement = RoomSQLiteQuery.acquire(query, 0)
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("table_movies"),
            object : Callable<Movie?> {
                override fun call(): Movie? {
                    val _cursor =
                        DBUtil.query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts")
                        val _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres")
                        val _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country")
                        val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path")
                        val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag")
                        val _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path")
                        val _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_year")
                        val _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score")
                        val _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time")
                        val _cursorIndexOfCollectionTime =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "collection_time")
                        val _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress")
                        val _cursorIndexOfSumProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sumProgress")
                        val _cursorIndexOfWatchLast = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLast")
                        val _cursorIndexOfSeasonsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsTv")
                        val _cursorIndexOfEpisodesTv = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesTv")
                        val _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server")
                        // moveToFirst chooses between a Movie and null, so the Flow can emit null
                        // as a value.
                        val _result: Movie?
                        if (_cursor.moveToFirst()) {
                            _result = Movie().apply {
                                movieId = _cursor.getInt(_cursorIndexOfId)
                                title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTitle)
                                }
                                casts = if (_cursor.isNull(_cursorIndexOfCasts)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCasts)
                                }
                                genres = if (_cursor.isNull(_cursorIndexOfGenres)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfGenres)
                                }
                                country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCountry)
                                }
                                description = if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDescription)
                                }
                                duration = if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDuration)
                                }
                                coverUrl = if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCoverUrl)
                                }
                                type = if (_cursor.isNull(_cursorIndexOfType)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                }
                                tag = if (_cursor.isNull(_cursorIndexOfTag)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTag)
                                }
                                videoPath = if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoPath)
                                }
                                videoDate = if (_cursor.isNull(_cursorIndexOfVideoDate)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoDate)
                                }
                                score = _cursor.getFloat(_cursorIndexOfScore)
                                playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                                collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                                progress = _cursor.getLong(_cursorIndexOfProgress)
                                sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                                watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                                seasonsTv = _cursor.getInt(_cursorIndexOfSeasonsTv)
                                episodesTv = _cursor.getInt(_cursorIndexOfEpisodesTv)
                                server = _cursor.getInt(_cursorIndexOfServer)
                            }
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Releases the held statement when this Callable is finalized, as in the other
                // Flow readers.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Emits the collected rows, those with collection_time above 0, newest mark first; a row whose
     * mark deleteMovie cleared or whose row it deleted drops out at the next emission.
     */
    override fun getCollectionList(): Flow<List<Movie>> {
        val query =
            "SELECT * FROM table_movies where collection_time > 0 order by collection_time desc"
        val _statement = RoomSQLiteQuery.acquire(query, 0)
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("table_movies"),
            object : Callable<List<Movie>> {
                override fun call(): List<Movie> {
                    val _cursor =
                        DBUtil.query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts")
                        val _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres")
                        val _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country")
                        val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path")
                        val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag")
                        val _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path")
                        val _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_year")
                        val _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score")
                        val _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time")
                        val _cursorIndexOfCollectionTime =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "collection_time")
                        val _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress")
                        val _cursorIndexOfSumProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sumProgress")
                        val _cursorIndexOfWatchLast = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLast")
                        val _cursorIndexOfSeasonsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsTv")
                        val _cursorIndexOfEpisodesTv = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesTv")
                        val _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server")
                        // Capacity comes from the count of collected rows; an empty collection
                        // emits an empty list.
                        val _result = ArrayList<Movie>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: Movie
                            _item = Movie().apply {
                                movieId = _cursor.getInt(_cursorIndexOfId)
                                title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTitle)
                                }
                                casts = if (_cursor.isNull(_cursorIndexOfCasts)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCasts)
                                }
                                genres = if (_cursor.isNull(_cursorIndexOfGenres)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfGenres)
                                }
                                country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCountry)
                                }
                                description = if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDescription)
                                }
                                duration = if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfDuration)
                                }
                                coverUrl = if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfCoverUrl)
                                }
                                type = if (_cursor.isNull(_cursorIndexOfType)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                }
                                tag = if (_cursor.isNull(_cursorIndexOfTag)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfTag)
                                }
                                videoPath = if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoPath)
                                }
                                videoDate = if (_cursor.isNull(_cursorIndexOfVideoDate)) {
                                    ""
                                } else {
                                    _cursor.getString(_cursorIndexOfVideoDate)
                                }
                                score = _cursor.getFloat(_cursorIndexOfScore)
                                playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                                collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                                progress = _cursor.getLong(_cursorIndexOfProgress)
                                sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                                watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                                seasonsTv = _cursor.getInt(_cursorIndexOfSeasonsTv)
                                episodesTv = _cursor.getInt(_cursorIndexOfEpisodesTv)
                                server = _cursor.getInt(_cursorIndexOfServer)
                            }
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Returns the pooled statement once the JVM finalizes this Callable; until then
                // each re-run of call reuses it.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }
}
