package app.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The player's start/pause button. Taps go to the [PlayListener] set with [setPlayLister]; with
 * none set the button ignores taps (the fullscreen copy takes the listener over).
 */
class PlayButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface PlayListener {
        fun onClick(v: View)
    }

    var playListener: PlayListener? = null
        private set

    fun setPlayLister(listener: PlayListener?) {
        playListener = listener
        setOnClickListener(if (listener == null) null else OnClickListener { listener.onClick(it) })
    }
}
