/*
 * Supplies Room with a parameterless DELETE that removes every ddo row whose state is 3, across
 * all videos.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteFinishedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String = "delete from ddo WHERE state = 3"
        return _query
    }
}
