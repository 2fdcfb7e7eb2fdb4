package model

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A home column tab of /movie/getColumns. A [genreId] below 100 is a column of its own sections
 * (/movie/getMain); 100 and above a genre column (/movie/getColumnData).
 */
@Parcelize
data class CategoryItem(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "title") @JvmField var title: String = "",
    @Json(name = "genreId") var genreId: Int = 0,
    @Json(name = "movieType") var movieType: String = "",
) : Parcelable {

    fun getTitle(): String = title

    companion object {
        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<CategoryItem>() {
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
                oldItem == newItem
        }
    }
}
