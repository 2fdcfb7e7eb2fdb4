package model

import com.squareup.moshi.Json

/** The /uploadFile2S3 reply: the uploaded file's url. */
data class FetchResult(
    @Json(name = "url") var url: String = "",
) {
    /** The uploaded file's url, as the feedback form keeps it. */
    val path: String get() = url

    /** The uploaded file's url, as the message thread sends it. */
    val message: String get() = url
}
