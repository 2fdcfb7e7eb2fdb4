package model

import com.squareup.moshi.JsonClass

/** The seasons of a video with their last update (read by [VideoSeasonsJsonAdapter]). */
@JsonClass(generateAdapter = true)
data class VideoSeasons(
    val videoData: List<SeasonsData> = emptyList(),
    val updateTime: String = "",
    val videoId: Int = 0,
)
