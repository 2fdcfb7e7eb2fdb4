package net

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A one-line text flipper: it holds [beans] and shows the one at [index] in the first of its two
 * TextViews, the next one in the second. The guidance row of the home list (item_home_guidance)
 * fills it through [setData]; the flip helpers of app.home.list move [index] and the lines.
 */
class BeanFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One entry: the shown [text] and the [tag] kept on its TextView. */
    class Bean(val text: String, val tag: String)

    var beans: List<Bean>? = null
    var index = 0

    init {
        repeat(2) {
            addView(TextView(context, null, 0, com.b.R.style.Ui_Text).apply {
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /** Shows [content]; several entries are separated by "|". */
    fun setData(content: String?) {
        beans = content?.split('|')?.map { it.trim() }?.filter { it.isNotEmpty() }?.map { Bean(it, it) }
        index = 0
        updateView()
    }

    /** Puts the entry at [index] in the first line and the following one in the second. */
    fun updateView() {
        val list = beans
        val first = getChildAt(0) as? TextView
        val second = getChildAt(1) as? TextView
        if (list.isNullOrEmpty()) {
            first?.text = null
            second?.text = null
            return
        }
        val current = list[index % list.size]
        val next = list[(index + 1) % list.size]
        first?.apply { text = current.text; tag = current.tag; translationY = 0f }
        second?.apply { text = next.text; tag = next.tag; translationY = height.toFloat() }
    }

    /** Lays the lines out again for the current [index]. */
    fun refreshPosition() = updateView()
}
