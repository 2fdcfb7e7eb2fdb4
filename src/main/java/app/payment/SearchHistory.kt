/*
 * Room row for the search_history table, keyed by the searched name so each name has one row, plus
 * a DiffUtil callback for list adapters.
 */
package app.payment

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey
    @ColumnInfo(name = "name")
    @JvmField
    val name: String = "",

    @ColumnInfo(name = "update_time")
    @JvmField
    val updateTime: Long = 0
) {
    /**
     * Replaces the generated toString, so logs show WI(...) rather than SearchHistory(...).
     */
    override fun toString(): String = "WI(name=$name, updateTime=$updateTime)"

    companion object {
        val ITEM_CALLBACK: DiffUtil.ItemCallback<SearchHistory> = object : DiffUtil.ItemCallback<SearchHistory>() {
            // Rows with the same name count as the same item; whether a row changed rests on
            // areContentsTheSame alone.
            override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean {
                // Data-class equality compares both fields, so a row whose updateTime alone
                // differs counts as changed and is rebound.
                return oldItem == newItem
            }
        }
    }
}
