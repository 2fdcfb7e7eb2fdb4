package model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json

/**
 * A feedback thread of /api/getFeedback: [state] its handling state, [d] 1 while it has an unread
 * reply, [type] 1 when it carries an image, [target] its first message. Java bindings read the
 * fields directly.
 */
data class Banner2(
    @Json(name = "id") @JvmField var id: Int = 0,
    @Json(name = "state") @JvmField var state: Int = 0,
    @Json(name = "unread") @JvmField var d: Int = 0,
    @Json(name = "type") @JvmField var type: Int = 0,
    @Json(name = "content") @JvmField var target: BannerTarget? = null,
) {
    /** [type] under the name the image row binding uses. */
    @JvmField
    val displayType: Int = type

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Banner2>() {
            override fun areItemsTheSame(oldItem: Banner2, newItem: Banner2): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Banner2, newItem: Banner2): Boolean =
                oldItem == newItem
        }

        /** [DIFF_CALLBACK] under the name the A side uses. */
        @JvmField
        val diffCallback: DiffUtil.ItemCallback<Banner2> = DIFF_CALLBACK
    }
}
