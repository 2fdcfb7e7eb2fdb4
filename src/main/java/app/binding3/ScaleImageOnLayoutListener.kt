/*
 * One-shot layout listener that, after the next layout of its view, sets a MATRIX scale type and a
 * matrix that scales an image of targetWidth by targetHeight to cover the ImageView, shifted left
 * by half the width overflow; ImageLoaderHolder adds it with the loaded drawable's intrinsic size.
 */
package app.binding3

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import kotlin.math.abs
import kotlin.math.max

class ScaleImageOnLayoutListener(
    val imageView: ImageView,
    val targetWidth: Int,
    val targetHeight: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first so the matrix is set on this one layout only, not on every later one.
        v.removeOnLayoutChangeListener(this)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        val nowWidth = imageView.width
        val nowHeight = imageView.height
        val adjustMatrix = Matrix()
        val wX = nowWidth.toFloat() / targetWidth.toFloat()
        val hY = nowHeight.toFloat() / targetHeight.toFloat()
        val currentScale = max(wX, hY)
        adjustMatrix.postScale(currentScale, currentScale)
        adjustMatrix.postTranslate(-(abs(currentScale * targetWidth - nowWidth) / 2), 0f)
        imageView.imageMatrix = adjustMatrix
    }
}
