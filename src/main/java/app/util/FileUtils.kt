package app.util

import java.io.File

/** File deletes of the download screens and the config pack, and the subtitle file check. */
object FileUtils {

    /** Deletes [file] with everything under it; true when nothing is left. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /** Deletes the folder [dir] with its contents. */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()

    /** Deletes a file or a folder, whichever [file] is. */
    @JvmStatic
    fun deleteAnyway(file: File): Boolean = file.deleteRecursively()

    /** Deletes a file or a folder, whichever [file] is. */
    @JvmStatic
    fun delete(file: File): Boolean = file.deleteRecursively()

    /** True when [path] names an existing, non-empty file. */
    @JvmStatic
    fun isValidFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).let { it.isFile && it.length() > 0 }
}
