package app.main

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A description text that is either collapsed to [COLLAPSED_LINES] lines or expanded to all of
 * them; a tap switches. [ExpandStateListener] hears each switch.
 */
class ExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ExpandStateListener {
        fun onExpand()
        fun onCollapse()
    }

    var isExpanded = false
        private set

    private var expandListener: ExpandStateListener? = null

    /** Told, after each layout, whether the text is cut at [COLLAPSED_LINES] lines or fits whole. */
    interface Listener {
        fun onShowExpandable()
        fun onShowPlain()
    }

    private var fitListener: Listener? = null

    fun setExpandListener(listener: Listener?) {
        fitListener = listener
        requestLayout()
    }

    /** Tells the [Listener] whether the current text, collapsed, is cut (expandable) or fits (plain). */
    fun notifyFit() {
        val l = fitListener ?: return
        val textLayout = layout ?: return
        val lines = textLayout.lineCount
        if (lines > 0 && (lines > COLLAPSED_LINES || textLayout.getEllipsisCount(lines - 1) > 0)) {
            l.onShowExpandable()
        } else {
            l.onShowPlain()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!isExpanded) notifyFit()
    }

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener { setExpandState(!isExpanded) }
    }

    fun setExpandListener(listener: ExpandStateListener?) {
        expandListener = listener
    }

    fun setExpandState(expanded: Boolean) {
        isExpanded = expanded
        maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        if (expanded) expandListener?.onExpand() else expandListener?.onCollapse()
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
