package model

import com.squareup.moshi.Json

/** The seasons of a show (/movie/getVideoPart), each with its episodes. */
data class SeasonList(
    @Json(name = "list") var list: List<SeasonBean> = emptyList(),
) {
    /** The seasons ([list]). */
    val seasons: List<SeasonBean> get() = list
}
