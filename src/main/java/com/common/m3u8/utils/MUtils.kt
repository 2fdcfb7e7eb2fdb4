package com.common.m3u8.utils

import app.main.MainApplication
import com.common.database.AppDatabase
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * Paths and sizes of downloads. A task's files live in `movieDown/<fileName>` (its `fileName`
 * column), the folder the MP4 helper writes to and the delete actions remove.
 */
object MUtils {

    /** The root of all downloads: the app's external files dir "movieDown". */
    @JvmStatic
    fun getSaveRoot(): File =
        MainApplication.getInstance().getExternalFilesDir("movieDown")
            ?: File(MainApplication.getInstance().filesDir, "movieDown")

    /** The folder of a task's files, for its own `fileName`. */
    @JvmStatic
    fun getTaskDir(fileName: String?): File = File(getSaveRoot(), fileName.orEmpty())

    /**
     * The folder of the task whose stream URL is [key]: the `fileName` stored with that URL, or a
     * name derived from the URL when no task row has it.
     */
    @JvmStatic
    fun getSaveFileDirName(key: String?): String {
        val fileName = AppDatabase.instance.query("SELECT fileName FROM ddo WHERE url = ? LIMIT 1", arrayOf<Any?>(key))
            .use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
        return getTaskDir(fileName ?: md5(key.orEmpty())).path
    }

    /** 1536 → "1.5KB", 1_572_864 → "1.5MB". */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        val kb = 1024.0
        return when {
            size < kb -> "${size}B"
            size < kb * kb -> String.format(Locale.US, "%.1fKB", size / kb)
            size < kb * kb * kb -> String.format(Locale.US, "%.1fMB", size / kb / kb)
            else -> String.format(Locale.US, "%.2fGB", size / kb / kb / kb)
        }
    }

    private fun md5(text: String): String =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')
}
