package app.download

import androidx.room.Dao
import androidx.room.Query
import app.payment.SearchHistory

@Dao
interface SearchHistoryDao : BaseDao<SearchHistory> {

    /**
     * Newest update_time comes first. clear() deletes every row, with no filter.
     */
    @Query("select * from search_history order by update_time desc")
    fun getAll(): jb.f<List<SearchHistory>>

    @Query("delete from search_history")
    fun clear()
}
