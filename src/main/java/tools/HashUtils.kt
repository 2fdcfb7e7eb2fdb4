package tools

import app.android.md5

/** Hashes used as report ids. */
object HashUtils {
    /** The MD5 hex of [text]. */
    fun hash(text: String): String = text.md5()
}
