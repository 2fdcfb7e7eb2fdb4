/*
 * Supplies Room with an UPDATE that writes state and progress for one episode, with the three key
 * values bound after the two new ones.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateProgressStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "UPDATE ddo SET state = ?,progress = ? WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?"
        return _query
    }
}
