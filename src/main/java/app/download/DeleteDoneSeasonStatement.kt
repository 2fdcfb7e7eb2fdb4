/*
 * Supplies Room with a reusable DELETE that removes the state-3 rows of one season of a video,
 * bound as videoId and then seasonIndex.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteDoneSeasonStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "DELETE FROM ddo WHERE videoId = ? AND seasonIndex=?  AND state = 3"
        return _query
    }
}
