package app.home

import android.graphics.drawable.Drawable
import androidx.core.view.updateLayoutParams
import app.databinding.ProfileCardBinding
import app.databinding.TitleSubtitleBinding
import app.databinding.VideoItemBase
import coil.target.ImageViewTarget

/** The cover loads log their failures, as the A thread's do. */
typealias ContentCoverListener = app.config2.MediaImageListener
typealias MediaCoverListener = app.config2.MediaImageListener

/** The rows' views under the ids of their layouts. */
val VideoItemBase.tvText get() = titleView
val ProfileCardBinding.clMedia get() = rootLayout
val ProfileCardBinding.imgMedia get() = avatarImage
val ProfileCardBinding.imgPlay get() = badgeImage
val ProfileCardBinding.tvTime get() = nameText
val TitleSubtitleBinding.tvTime get() = titleText
val TitleSubtitleBinding.tvText get() = subtitleText

/** Shows a message image at the adapter's maximum width, its height keeping the image's ratio. */
class MediaImageTarget(private val binding: ProfileCardBinding, private val adapter: FeedbackMessageAdapter) :
    ImageViewTarget(binding.avatarImage) {
    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        val w = result.intrinsicWidth
        val h = result.intrinsicHeight
        if (w > 0 && h > 0) {
            binding.avatarImage.updateLayoutParams {
                width = adapter.maxImageWidth.toInt()
                height = (adapter.maxImageWidth * h / w).toInt()
            }
        }
    }
}
