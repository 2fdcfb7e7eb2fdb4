package app.styles

import android.view.Gravity

/** Where a toast stands on the screen. */
interface NotifyStyle {
    val gravity: Int
    val xOffset: Int
    val yOffset: Int
}

/** Bottom centre, the platform's own place. */
class DefaultNotifyStyle : NotifyStyle {
    override val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    override val xOffset = 0
    override val yOffset = 0
}

/** [base] moved up by [yOffset] pixels. */
class OffsetNotifyStyle(private val base: NotifyStyle?, override val yOffset: Int) : NotifyStyle {
    override val gravity = base?.gravity ?: (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    override val xOffset = base?.xOffset ?: 0
}
