package manager

import app.config2.AnalyticsTracker

/** The detail/player screen's analytics events, sent through [AnalyticsTracker]. */
object EventReporter {

    /** A request for play sources of [videoId]; [type] is what caused it (e.g. "retry"). */
    fun reportSource(seriesId: String, videoId: Int, type: String, remark: String = "") {
        AnalyticsTracker.logEvent(
            "get_video_source",
            mutableMapOf("series_id" to seriesId, "id" to videoId, "type" to type, "remark" to remark)
        )
    }

    /** A retry of playing [videoId] after a failure. */
    fun reportRetry(videoId: Int, seriesId: String, type: String) {
        AnalyticsTracker.logEvent("play_retry", mutableMapOf("series_id" to seriesId, "video_id" to videoId, "type" to type))
    }

    fun postEvent(name: String, params: Map<String, Any>, callback: ((Boolean) -> Unit)?) {
        AnalyticsTracker.logEvent(name, params.toMutableMap<String, Any?>(), callback)
    }

    fun logEvent(name: String, params: Map<String, Any>) {
        AnalyticsTracker.logEvent(name, params.toMutableMap<String, Any?>())
    }
}
