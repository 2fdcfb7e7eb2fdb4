/*
 * Holds a subtitle track's language and URL, read by Moshi from the JSON keys lan and url and
 * passable as a Parcelable.
 */
package model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SubTitleData(@Json(name = "lan") val lan: String = "",
                        @Json(name = "url") val subTitleUrl: String = "") : Parcelable
