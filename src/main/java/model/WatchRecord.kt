package model

import com.squareup.moshi.Json

/**
 * One buffering span of the player, reported in the get_video_source_buffer event: where it
 * happened ([position] ms into [videoId], season/episode for shows) and how long it lasted.
 */
data class WatchRecord(
    @Json(name = "videoId") var videoId: Int = 0,
    @Json(name = "season") var season: Int = 0,
    @Json(name = "episode") var episode: Int = 0,
    @Json(name = "position") var position: Long = 0,
    @Json(name = "watchedTime") var watchedTime: Long = 0,
    @Json(name = "finished") var finished: Boolean = false,
)
