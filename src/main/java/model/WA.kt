package model

import com.squareup.moshi.Json

/**
 * A server setting ([RemoteConfig]): one {key, type, value} row of /api/getSysConfig, or a user
 * setting of /user/getUserSetting and /user/saveUserSetting.
 */
data class WA(
    @Json(name = "key") var key: String = "",
    @Json(name = "type") var type: String = "",
    @Json(name = "value") var value: String = "",
) {
    /** Turns a settings list into a key → value map; later rows win, non-settings are skipped. */
    object ConfigParser {
        fun toConfigMap(list: List<*>): Map<String, String> =
            list.filterIsInstance<WA>().associate { it.key to it.value }
    }

    companion object {
        fun toMap(list: List<RemoteConfig>): Map<String, String> = ConfigParser.toConfigMap(list)

        fun listToMap(list: List<RemoteConfig>): Map<String, String> = ConfigParser.toConfigMap(list)
    }
}
