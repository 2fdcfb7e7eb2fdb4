/*
 * Resolves a cache folder under the external cache directory and creates named subfolders when
 * first needed.
 */
package app.storage

import app.main.MainApplication
import java.io.File

object CacheDirs {
    /**
     * This is evaluated on the first access to CacheDirs, so the application instance must already
     * exist by then.
     */
    val cacheRoot = File(MainApplication.getInstance().externalCacheDir, "Cc")

    fun ensureSubDir(name: String): File {
        val dir = File(cacheRoot.toString() + "/" + name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
