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
