package app.config2

/**
 * String.format for the texts of the strings pack: a format that does not fit its arguments gives
 * the format itself instead of throwing, and a missing format gives "".
 */
object StringFormatter {
    @JvmStatic
    fun formatSafely(format: String?, vararg args: Any?): String {
        if (format == null) return ""
        return try {
            String.format(format, *args)
        } catch (e: Exception) {
            format
        }
    }
}

/** [StringFormatter.formatSafely] with this string as the format. */
fun String?.formatSafely(vararg args: Any?): String = StringFormatter.formatSafely(this, *args)
