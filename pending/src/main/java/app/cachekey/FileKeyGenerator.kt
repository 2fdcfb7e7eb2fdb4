package app.cachekey

import loader.Options
import java.io.File

/**
 * Key generator for [File].
 */
class FileKeyGenerator(
    val includeLastModified: Boolean
) : KeyGenerator<File> {
    /**
     * With includeLastModified, an edited file gets a new key, so older cache entries no longer
     * match it.
     */
    override fun key(value: File, options: Options): String? {
        return if (includeLastModified) {
            // return lastModified and use file path as key
            "${value.path}:${value.lastModified()}"
        } else {
            value.path
        }
    }
}
