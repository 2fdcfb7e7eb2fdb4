/*
 * Tells Room how to delete a DownloadItem: a DELETE on ddo keyed only by id, with bind putting the
 * entity's id into its single placeholder, so no other field affects which row goes.
 */
package app.download

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.home.list.DownloadItem

class DownloadItemDeleteAdapter(__db: RoomDatabase) : EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
    public override fun createQuery(): String {
        val _query: String = "DELETE FROM `ddo` WHERE `id` = ?"
        return _query
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: DownloadItem) {
        statement.bindLong(1, entity.id.toLong())
    }
}
