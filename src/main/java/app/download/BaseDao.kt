/*
 * Gives each Room DAO one insert that replaces rows with conflicting keys.
 */
package app.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(obj: T)
}
