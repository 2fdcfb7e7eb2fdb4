/*
 * Holds one discounted product offer that Moshi reads from JSON, that moves between Android
 * components as a Parcel, and that a RecyclerView list diffs through differCallback. The Parcel
 * path writes and reads the eight properties in one fixed order, so writeToParcel and
 * createFromParcel must change together.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When no value is given, discountRate is built from the two prices. For example, oldPrice 10f and
 * price 4f give "(Save $6.0)". A value from JSON or a Parcel replaces this text as is.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DiscountItem(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "day")
    val day: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "old_price")
    val oldPrice: Float = 0f,
    @Json(name = "price")
    val price: Float = 0f,
    @Json(name = "productId")
    val productId: String = "",
    @Json(name = "isFamily")
    val isFamily: Int =0,
    @Json(name ="discountRate")
    val discountRate: String ="(Save \$${oldPrice-price})"
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Adding, dropping or moving one
     * write shifts every later value read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(day)
        out.writeString(name)
        out.writeFloat(oldPrice)
        out.writeFloat(price)
        out.writeString(productId)
        out.writeInt(isFamily)
        out.writeString(discountRate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountItem> = object : Parcelable.Creator<DiscountItem> {
            override fun createFromParcel(parcel: Parcel): DiscountItem {
                // Arguments go by position in write order. Each !! throws if the Parcel holds null
                // at that spot, and readString returns null there only if null was written.
                return DiscountItem(parcel.readInt(),parcel.readInt(),parcel.readString()!!,parcel.readFloat(),parcel.readFloat(),parcel.readString()!!,parcel.readInt(),parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DiscountItem?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<DiscountItem>() {
            override fun areItemsTheSame(
                oldItem: DiscountItem,
                newItem: DiscountItem
            ): Boolean {
                // The same id means the same row even if price or name changed. areContentsTheSame
                // then decides whether that row is redrawn.
                return oldItem.id== newItem.id
            }

            override fun areContentsTheSame(
                oldItem: DiscountItem,
                newItem: DiscountItem
            ): Boolean {
                // Data-class equality compares all eight properties, so a change to any one of
                // them, even discountRate alone, counts as new content.
                return oldItem==newItem
            }

        }

    }
}
