package model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json

/**
 * A message of a feedback thread (/api/getFeedbackRes): [kind] 1 for a reply from support, 3 for
 * a system notice, anything else for the user's own message; [time] in epoch ms; [banner] its
 * text and attachments.
 */
data class FeedMessage(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "type") var kind: Int = 0,
    @Json(name = "time") var time: Long = 0,
    @Json(name = "content") var banner: BannerTarget = BannerTarget(),
) {
    /** [kind] under the name the B side uses. */
    val senderType: Int get() = kind

    /** The text and attachments ([banner]). */
    val body: BannerTarget get() = banner

    /** The text and attachments ([banner]). */
    val content: BannerTarget get() = banner

    /** The text and attachments ([banner]). */
    val media: BannerTarget get() = banner

    /** The attachment opened on a click. */
    fun mediaUrl(): String = banner.playId

    companion object {
        @JvmField
        val DiffCallback = object : DiffUtil.ItemCallback<FeedMessage>() {
            override fun areItemsTheSame(oldItem: FeedMessage, newItem: FeedMessage): Boolean =
                oldItem.id == newItem.id && oldItem.time == newItem.time

            override fun areContentsTheSame(oldItem: FeedMessage, newItem: FeedMessage): Boolean =
                oldItem == newItem
        }

        /** [DiffCallback] under the name the A side uses. */
        @JvmField
        val diffCallback: DiffUtil.ItemCallback<FeedMessage> = DiffCallback
    }
}
