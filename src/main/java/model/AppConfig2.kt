package model

import com.squareup.moshi.Json

/**
 * The /api/getAndConfig reply: [isB] picks the streaming side, [mod] is the url of the strings
 * pack (mod.zip) and [expireTime] its version.
 */
data class AppConfig2(
    @Json(name = "mod") var mod: String? = null,
    @Json(name = "isB") var isB: Boolean = false,
    @Json(name = "expireTime") var expireTime: Int = 0,
) {
    /** [expireTime] under its short name. */
    val e: Int get() = expireTime
}
