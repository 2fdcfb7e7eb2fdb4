/*
 * Supplies Room with an UPDATE that sets count on a season's state-3 rows to the number of such
 * rows. The video and season are bound twice.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateCountStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "UPDATE ddo SET count = (SELECT COUNT(*) FROM ddo WHERE videoId = ? AND seasonIndex = ? AND state = 3) WHERE videoId = ? AND seasonIndex = ? AND state = 3"
        return _query
    }
}
