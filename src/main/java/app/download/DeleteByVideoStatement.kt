/*
 * Supplies Room with a reusable DELETE that removes every ddo row of one video, whatever its
 * season, episode or state.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteByVideoStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String = "DELETE FROM ddo WHERE videoId = ?"
        return _query
    }
}
