/*
 * Tells Room how to rewrite an existing DownloadItem row. It is an UPDATE OR ABORT that sets all
 * twenty columns and picks the row by id, with bind filling the twenty new values and then the id
 * again for the WHERE clause. The DAO's updateUrl uses it after changing one field, so every other
 * column is written back with whatever the entity holds.
 */
package app.download

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.home.list.DownloadItem

class DownloadItemUpdateAdapter(__db: RoomDatabase) : EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
    public override fun createQuery(): String {
        // OR ABORT makes a constraint violation fail this statement and undo its changes, unlike
        // the insert's OR REPLACE. When no row has the id, nothing changes.
        val _query: String =
                "UPDATE OR ABORT `ddo` SET `id` = ?,`videoId` = ?,`seasonIndex` = ?,`epsIndex` = ?,`seasonID` = ?,`episodeID` = ?,`ssName` = ?,`epName` = ?,`state` = ?,`url` = ?,`name` = ?,`cover` = ?,`fileName` = ?,`isTv` = ?,`count` = ?,`progress` = ?,`clarity` = ?,`videoSize` = ?,`videoServer` = ?,`downloadedSize` = ? WHERE `id` = ?"
        return _query
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: DownloadItem) {
        // Placeholder 1 rewrites id to the same value. The row is chosen by placeholder 21, which
        // binds the same id, so an entity with id 5 rewrites only the row with id 5.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.videoId.toLong())
        statement.bindLong(3, entity.seasonIndex.toLong())
        statement.bindLong(4, entity.epsIndex.toLong())
        statement.bindLong(5, entity.seasonId.toLong())
        statement.bindLong(6, entity.episodeId.toLong())
        // Each nullable text field becomes SQL NULL when absent, exactly as in the insert adapter.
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
        // Booleans go in as 1 or 0, the same encoding the insert adapter uses and the DAO decodes.
        _tmp = if (entity.isTv) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindLong(15, entity.count.toLong())
        // progress is widened from Float to double before binding.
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
        statement.bindLong(20, entity.downloadedSize)
        // The 21st binding is the WHERE id value. An unbound placeholder would be NULL, so no row
        // would match.
        statement.bindLong(21, entity.id.toLong())
    }
}
