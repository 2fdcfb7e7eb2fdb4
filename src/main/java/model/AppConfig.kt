package model

import com.squareup.moshi.Json

/**
 * The notice of /api/getNotice shown by the home recommend dialog: its picture [imgUrl], and what
 * a tap opens: [openType] 1 a movie, 2 a topic, 3 a search, 4 the filter screen, with
 * [openValue] the id or keyword.
 */
data class AppConfig(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "imgUrl") var imgUrl: String = "",
    @Json(name = "openType") var openType: Int = 0,
    @Json(name = "openValue") var openValue: String = "",
)
