/*
 * Supplies Room with a reusable DELETE. It removes a video's rows that have a given file name and
 * a state other than 3.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteByFileNameStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "DELETE FROM ddo WHERE videoId = ? AND fileName=? AND state != 3"
        return _query
    }
}
