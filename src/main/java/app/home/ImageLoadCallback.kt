package app.home

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.databinding.ProfileCardBinding
import app.image.ImageLoadListener

class ImageLoadCallback(
    private val binding: ProfileCardBinding, private val target: ImageMessageAdapter
) : ImageLoadListener {
    override fun onLoadFailed(drawable: Drawable?) {
        binding.avatarImage.setImageDrawable(drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        binding.avatarImage.setImageDrawable(placeholder)
    }

    override fun onLoadStarted(resource: Drawable) {
        // 超过最大边长时按比例缩小后再显示
        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        val maxDimension = target.imageSize
        // imageSize is a Float, so the division keeps its fraction. For example, 2400x1200 with
        // imageSize 1000 gives scale 2.4 and is drawn at 1000x500. imageSize must not be zero.
        val scale = maxOf(width / maxDimension, height / maxDimension)

        // A scale of 1 or less shows the drawable unscaled.
        if (scale > 1) {
            val scaledWidth = (width / scale).toInt()
            val scaledHeight = (height / scale).toInt()
            val bitmap = resource.toBitmap(
                width = scaledWidth,
                height = scaledHeight
            )
            binding.avatarImage.setImageBitmap(bitmap)
        } else {
            binding.avatarImage.setImageDrawable(resource)
        }
    }
}
