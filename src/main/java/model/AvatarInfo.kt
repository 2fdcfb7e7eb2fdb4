package model

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An actor of /movie/getVideoCasts. [icon] is the photo url and [intro] the biography. Java
 * bindings read the fields directly, under the names [imageUrl] and [cover] for the photo as well.
 */
@Parcelize
data class AvatarInfo(
    @Json(name = "id") @JvmField var id: Int = 0,
    @Json(name = "name") @JvmField var name: String = "",
    @Json(name = "icon") @JvmField var icon: String = "",
    @Json(name = "intro") @JvmField var intro: String = "",
    @Json(name = "nearestStartDate") @JvmField var nearestStartDate: String = "",
) : Parcelable {
    /** The photo url ([icon]). */
    @IgnoredOnParcel
    @JvmField
    val imageUrl: String = icon

    /** The photo url ([icon]). */
    @IgnoredOnParcel
    @JvmField
    val cover: String = icon

    /** The photo url ([icon]). */
    val avatarUrl: String get() = icon

    /** The name shown as the header title ([name]). */
    val title: String get() = name

    /** The biography ([intro]). */
    val nickname: String get() = intro

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AvatarInfo>() {
            override fun areItemsTheSame(oldItem: AvatarInfo, newItem: AvatarInfo): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AvatarInfo, newItem: AvatarInfo): Boolean =
                oldItem == newItem
        }
    }
}
