package model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.android.parseIntOrZero

@JsonClass(generateAdapter = true)
@Keep
data class DayInfo(
    @Json(name = "day") var date: String = "",
    @Json(name = "type") var type: Int? = null,
    @Json(name = "dayOfMonth") var dayOfMonth: Int = 0,
) : Parcelable {

    /** A calendar day before its sign-in state is known. */
    constructor(date: String, day: Int) : this(date = date, type = null, dayOfMonth = day)

    /**
     * Reads the two month digits of a "yyyyMMdd" date; falls back to 0 when the substring throws,
     * for instance on a date shorter than 6 characters.
     */
    val month: Int
        get() = runCatching {
            date.substring(4, 6).parseIntOrZero()
        }.getOrDefault(0)

    /**
     * Reads the first four characters; a date shorter than 4 characters gives 0.
     */
    val year: Int
        get() = runCatching {
            date.substring(0, 4).parseIntOrZero()
        }.getOrDefault(0)

    // A nullable type is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Field order must match the Parcel constructor: date, then a 0/1 presence flag for type, then
     * type only when the flag is 1, then dayOfMonth.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        val currentType = type
        if (currentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentType)
        }
        parcel.writeInt(dayOfMonth)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayInfo> {
            override fun createFromParcel(source: Parcel): DayInfo = DayInfo(source)

            override fun newArray(size: Int): Array<DayInfo?> = arrayOfNulls(size)
        }

        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<DayInfo>() {
            override fun areContentsTheSame(
                oldItem: DayInfo,
                newItem: DayInfo,
            ) =
                oldItem == newItem

            // Items are matched by date alone, so two entries with the same date count as the same
            // row and are then compared field by field.
            override fun areItemsTheSame(
                oldItem: DayInfo,
                newItem: DayInfo,
            ) =
                oldItem.date == newItem.date
        }
    }
}
