/*
 * Supplies Room with an UPDATE that writes state, videoSize and downloadedSize to every row of a
 * video, with no season or episode filter.
 */
package app.download

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateSeasonSizeStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String {
        val _query: String =
                "UPDATE ddo SET state = ?,videoSize = ?,downloadedSize = ? WHERE videoId = ?"
        return _query
    }
}
