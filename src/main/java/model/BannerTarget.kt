package model

import com.squareup.moshi.Json

/**
 * The content of a feedback thread or message: its text, the attached image and video urls. Java
 * bindings read [title] and [url] directly; the adapters use the other names below.
 */
data class BannerTarget(
    @Json(name = "title") @JvmField var title: String = "",
    @Json(name = "url") @JvmField var url: String = "",
    @Json(name = "images") @JvmField var images: List<String>? = null,
    @Json(name = "videos") @JvmField var videos: List<String>? = null,
) {
    /** The text ([title]). */
    val content: String get() = title

    /** The image urls ([images]). */
    val thumbnails: List<String>? get() = images

    /** The image urls ([images]). */
    val imageUrls: List<String>? get() = images

    /** The video urls ([videos]); a video's first frame is its cover. */
    val coverImages: List<String>? get() = videos

    /** The video urls ([videos]). */
    val videoUrls: List<String>? get() = videos

    /** The video urls ([videos]). */
    val tags: List<String>? get() = videos

    /** The attachment opened on a click: the first video, else the first image, else "". */
    val playId: String get() = videos?.firstOrNull() ?: images?.firstOrNull() ?: ""

    fun hasVideo(): Boolean = !videos.isNullOrEmpty()

    fun hasImage(): Boolean = !images.isNullOrEmpty()
}
