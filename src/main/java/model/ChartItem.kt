package model

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A genre (/movie/getGenres), a hot text (/movie/getBannerTxt) or a home section header. [type]
 * tells how a click opens [target]: 1 a movie id, 2 a topic id, 3 a search keyword, 4 the filter
 * screen (with [genreId], [movieType], [countryCode], [year], [sort]); for a section header it is
 * the section layout.
 */
@Parcelize
data class ChartItem(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "name") var name: String = "",
    @Json(name = "title") var title: String = "",
    @Json(name = "type") var type: Int = 0,
    @Json(name = "target") var target: String = "",
    @Json(name = "genreId") var genreId: Int = 0,
    @Json(name = "movieType") var movieType: String = "",
    @Json(name = "countryCode") var countryCode: String = "",
    @Json(name = "year") var year: String = "",
    @Json(name = "sort") var sort: String = "",
    @Json(name = "alias") var alias: String? = null,
    @Json(name = "active") var active: Int = 0,
) : Parcelable {
    /** The name shown in the filter tabs ([alias]); null when there is none. */
    val displayName: String? get() = alias

    /** [type] as the section header's layout. */
    val itemType: Int get() = type

    /** [target] as the section header's value. */
    val content: String get() = target

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChartItem>() {
            override fun areItemsTheSame(oldItem: ChartItem, newItem: ChartItem): Boolean =
                oldItem.id == newItem.id && oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: ChartItem, newItem: ChartItem): Boolean =
                oldItem == newItem
        }

        /** [DIFF_CALLBACK] under the name the genre grid uses. */
        @JvmField
        val ITEM_CALLBACK: DiffUtil.ItemCallback<ChartItem> = DIFF_CALLBACK
    }
}
