/*
 * Holds a list of AppItem results with a state flag and an error text, read from JSON through the
 * Moshi annotations and passed between components as a Parcelable.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as k_2
import com.squareup.moshi.JsonClass as p_2
import kotlinx.parcelize.parcelableCreator

@p_2(generateAdapter = true)
data class MapResult(
    @k_2(name = "mapObj")
    val mapObj: List<AppItem> =emptyList(),

    @k_2(name = "state")
    val state: Boolean=false,

    @k_2(name = "err")
    val error: String=""
):Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<MapResult> =MapResultCreator()
    }

    override fun toString(): String = "WQ(mapObj=$mapObj, state=$state, error=$error"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count goes first so the reader knows how many AppItem records follow, then the
            // flag as 1 or 0, then the error string. A two-item list writes 2, two item records,
            // the flag and the string.
            writeInt(mapObj.size)
            mapObj.forEach {
                it.writeToParcel(this,flags)
            }

            writeInt(if (state) 1 else 0)
            writeString(error)
        }
    }

    override fun describeContents(): Int = 0


    class MapResultCreator:Parcelable.Creator<MapResult>{
        override fun createFromParcel(source: Parcel): MapResult =
            source.run {
                MapResult(
                    ArrayList<AppItem>().apply {
                        // readInt runs once when the range is built, giving the count that was
                        // written first.
                        for (i in 0 until readInt()){
                            add(parcelableCreator<AppItem>().createFromParcel(this@run))
                        }
                    },
                    readInt() != 0,
                    readString()!!
                )
            }

        override fun newArray(size: Int): Array<MapResult?>? = arrayOfNulls(size)
    }
}
