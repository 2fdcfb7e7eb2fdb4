/*
 * Holds the fixed set of source-type tags for clarity options.
 */
package app.download2

object SourceTags {
    /**清晰度来源类型*/
    val sourceTags = arrayOf("speed", "def", "server", "anthology", "tv", "cc", "bt")
}
