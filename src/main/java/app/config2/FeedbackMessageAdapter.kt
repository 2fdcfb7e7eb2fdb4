/*
 * Binds the messages of a feedback thread to one of three row layouts, chosen by getItemViewType
 * from the message kind and from whether its banner has a video or an image. bindItem dispatches
 * on the concrete binding class. It aligns each bubble to the end or the start depending on the
 * sender, and it loads covers or thumbnails through the shared Coil image loader. A tap on media
 * reports the banner's playId to onMediaClick, together with a flag that is true for video.
 */
package app.config2

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.SimpleBindingAdapter
import app.android.dpToPx
import app.binding.ItemMediaBinding
import app.binding.ItemMediaBinding2
import app.binding.ItemTimeContentBinding
import app.binding3.DateFormatter
import app.binding3.ImageLoaderHolder
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.a.R
import com.key.R.drawable

/**
 * Adapter for the feedback message thread.
 * viewType 1 = message of kind 3, 2 = text message, 3 = message with an image or video.
 */
class FeedbackMessageAdapter(
    val onMediaClick: (String?, Boolean) -> Unit
) : SimpleBindingAdapter<model.FeedMessage>(model.FeedMessage.diffCallback) {

    /**
     * Maps view types back to layouts. Any type other than 3 or 2, which in practice means 1, gets
     * the content layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when(viewType) {
            3 -> R.layout.item_feedback_msg_media_a
            2 -> R.layout.item_feedback_msg_text_a
            else -> R.layout.item_feedback_msg_content_a
        }
        return createViewHolder(parent, layoutId, true)
    }

    /**
     * Kind 3 is checked before media, so a kind-3 message that carries a video still gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        // A null item falls back to the text type.
        val item = getItem(position) ?: return 2
        if (item.kind == 3) return 1
        val banner = item.banner
        // Messages carrying a video or an image use the media layout
        val hasMedia = banner.hasVideo() || banner.hasImage()
        return if (hasMedia) 3 else 2
    }

    /**
     * The fixed bubble width used only when sizing images in the ItemMediaBinding2 branch. It is
     * computed once per adapter instance.
     */
    val maxBubbleWidth = dpToPx(260)

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: model.FeedMessage?, position: Int) {
        // A null item binds nothing and leaves the recycled views showing their previous content.
        if (item == null) return
        // Messages of kind 1 come from the peer and are aligned to the start
        val isRight = item.kind != 1
        val dateStr = DateFormatter.format(item.time)
        val banner = item.banner

        // Dispatch is on the binding's class, not on viewType. A binding that matches none of the
        // three branches is left untouched.
        when (binding) {
            is ItemTimeContentBinding -> {
                // In this row, contentText shows the date. timeText holds the banner title and is
                // the bubble that gets aligned and coloured by side.
                binding.contentText.text = dateStr
                binding.timeText.text = banner.title
                // The params are assigned back to the view so that the changed gravity takes
                // effect.
                val lp = binding.timeText.layoutParams as LinearLayout.LayoutParams
                lp.gravity = if (isRight) Gravity.END else Gravity.START
                binding.timeText.layoutParams = lp
                binding.timeText.setBackgroundResource(
                    if (isRight) R.drawable.bg_feedback_msg_my_a else R.drawable.bg_feedback_msg_peer_a
                )
            }
            is ItemMediaBinding2 -> {
                binding.timeText.text = dateStr
                val lp = binding.mediaLayout.layoutParams as LinearLayout.LayoutParams
                lp.gravity = if (isRight) Gravity.END else Gravity.START
                binding.mediaLayout.layoutParams = lp
                // Both visibility flags are set in every branch because recycled holders keep the
                // state of the previous message.
                val hasVideo = banner.hasVideo()
                if (hasVideo) {
                    binding.mediaImage.isVisible = true
                    binding.playButton.isVisible = true
                    // The listener reads playId from the item when tapped. The true flag marks the
                    // media as a video.
                    binding.mediaLayout.setOnClickListener { onMediaClick(item.banner.playId, true) }
                    ImageLoaderHolder.imageLoader.enqueue(ImageRequest.Builder(binding.mediaImage.context).apply {
                        // Uses the first cover image, which is null when the list is null or
                        // empty.
                        data(banner.coverImages?.getOrNull(0))
                        target(binding.mediaImage)
                        placeholder(drawable.img_default_movie)
                        error(drawable.img_default_movie)
                        listener(MediaImageListener())
                    }.build())
                } else if (banner.hasImage()) {
                    binding.mediaImage.isVisible = true
                    binding.playButton.isVisible = false
                    binding.mediaLayout.setOnClickListener { onMediaClick(item.banner.playId, false) }
                    ImageLoaderHolder.imageLoader.enqueue(ImageRequest.Builder(binding.mediaImage.context).apply {
                        data(banner.thumbnails?.getOrNull(0))
                        placeholder(drawable.img_default_movie); error(drawable.img_default_movie)
                        // A custom target resizes the image view to the drawable's aspect ratio
                        // once loading succeeds.
                        target(object : ImageViewTarget(binding.mediaImage) {
                            override fun onSuccess(result: android.graphics.drawable.Drawable) {
                                super.onSuccess(result)
                                val w = result.intrinsicWidth
                                val h = result.intrinsicHeight
                                // Drawables without an intrinsic size report -1, and a zero width
                                // would divide by zero. In these cases the current size is kept.
                                if (w > 0 && h > 0) {
                                    // The width is fixed to maxBubbleWidth and the height follows
                                    // the ratio. For example, a 400×300 image with maxBubbleWidth
                                    // 780 gives a 780×585 view.
                                    binding.mediaImage.updateLayoutParams { width = maxBubbleWidth.toInt(); height = (maxBubbleWidth * h / w).toInt() }
                                }
                            }
                        })
                    }.build())
                } else { binding.mediaImage.isVisible = false; binding.playButton.isVisible = false }
            }
            is ItemMediaBinding -> {
                binding.titleView.text = dateStr
                binding.timeView.text = banner.title
                val hasVideo = banner.hasVideo()
                // Uses the same video/image/none split as the branch above, but without alignment
                // or resizing.
                if (hasVideo) {
                    binding.thumbnail.isVisible = true
                    binding.playIcon.isVisible = true
                    binding.thumbnail.setOnClickListener { onMediaClick(item.banner.playId, true) }
                    ImageLoaderHolder.imageLoader.enqueue(ImageRequest.Builder(binding.thumbnail.context).apply {
                        data(banner.coverImages?.getOrNull(0))
                        target(binding.thumbnail)
                        placeholder(drawable.img_default_movie)
                        error(drawable.img_default_movie)
                        listener(FeedImageListener())
                    }.build())
                } else if (banner.hasImage()) {
                    binding.thumbnail.isVisible = true
                    binding.playIcon.isVisible = false
                    binding.thumbnail.setOnClickListener { onMediaClick(item.banner.playId, false) }
                    ImageLoaderHolder.imageLoader.enqueue(ImageRequest.Builder(binding.thumbnail.context).apply {
                        data(banner.thumbnails?.getOrNull(0))
                        target(binding.thumbnail)
                        placeholder(drawable.img_default_movie)
                        error(drawable.img_default_movie)
                    }.build())
                } else {
                    // With no media, both views are hidden so that a recycled row does not show an
                    // old thumbnail.
                    binding.thumbnail.isVisible = false
                    binding.playIcon.isVisible = false
                }
            }
        }
    }
}
