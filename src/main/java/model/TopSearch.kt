package model

import com.squareup.moshi.Json

/** The popular searches of /movie/getTopSearchData, per kind. */
data class TopSearch(
    @Json(name = "tv") var tv: List<HistoryItem> = emptyList(),
    @Json(name = "movies") var movies: List<HistoryItem> = emptyList(),
    @Json(name = "animation") var animation: List<HistoryItem> = emptyList(),
    @Json(name = "other") var other: List<HistoryItem> = emptyList(),
)
