/*
 * Supplies Room with a parameterless DELETE that removes every ddo row whose state is anything
 * other than 3.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteUnfinishedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String = "delete from ddo WHERE state != 3"
        return _query
    }
}
