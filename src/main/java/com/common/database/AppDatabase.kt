/*
 * Defines the Room database file db_video over three entities and upgrades it one version at a
 * time from 1 to 8. The companion builds a single instance on first use and offers static
 * shortcuts, most of which resolve to the same DownloadDao. Each top-level Migration alters
 * table_movies or ddo and logs its SQL through LogUtils.
 */
package com.common.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.main.MainApplication
import app.download.DownloadDao
import app.download.MovieDao
import app.download.SearchHistoryDao
import app.home.list.DownloadItem
import app.payment.SearchHistory
import com.apkfuns.logutils.LogUtils
import model.Movie

/**
 * Raising the version above 8 needs a matching Migration registered in the builder. Room runs the
 * steps in order from the stored version, so a version-3 file runs migration_3_4 through
 * migration_7_8, five steps.
 */
@Database(
    entities = [Movie::class, SearchHistory::class, DownloadItem::class],
    version = 8,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Returns DownloadDao; the companion's movieDao, downloadDao and taskDao all forward here.
     */
    abstract fun movieDao(): DownloadDao
    /**
     * Returns MovieDao; only the companion's ddoDao forwards to it.
     */
    abstract fun ddoDao(): MovieDao
    /**
     * Returns SearchHistoryDao; no companion shortcut forwards to it.
     */
    abstract fun playbackDao(): SearchHistoryDao

    /** The ddo DAO, as `AppDatabase.instance.downloadDao()`. */
    fun downloadDao(): DownloadDao = movieDao()

    companion object {
        // Built once, when the companion is first used, from MainApplication.getApplication(), so
        // the application must exist before any DAO call. With no destructive fallback set, a
        // missing step makes Room fail on open. allowMainThreadQueries stops Room from throwing on
        // main-thread queries.
        val instance = Room.databaseBuilder(
            MainApplication.getApplication(), AppDatabase::class.java, "db_video"
        )
            .addMigrations(migration_1_2)
            .addMigrations(migration_2_3)
            .addMigrations(migration_3_4)
            .addMigrations(migration_4_5)
            .addMigrations(migration_5_6)
            .addMigrations(migration_6_7)
            .addMigrations(migration_7_8)
            .allowMainThreadQueries()
            .build()

        /** The ddo DAO, in the static form `AppDatabase.movieDao()` (named as the instance's accessor). */
        fun movieDao(): DownloadDao = instance.movieDao()

        /** The table_movies DAO, in the static form `AppDatabase.ddoDao()`. */
        fun ddoDao(): MovieDao = instance.ddoDao()

        /** The ddo DAO, as the finished-downloads screens name it. */
        fun downloadDao(): DownloadDao = instance.movieDao()

        /** The ddo DAO, as the unfinished-tasks screen names it. */
        fun taskDao(): DownloadDao = instance.movieDao()
    }
}

//版本1
val migration_1_2 = object : Migration(1, 2) {
    // SQLite requires a default for a NOT NULL column added by ALTER TABLE, so existing rows get
    // score 0.
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "ALTER TABLE table_movies ADD COLUMN `score` REAL NOT NULL DEFAULT 0"
        LogUtils.i("migration_1_2 = $sql")
        database.execSQL(sql)
    }
}
//版本2
val migration_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get an empty tag.
        val sql = "ALTER TABLE table_movies ADD COLUMN `tag` TEXT NOT NULL DEFAULT ''"
        LogUtils.i("migration_2_3 = $sql")
        database.execSQL(sql)
    }
}
//版本3
val migration_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //创建表 ddo
        val sql = """
CREATE TABLE IF NOT EXISTS `ddo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `seasonIndex` INTEGER NOT NULL, `epsIndex` INTEGER NOT NULL, `state` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `cover` TEXT, `fileName` TEXT, `progress` REAL NOT NULL, `clarity` TEXT, `isTv` INTEGER NOT NULL, `count` INTEGER NOT NULL)
CREATE UNIQUE INDEX IF NOT EXISTS `index_ddo_videoId_seasonIndex_epsIndex` ON `ddo` (`videoId`, `seasonIndex`, `epsIndex`)
""".trimIndent()
        // The table and the index go through separate execSQL calls because each call runs one
        // statement; the combined sql string is only logged. IF NOT EXISTS lets this step pass
        // when the table is already present.
        database.execSQL(
            """
CREATE TABLE IF NOT EXISTS `ddo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `seasonIndex` INTEGER NOT NULL, `epsIndex` INTEGER NOT NULL, `state` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `cover` TEXT, `fileName` TEXT, `progress` REAL NOT NULL, `clarity` TEXT, `isTv` INTEGER NOT NULL, `count` INTEGER NOT NULL)
""".trimIndent()
        )
        // Allows one row per videoId, seasonIndex and epsIndex triple; an insert that repeats a
        // triple hits the unique constraint.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ddo_videoId_seasonIndex_epsIndex` ON `ddo` (`videoId`, `seasonIndex`, `epsIndex`)")
        LogUtils.i("migration_3_4\n${sql}")
    }
}
//版本4
val migration_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // videoSize is nullable, so existing rows get NULL and no default is needed.
        val sql = "ALTER TABLE ddo ADD COLUMN `videoSize` TEXT"
        LogUtils.i("migration_4_5\n${sql}")
        database.execSQL(sql)
    }
}

//版本5
val migration_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Six columns go to table_movies and one to ddo, all defaulting to 0. The statements run
        // in list order, and a failing statement throws out of migrate.
        val sqlList = listOf(
            "ALTER TABLE table_movies ADD COLUMN `progress` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE table_movies ADD COLUMN `sumProgress` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE table_movies ADD COLUMN `watchLast` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE table_movies ADD COLUMN `seasonsTv` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE table_movies ADD COLUMN `episodesTv` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE table_movies ADD COLUMN `server` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE ddo ADD COLUMN `videoServer` INTEGER NOT NULL DEFAULT 0",
        )
        for (item in sqlList) {
            LogUtils.i("migration_5_6 = $item")
            database.execSQL(item)
        }
    }
}

val migration_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // seasonID and episodeID default to 0; ssName and epName stay NULL in existing rows.
        val sql = listOf(
            "ALTER TABLE ddo ADD COLUMN `seasonID` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE ddo ADD COLUMN `episodeID` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE ddo ADD COLUMN `ssName` TEXT",
            "ALTER TABLE ddo ADD COLUMN `epName` TEXT",
        )
        for (item in sql) {
            LogUtils.i("migration_6_7 = $item")
            database.execSQL(item)
        }
    }
}

val migration_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing download rows start at 0.
        val sql = "ALTER TABLE ddo ADD COLUMN `downloadedSize` INTEGER NOT NULL DEFAULT 0"
        LogUtils.i("migration_7_8\n${sql}")
        database.execSQL(sql)
    }
}
