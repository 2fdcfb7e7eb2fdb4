package app.storage

import java.io.File
import java.util.zip.ZipInputStream

/** Unpacks downloaded subtitle archives. */
object ZipHelper {

    /** Extracts every entry of [zip] into [dir] (created if missing). True when the archive was read to its end. */
    fun extract(zip: File, dir: String): Boolean {
        val target = File(dir).apply { mkdirs() }
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(target, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
        return true
    }
}
