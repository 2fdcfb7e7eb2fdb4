package com.common.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.download.DownloadDao
import app.download.DownloadItemDaoImpl
import app.download.MovieDao
import app.download.MovieDaoImpl
import app.download.SearchHistoryDao
import app.download.SearchHistoryDao2

/**
 * The implementation Room's compiler would generate for [AppDatabase]; Room.databaseBuilder finds
 * it by name. It creates the version-8 schema of `db_video` (table_movies from model.Movie,
 * search_history from app.payment.SearchHistory, ddo from app.home.list.DownloadItem), checks an
 * opened or migrated database against that schema, and hands out the hand-written DAOs.
 */
class AppDatabase_Impl : AppDatabase() {
    @Volatile
    private var _downloadDao: DownloadDao? = null

    @Volatile
    private var _movieDao: MovieDao? = null

    @Volatile
    private var _searchHistoryDao: SearchHistoryDao? = null

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(8) {
            override fun createAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL(CREATE_TABLE_MOVIES)
                _db.execSQL(CREATE_SEARCH_HISTORY)
                _db.execSQL(CREATE_DDO)
                _db.execSQL(CREATE_DDO_INDEX)
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL("DROP TABLE IF EXISTS `table_movies`")
                _db.execSQL("DROP TABLE IF EXISTS `search_history`")
                _db.execSQL("DROP TABLE IF EXISTS `ddo`")
                mCallbacks?.forEach { it.onDestructiveMigration(_db) }
            }

