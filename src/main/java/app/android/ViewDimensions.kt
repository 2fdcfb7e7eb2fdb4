/*
 * Holds four pixel edge sizes in start, top, end, bottom order; equality compares all four.
 */
package app.android

import androidx.annotation.Px

public data class ViewDimensions(
    @Px public val start: Int,
    @Px public val top: Int,
    @Px public val end: Int,
    @Px public val bottom: Int
) {
    public companion object {
        public val ZERO: ViewDimensions = ViewDimensions(0, 0, 0, 0)
    }
}
