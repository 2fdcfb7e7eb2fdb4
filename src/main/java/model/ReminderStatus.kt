package model

import com.squareup.moshi.Json

/** A topic of /movie/getTopic: its cover, title and description. */
data class ReminderStatus(
    @Json(name = "title") var title: String = "",
    @Json(name = "description") var description: String = "",
    @Json(name = "imgUrl") var imgUrl: String = "",
)