            override fun onCreate(_db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(_db) }
            }

            override fun onOpen(_db: SupportSQLiteDatabase) {
                mDatabase = _db
                internalInitInvalidationTracker(_db)
                mCallbacks?.forEach { it.onOpen(_db) }
            }

            override fun onPreMigrate(_db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(_db)
            }

            override fun onPostMigrate(_db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                for (expected in expectedTables()) {
                    val existing = TableInfo.read(_db, expected.name)
                    if (expected != existing) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "${expected.name}(${entityOf(expected.name)}).\n Expected:\n$expected\n Found:\n$existing"
                        )
                    }
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build()
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_movies", "search_history", "ddo")
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.getOpenHelper().writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `table_movies`")
            _db.execSQL("DELETE FROM `search_history`")
            _db.execSQL("DELETE FROM `ddo`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[DownloadDao::class.java] = emptyList()
        _typeConvertersMap[MovieDao::class.java] = emptyList()
        _typeConvertersMap[SearchHistoryDao::class.java] = emptyList()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(
        autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = emptyList()

    override fun movieDao(): DownloadDao {
        _downloadDao?.let { return it }
        synchronized(this) {
            if (_downloadDao == null) {
                _downloadDao = DownloadItemDaoImpl(this)
            }
            return _downloadDao!!
        }
    }

    override fun ddoDao(): MovieDao {
        _movieDao?.let { return it }
        synchronized(this) {
            if (_movieDao == null) {
                _movieDao = MovieDaoImpl(this)
            }
            return _movieDao!!
        }
    }

    override fun playbackDao(): SearchHistoryDao {
        _searchHistoryDao?.let { return it }
        synchronized(this) {
            if (_searchHistoryDao == null) {
                _searchHistoryDao = SearchHistoryDao2(this)
            }
            return _searchHistoryDao!!
        }
    }

    private companion object {
        /**
         * Room's mark of this schema, kept in room_master_table: the MD5 of the four CREATE
         * statements below joined by newlines. Change it whenever they change.
         */
        const val IDENTITY_HASH = "4e5f38ee095614e563cb71fbd6251209"

        const val CREATE_TABLE_MOVIES =
            "CREATE TABLE IF NOT EXISTS `table_movies` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `casts` TEXT NOT NULL, `genres` TEXT NOT NULL, `country` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` TEXT NOT NULL, `img_path` TEXT NOT NULL, `type` TEXT NOT NULL, `tag` TEXT NOT NULL, `video_path` TEXT NOT NULL, `video_year` TEXT NOT NULL, `score` REAL NOT NULL, `play_time` INTEGER NOT NULL, `collection_time` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `sumProgress` INTEGER NOT NULL, `watchLast` INTEGER NOT NULL, `seasonsTv` INTEGER NOT NULL, `episodesTv` INTEGER NOT NULL, `server` INTEGER NOT NULL, PRIMARY KEY(`id`))"

        const val CREATE_SEARCH_HISTORY =
            "CREATE TABLE IF NOT EXISTS `search_history` (`name` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`name`))"

        const val CREATE_DDO =
            "CREATE TABLE IF NOT EXISTS `ddo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `seasonIndex` INTEGER NOT NULL, `epsIndex` INTEGER NOT NULL, `seasonID` INTEGER NOT NULL, `episodeID` INTEGER NOT NULL, `ssName` TEXT, `epName` TEXT, `state` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `cover` TEXT, `fileName` TEXT, `isTv` INTEGER NOT NULL, `count` INTEGER NOT NULL, `progress` REAL NOT NULL, `clarity` TEXT, `videoSize` TEXT, `videoServer` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL)"

        const val CREATE_DDO_INDEX =
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ddo_videoId_seasonIndex_epsIndex` ON `ddo` (`videoId`, `seasonIndex`, `epsIndex`)"

        fun entityOf(table: String): String = when (table) {
            "table_movies" -> "model.Movie"
            "search_history" -> "app.payment.SearchHistory"
            else -> "app.home.list.DownloadItem"
        }

        /** The three tables as the entities declare them, in the form TableInfo.read gives back. */
        fun expectedTables(): List<TableInfo> {
            val movies = columns(
                "id" to "INTEGER", "title" to "TEXT", "casts" to "TEXT", "genres" to "TEXT",
                "country" to "TEXT", "description" to "TEXT", "duration" to "TEXT", "img_path" to "TEXT",
                "type" to "TEXT", "tag" to "TEXT", "video_path" to "TEXT", "video_year" to "TEXT",
                "score" to "REAL", "play_time" to "INTEGER", "collection_time" to "INTEGER",
                "progress" to "INTEGER", "sumProgress" to "INTEGER", "watchLast" to "INTEGER",
                "seasonsTv" to "INTEGER", "episodesTv" to "INTEGER", "server" to "INTEGER",
                primaryKey = "id"
            )
            val history = columns("name" to "TEXT", "update_time" to "INTEGER", primaryKey = "name")
            val ddo = columns(
                "id" to "INTEGER", "videoId" to "INTEGER", "seasonIndex" to "INTEGER", "epsIndex" to "INTEGER",
                "seasonID" to "INTEGER", "episodeID" to "INTEGER", "ssName" to "TEXT?", "epName" to "TEXT?",
                "state" to "INTEGER", "url" to "TEXT?", "name" to "TEXT?", "cover" to "TEXT?",
                "fileName" to "TEXT?", "isTv" to "INTEGER", "count" to "INTEGER", "progress" to "REAL",
                "clarity" to "TEXT?", "videoSize" to "TEXT?", "videoServer" to "INTEGER",
                "downloadedSize" to "INTEGER",
                primaryKey = "id"
            )
            val ddoIndices = HashSet<TableInfo.Index>(1)
            ddoIndices.add(
                TableInfo.Index(
                    "index_ddo_videoId_seasonIndex_epsIndex", true,
                    listOf("videoId", "seasonIndex", "epsIndex"), listOf("ASC", "ASC", "ASC")
                )
            )
            return listOf(
                TableInfo("table_movies", movies, HashSet(0), HashSet(0)),
                TableInfo("search_history", history, HashSet(0), HashSet(0)),
                TableInfo("ddo", ddo, HashSet(0), ddoIndices)
            )
        }

        /** A type ending in "?" is a nullable column; every other column is NOT NULL. */
        fun columns(vararg defs: Pair<String, String>, primaryKey: String): HashMap<String, TableInfo.Column> {
            val map = HashMap<String, TableInfo.Column>(defs.size)
            for ((name, type) in defs) {
                val nullable = type.endsWith("?")
                map[name] = TableInfo.Column(
                    name, type.removeSuffix("?"), !nullable, if (name == primaryKey) 1 else 0,
                    null, TableInfo.CREATED_FROM_ENTITY
                )
            }
            return map
        }
    }
}
