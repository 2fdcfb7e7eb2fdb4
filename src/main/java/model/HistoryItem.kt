package model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json

/** A popular search word of [TopSearch]. */
data class HistoryItem(
    @Json(name = "title") var title: String = "",
) {
    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HistoryItem>() {
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
                oldItem == newItem
        }
    }
}
