package model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SeasonBean(
    @Json(name = "id")
    val id: Int =0,
    @Json(name = "name")
    val name: String ="",
    @Json(name = "num")
    val num: Int =0,
    @Json(name = "list")
    val list: List<AppItem> = emptyList()
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is written as a count followed by each AppItem inline; an empty list writes only the
     * count 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(num)
        out.writeInt(list.size)
        list.forEach {
            it.writeToParcel(out,flags)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<SeasonBean> {
        override fun createFromParcel(parcel: Parcel): SeasonBean {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val num = parcel.readInt()
            val size = parcel.readInt()
            // Reads back exactly the count written, so each AppItem must consume exactly the bytes it
            // wrote.
            val list = ArrayList<AppItem>(size)
            for (i in 0 until size){
                list.add(parcelableCreator<AppItem>().createFromParcel(parcel))
            }
            return SeasonBean(id,name,num,list)
        }

        override fun newArray(size: Int): Array<SeasonBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Items match by id; contents compare all properties, including the AppItem list.
         */
        val differCallback = object : DiffUtil.ItemCallback<SeasonBean>() {
            override fun areItemsTheSame(
                oldItem: SeasonBean,
                newItem: SeasonBean
            ): Boolean {
                return oldItem.id== newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SeasonBean,
                newItem: SeasonBean
            ): Boolean {
                return oldItem==newItem
            }

        }

    }
}
