package model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json

/**
 * One choice in the player's option lists: a play source of a given [clarity] ([url], with
 * [httpUrl] the online url of an offline copy), a subtitle track ([title], [path]), a speed, or a
 * caption line ([time], [content]). [label] is the text shown for it and defaults to [clarity];
 * [title] defaults to [source], the video title a play source is built with (ClarityPicker).
 * Also the subtitle entries of [Movie.subtitleList] and the list of /movie/getSubtitle.
 */
data class Subtitle(
    @Json(name = "clarity") var clarity: String = "",
    @Json(name = "name") var name: String = "",
    @Json(name = "source") var source: String = "",
    @Json(name = "checked") var checked: Boolean = false,
    @Json(name = "url") var url: String = "",
    @Json(name = "httpUrl") var httpUrl: String = "",
    @Json(name = "size") var size: Int = 0,
    @Json(name = "title") var title: String = source,
    @Json(name = "path") var path: String = "",
    @Json(name = "label") var label: String = clarity,
    @Json(name = "time") var time: Int = 0,
    @Json(name = "content") var content: String = "",
) : Parcelable {

    /** An option shown as [clarity], selected or not. */
    constructor(clarity: String, isChecked: Boolean) : this(clarity = clarity, checked = isChecked)

    /** A caption line starting [time] ms into the video. */
    constructor(time: Int, content: String) : this(clarity = "", time = time, content = content)

    /** Whether the option is the selected one ([checked]). */
    val showSubtitle: Boolean get() = checked

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
    )

    /** Same field order as the Parcel constructor. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clarity)
        parcel.writeString(name)
        parcel.writeString(source)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(httpUrl)
        parcel.writeInt(size)
        parcel.writeString(title)
        parcel.writeString(path)
        parcel.writeString(label)
        parcel.writeInt(time)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subtitle> = object : Parcelable.Creator<Subtitle> {
            override fun createFromParcel(parcel: Parcel): Subtitle = Subtitle(parcel)

            override fun newArray(size: Int): Array<Subtitle?> = arrayOfNulls(size)
        }

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Subtitle>() {
            override fun areItemsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean =
                oldItem.label == newItem.label && oldItem.url == newItem.url && oldItem.path == newItem.path

            override fun areContentsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean =
                oldItem == newItem
        }
    }
}
