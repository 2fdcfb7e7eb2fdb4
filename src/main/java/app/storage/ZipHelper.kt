package app.storage

import java.io.File
import java.util.zip.ZipInputStream

/** Unpacks downloaded subtitle archives. */
object ZipHelper {

    /** Extracts every entry of [zip] into [dir] (created if missing). True when at least one entry was extracted (a file that is no zip has none). */
    fun extract(zip: File, dir: String): Boolean {
        val target = File(dir).apply { mkdirs() }
        var extracted = false
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                extracted = true
                val out = File(target, entry.name)
                val root = target.canonicalPath
                check(out.canonicalPath == root || out.canonicalPath.startsWith(root + File.separator)) { "Entry outside $dir: ${entry.name}" }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
        return extracted
    }
}
