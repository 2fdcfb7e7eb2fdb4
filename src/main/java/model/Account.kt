/*
 * Holds an Account with an id, a day number, a list of typed Info entries and an isGet integer;
 * Moshi reads it from JSON and Android passes it around as a Parcelable. The helper methods scan
 * the Info list for the first entry of type 1 or 2 and return its num, or 0 when there is none.
 * Parceling writes id, day, the list size, each Info, then isGet, and the parcel constructor reads
 * them back in that same order.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "day") val day: Int = 0,
    @Json(name = "info") val info: List<Info> = emptyList(),
    @Json(name = "isGet") val isGet: Int = 0,
) : Parcelable {

    /**
     * 是否存在类型为2的信息
     */
    fun hasType2Info(): Boolean {
        // Stops at the first type-2 entry; an empty list gives false.
        return info.firstOrNull { it.type == 2 } != null
    }

    /**
     * 类型1的第一条信息的num，没有则为0
     */
    fun firstNumOfType1() = info.firstOrNull { it.type == 1 }?.num ?: 0

    /**
     * 类型2的第一条信息的num，没有则为0
     */
    fun firstNumOfType2() = info.firstOrNull { it.type == 2 }?.num ?: 0

    /** The reward entries ([info]) for the check-in reward row. */
    @JvmField
    val rewards: List<Info> = info

    /** Whether the day's reward includes VIP time (type 2). */
    fun hasVip(): Boolean = hasType2Info()

    /** Days of VIP in the reward (type 2). */
    fun getVipAmount(): Int = firstNumOfType2()

    /** Amount of the type-1 reward. */
    fun getMcAmount(): Int = firstNumOfType1()

    /**
     * Reads fields in the order writeToParcel writes them. The int before the list is its length,
     * and that many Info entries are decoded from the same parcel; a length of 0 gives an empty
     * list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        MutableList(parcel.readInt()) { Info.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )

    /**
     * Any change to field order or count here must be mirrored in the parcel constructor, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(day)
        parcel.writeInt(info.size)
        info.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(isGet)
    }

    override fun describeContents(): Int = 0

    @JsonClass(generateAdapter = true)
    data class Info(
        @Json(name = "num") val num: Int = 0,
        @Json(name = "type") @JvmField val type: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(num)
            parcel.writeInt(type)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Info, which
         * Android's Parcelable machinery looks up by that name.
         */
        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel) = Info(parcel)

            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel) = Account(parcel)

        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }
}
