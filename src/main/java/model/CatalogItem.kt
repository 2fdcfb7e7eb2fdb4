/*
 * Represents one catalog entry that is read from JSON through the Moshi annotations, passed
 * between Android components as a Parcelable, and compared in RecyclerView lists through
 * DIFF_CALLBACK. checked is excluded from JSON, so it is false after parsing, but it does travel
 * through the parcel. writeToParcel and CatalogItemCreator must keep the same field order.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json as k_2
import com.squareup.moshi.JsonClass as p_2

@p_2(generateAdapter = true)
data class CatalogItem(
    @k_2(name="id")
    val id:Int=0,
    @k_2(name="genres")
    val genres: String="",
    @k_2(name="img_path")
    val imgPath: String="",
    @k_2(name="type")
    val type: String="",
    @k_2(name="title")
    @JvmField
    val title: String="",
    @k_2(name="name")
    val name: String="",
    @k_2(name="description")
    @JvmField
    val description: String="",
    @k_2(ignore = true)
    @JvmField
    var checked: Boolean=false
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItem> = CatalogItemCreator()

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogItem>() {
            override fun areItemsTheSame(oldItem: CatalogItem, newItem: CatalogItem): Boolean {
                // An item whose checked flag changed counts as a different item, so DiffUtil
                // reports a removal and insertion rather than a content change.
                return oldItem.id == newItem.id && oldItem.checked == newItem.checked
            }

            override fun areContentsTheSame(oldItem: CatalogItem, newItem: CatalogItem): Boolean {
                // Data-class equality compares every constructor field, checked included.
                return oldItem == newItem
            }
        }
    }

    override fun toString(): String =
        "" + id + ", genres=" + genres + ", imgPath=" + imgPath + ", type=" + type + ", title=" + title +
            ", name=" + name + ", description=" + description + ", isChecked=" + checked + ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(genres)
            writeString(imgPath)
            writeString(type)
            writeString(title)
            writeString(name)
            writeString(description)
            writeInt(if (checked) 1 else 0)
        }
    }

    override fun describeContents(): Int =0

    class CatalogItemCreator : Parcelable.Creator<CatalogItem> {

        override fun createFromParcel(parcel: Parcel): CatalogItem {
           // Reads in the order writeToParcel wrote: the id, six strings, then an int where any
           // nonzero value means checked.
           return CatalogItem(
               parcel.readInt(),
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readInt() != 0
           )

        }

        override fun newArray(size: Int): Array<CatalogItem?> = arrayOfNulls(size)


    }


}
