package model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json

/**
 * A followed title of /user/getSubscribeHD: [type] "Movie" or TV, [time] its update text,
 * [visibleFlag] 1 while it has an update not yet seen.
 */
data class ShowDetails(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "name") var name: String = "",
    @Json(name = "posterUrl") var posterUrl: String = "",
    @Json(name = "type") var type: String = "",
    @Json(name = "time") var time: String = "",
    @Json(name = "visibleFlag") var visibleFlag: Int = 0,
    /** The followed title's id (the player and the preview screen open it). */
    @Json(name = "videoId") var videoId: Int = 0,
    /** 1 = updated, 2 = waiting for its update (the getSubscribeHD state it was listed under). */
    @Json(name = "state") var state: Int = 0,
) {
    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowDetails>() {
            override fun areItemsTheSame(oldItem: ShowDetails, newItem: ShowDetails): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ShowDetails, newItem: ShowDetails): Boolean =
                oldItem == newItem
        }
    }
}
