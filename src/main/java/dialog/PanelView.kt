package dialog

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import model.Subtitle

/**
 * The caption line of the subtitle delay panel (VideoCcDialog): [setTextCk] shows the caption of
 * [lines] that is on screen at a given time, so the user sees the effect of the delay set.
 */
class PanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** The caption lines (start [Subtitle.time] ms, [Subtitle.content]), in time order. */
    var lines: List<Subtitle> = emptyList()

    /** Shows the last caption starting at or before [time] ms; nothing before the first one. */
    fun setTextCk(time: Long) {
        text = lines.lastOrNull { it.time <= time }?.content.orEmpty()
    }
}
