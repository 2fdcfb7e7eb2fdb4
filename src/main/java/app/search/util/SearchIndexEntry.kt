/*
 * Parses a JSON object into keyword-indexed entries and collects them in a shared set that can be
 * read safely while other threads add to it. Each top-level key becomes one entry, with its
 * keywords split from the "k" string and its value taken from "v".
 */
package app.search.util

import androidx.annotation.RestrictTo
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SearchIndexEntry(
    val key: String,
    val keywords: List<String>,  // 按 "," 分割
    val value: String,
) {
    companion object {
        /** 已解析的条目 */
        val registry = CopyOnWriteArraySet<SearchIndexEntry>()
    }

    /**
     * 解析 JSON 并填充 registry
     */
    object SearchIndexParser {
        /**
         * 解析形如 { key: { "k": "a,b", "v": "..." } } 的 JSON，跳过 k 为空的条目
         */
        fun parseEntries(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Keys whose value is not a JSON object are skipped.
                val entry = json.optJSONObject(key) ?: continue
                val kStr = entry.optString("k")
                val vStr = entry.optString("v")
                if (kStr.isEmpty()) continue
                // For example, {"a": {"k": "x,y", "v": "z"}} adds entry a with keywords [x, y].
                // The class does not override equals, so parsing the same JSON twice adds
                // duplicate entries.
                registry.add(SearchIndexEntry(key, kStr.split(","), vStr))
            }
        }
    }
}
