/*
 * Tells Room how to write a DownloadItem into ddo. createQuery gives an INSERT OR REPLACE over all
 * twenty columns, and bind fills the twenty placeholders from the entity in the same column order.
 * Room reuses the compiled statement and calls bind once per inserted entity, so the column list
 * and the bind indexes have to stay in step.
 */
package app.download

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.home.list.DownloadItem

class DownloadItemInsertAdapter(__db: RoomDatabase) : EntityInsertionAdapter<DownloadItem>(__db) {
    public override fun createQuery(): String {
        // nullif turns an id of 0 into NULL, which lets SQLite pick the key when id is an
        // auto-assigned key column. Any other id is inserted as given, and OR REPLACE makes a
        // clash with an existing row replace that row instead of failing.
        val _query: String =
                "INSERT OR REPLACE INTO `ddo` (`id`,`videoId`,`seasonIndex`,`epsIndex`,`seasonID`,`episodeID`,`ssName`,`epName`,`state`,`url`,`name`,`cover`,`fileName`,`isTv`,`count`,`progress`,`clarity`,`videoSize`,`videoServer`,`downloadedSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        return _query
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: DownloadItem) {
        // Index 1 is the id, which the query maps from 0 to NULL. Indexes 2 to 20 follow the
        // column list in order.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.videoId.toLong())
        statement.bindLong(3, entity.seasonIndex.toLong())
        statement.bindLong(4, entity.epsIndex.toLong())
        statement.bindLong(5, entity.seasonId.toLong())
        statement.bindLong(6, entity.episodeId.toLong())
        // Nullable text fields are bound with bindNull when absent, so the column holds SQL NULL,
        // which the DAO reads back as null.
        val _tmpSsName: String? = entity.ssName
        if (_tmpSsName == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpSsName)
        }
        val _tmpEpName: String? = entity.epName
        if (_tmpEpName == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpEpName)
        }
        statement.bindLong(9, entity.state.toLong())
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpUrl)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpName)
        }
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpCover)
        }
        val _tmpFileName: String? = entity.fileName
        if (_tmpFileName == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpFileName)
        }
        val _tmp: Int
        // Stored as 1 for true and 0 for false. The DAO reads any non-zero value back as true.
        _tmp = if (entity.isTv) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindLong(15, entity.count.toLong())
        // The Float is widened to double for binding, so 0.5f is stored as 0.5.
        statement.bindDouble(16, entity.progress.toDouble())
        val _tmpClarity: String? = entity.clarity
        if (_tmpClarity == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmpClarity)
        }
        val _tmpVideoSize: String? = entity.videoSize
        if (_tmpVideoSize == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, _tmpVideoSize)
        }
        statement.bindLong(19, entity.videoServer.toLong())
        // Already a Long, so unlike the Int columns it needs no conversion.
        statement.bindLong(20, entity.downloadedSize)
    }
}
