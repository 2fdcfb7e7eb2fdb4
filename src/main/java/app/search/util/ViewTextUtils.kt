/*
 * Collects lowercased short texts from a view tree so that containsAnyKeyword can test them
 * against keywords by substring match.
 */
package app.search.util

import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale
import android.view.ViewGroup
import androidx.core.view.children

/**
 * 视图文本工具类
 */
object ViewTextUtils {
    /**
     * 递归遍历 View 树，收集 TextView（不含 EditText）的小写文本
     */
    fun collectText(view: View): ArrayList<String> {
        val texts = arrayListOf<String>()
        // EditText extends TextView, so it must be matched first to keep user input out of the
        // results.
        when (view) {
            is EditText -> return texts
            is TextView -> {
                val text = view.text.toString()
                // 仅收集短文本
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }
            else -> {
                // A view that is neither a TextView nor a ViewGroup contributes nothing.
                for (child in (view as? ViewGroup)?.children.orEmpty()) {
                    texts.addAll(collectText(child))
                }
            }
        }
        return texts
    }

    /**
     * 检查是否有任一文本包含任一关键词
     */
    fun containsAnyKeyword(texts: ArrayList<String>, keywords: ArrayList<String>): Boolean {
        for (text in texts) {
            for (keyword in keywords) {
                // Texts are lowercased but keywords are not, so keywords must already be lowercase
                // to match; an empty keyword matches any text.
                if (text.contains(keyword)) return true
            }
        }
        return false
    }
}
