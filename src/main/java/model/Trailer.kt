package model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json

/**
 * A trailer: [id] is the trailer's IMDb video id (resolved to a play url through
 * QueryTrailerPlayInfo), [position] the id of the movie it belongs to. [url] is filled in once the
 * trailer's video url is resolved. Java bindings read the fields directly.
 */
data class Trailer(
    @Json(name = "id") @JvmField var id: String = "",
    @Json(name = "title") @JvmField var title: String = "",
    @Json(name = "coverUrl") @JvmField var coverUrl: String = "",
    @Json(name = "thumbnail") @JvmField var thumbnail: String = "",
    @Json(name = "rating") @JvmField var rating: Float = 0f,
    @Json(name = "video_id") @JvmField var position: Int = 0,
    @Json(name = "url") @JvmField var url: String = "",
) {
    /** An ad slot placed between trailers for free users; never from the server. */
    @Json(ignore = true)
    @JvmField
    var isAd: Boolean = false

    /** [id] as the trailer id to look up. */
    val trailerId: String get() = id

    /** [id] as the play id to look up. */
    val playId: String get() = id

    /** The id of the movie this trailer belongs to ([position]). */
    val uri: Int get() = position

    /** The resolved video url ([url]). */
    val videoUrl: String get() = url

    /** The resolved video url ([url]). */
    val videoPath: String get() = url

    /** [isAd] under the name the trailer feed uses. */
    @Json(ignore = true)
    var isAdSlot: Boolean
        get() = isAd
        set(value) {
            isAd = value
        }

    /** [isAd]: ad slots are dropped once the user no longer sees ads. */
    val watched: Boolean get() = isAd

    /** [isAd]: an ad page is shown as an ad instead of being played. */
    val isPlayable: Boolean get() = isAd

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Trailer>() {
            override fun areItemsTheSame(oldItem: Trailer, newItem: Trailer): Boolean =
                oldItem.id == newItem.id && oldItem.isAd == newItem.isAd

            override fun areContentsTheSame(oldItem: Trailer, newItem: Trailer): Boolean =
                oldItem == newItem
        }
    }
}
