/*
 * Holds one season read from JSON by Moshi and passed between Android components as a Parcelable:
 * its id, number, name and episode list, each with a default.
 */
package model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SeasonsData(@Json(name = "id") val id: Int = 0,
                       @Json(name = "list") val list: List<EpisodesData> = emptyList(),
                       @Json(name = "name") val name: String = "",
                       @Json(name = "num") val num: Int = 0) : Parcelable
