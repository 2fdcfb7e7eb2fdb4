/*
 * Supplies Room with an UPDATE that writes state, videoSize and downloadedSize for one episode,
 * matched on video, season and episode index.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateEpisodeSizeStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "UPDATE ddo SET state = ?,videoSize = ?,downloadedSize = ? WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?"
        return _query
    }
}
