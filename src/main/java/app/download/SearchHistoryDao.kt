package app.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.payment.SearchHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao : BaseDao<SearchHistory> {

    /** Inserts with REPLACE, so searching a term again only refreshes its update_time. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(action: SearchHistory)

    /**
     * Newest update_time comes first. clear() deletes every row, with no filter.
     */
    @Query("select * from search_history order by update_time desc")
    fun getAll(): Flow<List<SearchHistory>>

    @Query("delete from search_history")
    fun clear()
}
