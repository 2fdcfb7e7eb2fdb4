/*
 * Movie is one record used three ways: Moshi builds it from server JSON, Room stores part of it in
 * table_movies, and Android passes it between components as a Parcelable. Fields marked Json
 * ignore are kept only on the device and never come from the server, while fields marked Room
 * Ignore live only in memory or JSON. Properties declared in the class body carry list-UI state
 * and fall outside the data-class equals, so DIFF_CALLBACK compares some of them itself. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON "imdb" fills the score column, "img_path" fills coverUrl and "video_year" fills videoDate.
 * isNew, value, subtitleList, uBurl, genreId and isFollow come from JSON but are not stored by
 * Room, while playTime, collectionTime, progress, sumProgress, watchLast, seasonsTv, episodesTv
 * and server are stored but never read from JSON. The id is not generated by Room, so it has to
 * come from the server.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "table_movies")
data class Movie(
    @Json(name = "id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    @Json(name = "title")
    @ColumnInfo(name = "title")
    @JvmField
    var title: String = "",
    @Json(name = "casts")
    @ColumnInfo(name = "casts")
    @JvmField
    var casts: String = "",
    @Json(name = "genres")
    @ColumnInfo(name = "genres")
    @JvmField
    var genres: String = "",
    @Json(name = "country")
    @ColumnInfo(name = "country")
    var country: String = "",
    @Json(name = "description")
    @ColumnInfo(name = "description")
    @JvmField
    var description: String = "",
    @Json(name = "duration")
    @ColumnInfo(name = "duration")
    var duration: String = "",
    @Json(name = "img_path")
    @ColumnInfo(name = "img_path")
    @JvmField
    var coverUrl: String = "",
    @Json(name = "type")
    @ColumnInfo(name = "type")
    @JvmField
    var type: String = "",
    @Json(name = "tag")
    @ColumnInfo(name = "tag")
    var tag: String = "",
    @Json(name = "video_path")
    @ColumnInfo(name = "video_path")
    var videoPath: String = "",
    @Json(name = "video_year")
    @ColumnInfo(name = "video_year")
    var videoDate: String = "",
    @Json(name = "imdb")
    @ColumnInfo(name = "score")
    @JvmField
    var score: Float = 0f,
    @Json(ignore = true)
    @ColumnInfo(name = "play_time")
    var playTime: Long = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "collection_time")
    var collectionTime: Long = 0,
    @Json(name = "isNew")
    @Ignore
    val isNew: Int = 0,
    @Json(name = "value")
    @Ignore
    val value: String = "",
    @Json(name = "subTitle")
    @Ignore
    val subtitleList: List<Subtitle> = emptyList(),
    @Json(ignore = true)
    @ColumnInfo(name = "progress")
    var progress: Long = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "sumProgress")
    var sumProgress: Long = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "watchLast")
    var watchLast: Long = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "seasonsTv")
    var seasonsTv: Int = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "episodesTv")
    var episodesTv: Int = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "server")
    var server: Int = 0,
    @Json(name = "uburl")
    @Ignore
    val uBurl: String = "",
    @Json(name = "genre_id")
    @Ignore
    val genreId: Int = 0,
    @Json(name = "isFollow")
    @Ignore
    @JvmField
    var isFollow: Int? = null

) : Parcelable {
    // Declared in the body, so data-class equals, hashCode and toString ignore it, and
    // writeToParcel does not write it; areContentsTheSame compares it separately.
    @Json(ignore = true)
    @Ignore
    @JvmField
    var subList: List<Movie>? = null

    // Like subList, it is left out of equals and the parcel, but DIFF_CALLBACK checks it.
    @Json(ignore = true)
    @Ignore
    @JvmField
    var hotTextList: List<ChartItem>? = null

    // Also reached through category; DIFF_CALLBACK checks it.
    @Json(ignore = true)
    @Ignore
    @JvmField
    var genreBean: ChartItem? = null

    // Left out of equals, and DIFF_CALLBACK does not compare it.
    @Json(ignore = true)
    @Ignore
    @JvmField
    var isSelected: Boolean = false

    // Part of item identity in areItemsTheSame, so two rows with the same id but different
    // itemType count as different items.
    @Json(ignore = true)
    @Ignore
    @JvmField
    var itemType = 3

    /** The server's play type ("video", "live", "live_list..."), used by home list clicks. */
    @Json(name = "playType")
    @Ignore
    var playType: String = ""

    /** [id] under the name the DAOs use. */
    @Json(ignore = true)
    var movieId: Int
        get() = id
        set(value) {
            // Writing movieId changes id, which is the Room primary key.
            id = value
        }

    /** [itemType] under the name the list adapters use. */
    @Json(ignore = true)
    var viewType: Int
        get() = itemType
        set(value) {
            itemType = value
        }

    /** [isSelected] under the name the list items use. */
    @Json(ignore = true)
    var selected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    /** [genreBean] under the name the home sections use. */
    @Json(ignore = true)
    var category: ChartItem?
        get() = genreBean
        set(value) {
            genreBean = value
        }

    // isFollow is a JvmField and has no generated getter, so this gives Java callers one.
    fun getIsFollow(): Int? = isFollow

    // "N/A" is shown as an empty date
    val displayDate: String
        get() = if (videoDate == "N/A") "" else videoDate

    // Joins the year part of displayDate and genres with a middle dot, e.g. "2019-05-01" with
    // "Drama" gives "2019 · Drama". "N/A" with "Drama" gives just "Drama".
    val subtitle: String
        get() {
            val date = displayDate
            var subtitle = ""
            // 取年份
            val index = date.indexOf("-", startIndex = 0, ignoreCase = false)
            // A date with no dash, such as "2019", adds no year.
            if (index >= 0) {
                subtitle = date.substring(0, index)
            }
            // 类型
            if (!genres.isBlank()) {
                // If genres is blank, the year stands alone, e.g. "2019".
                subtitle = if (!subtitle.isBlank()) "$subtitle \u00b7 $genres" else genres
            }
            return subtitle
        }

    // Each read must match the type and position of the matching write in writeToParcel. Every
    // string slot uses !!, so a null string in the parcel throws here.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<Subtitle>().apply {
            // writeToParcel writes the subtitle count first, and each Subtitle is then read back
            // through its own CREATOR.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Subtitle.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(casts)
        parcel.writeString(genres)
        parcel.writeString(country)
        parcel.writeString(description)
        parcel.writeString(duration)
        parcel.writeString(coverUrl)
        parcel.writeString(type)
        parcel.writeString(tag)
        parcel.writeString(videoPath)
        parcel.writeString(videoDate)
        parcel.writeFloat(score)
        parcel.writeLong(playTime)
        parcel.writeLong(collectionTime)
        parcel.writeInt(isNew)
        parcel.writeString(value)
        parcel.writeInt(subtitleList.size)
        subtitleList.forEach { subtitle -> subtitle.writeToParcel(parcel, flags) }
        parcel.writeLong(progress)
        parcel.writeLong(sumProgress)
        parcel.writeLong(watchLast)
        parcel.writeInt(seasonsTv)
        parcel.writeInt(episodesTv)
        parcel.writeInt(server)
        parcel.writeString(uBurl)
        parcel.writeInt(genreId)
        // isFollow is written with a presence flag, 0 for null, or 1 followed by the value, which
        // the constructor's final argument reads back.
        if (isFollow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFollow!!)
        }
    }

    // The parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The text starts with "SG(" and lists only constructor fields, so the body properties and
    // playType are not shown.
    override fun toString(): String {
        return "SG(id=$id, title=$title, casts=$casts, genres=$genres, country=$country, description=$description, duration=$duration, coverUrl=$coverUrl, type=$type, tag=$tag, videoPath=$videoPath, videoDate=$videoDate, score=$score, playTime=$playTime, collectionTime=$collectionTime, isNew=$isNew, value=$value, subtitleList=$subtitleList, progress=$progress, sumProgress=$sumProgress, watchLast=$watchLast, seasonsTv=$seasonsTv, episodesTv=$episodesTv, server=$server, uBurl=$uBurl, genreId=$genreId, isFollow=$isFollow)"
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Movie> = object : DiffUtil.ItemCallback<Movie>() {

            // Identity is the pair of id and itemType, so an id change or a view-type change makes
            // DiffUtil treat the row as a new item.
            override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
                return oldItem.id == newItem.id && oldItem.itemType == newItem.itemType
            }

            override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
                // The first test uses data-class equals over all constructor fields, and
                // genreBean, subList and hotTextList are then compared one by one.
                return oldItem == newItem && oldItem.genreBean == newItem.genreBean && oldItem.subList == newItem.subList && oldItem.hotTextList == newItem.hotTextList
            }
        }

        /** [DIFF_CALLBACK] under the name some adapters use. */
        @JvmField
        val DiffCallback: DiffUtil.ItemCallback<Movie> = DIFF_CALLBACK

        /**
         * Parcelable needs a static CREATOR field, which JvmField provides for Java and the
         * platform.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = object : Parcelable.Creator<Movie> {
            override fun createFromParcel(parcel: Parcel): Movie {
                return Movie(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Movie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
