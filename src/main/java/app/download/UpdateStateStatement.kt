/*
 * Supplies Room with an UPDATE that sets only state on the rows of one episode, keyed by video,
 * season and episode index.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateStateStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "UPDATE ddo SET state = ? WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?"
        return _query
    }
}
