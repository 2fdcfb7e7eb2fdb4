/*
 * Supplies Room with a reusable DELETE that removes the state-3 rows of one episode, bound as
 * videoId, seasonIndex and then epsIndex.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteFinishedEpisodeStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "DELETE FROM ddo WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?  AND state = 3"
        return _query
    }
}
