/*
 * Renders a feedback conversation with three layouts chosen per item. Messages with sender type 3
 * use the content layout, other messages carrying a video or image use the media layout, and the
 * rest use the text layout. Binding fills the time and text, aligns text and media messages by
 * sender, and loads the first entry of the body's video or image list through the shared Coil
 * image loader. Taps on media call onMediaClick with the message's media URL and whether it is a
 * video.
 */
package app.home

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SimpleBindingAdapter
import app.adapter.BindingViewHolder
import app.android.DisplayUtils
import app.databinding.FeedbackContentBinding
import app.databinding.FeedbackMediaBinding
import app.databinding.FeedbackTextBinding
import app.binding3.DateFormatter
import app.binding3.ImageLoaderHolder
import coil.load
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.key.R as KeyR
import com.b.R
import model.BannerTarget
import model.FeedMessage

/**
 * onMediaClick receives the media URL and true for a video, false for an image.
 */
class FeedbackMessageAdapter(val onMediaClick: (String, Boolean) -> Unit) :
    SimpleBindingAdapter<FeedMessage>(FeedMessage.DiffCallback) {
    /**
     * 260 dp converted to pixels once, in init.
     */
    val maxImageWidth: Float

    override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: FeedMessage?,
        position: Int
    ) {
        // A null item leaves the row showing whatever it was last bound to.
        if (item == null) return
        val isSent: Int
        val t: BannerTarget = item.body
        // The binding class, fixed by onCreateViewHolder from the view type, decides which branch
        // runs.
        if (binding is FeedbackContentBinding) {
            val imageView: ShapeableImageView = binding.imgMedia
            // Video takes precedence over image when a body has both, and the visible play icon
            // marks it as video.
            if (t.hasVideo()) {
                imageView.setVisibility(View.VISIBLE)
                val playIcon: View = binding.imgPlay
                playIcon.setVisibility(View.VISIBLE)
                imageView.setOnClickListener { onMediaClick(item.mediaUrl(), true) }
                // Takes the first entry of the video list as the image source. A null or empty
                // list gives null data, and the default movie drawable stays in place.
                val poster: String? = t.videos?.getOrNull(0)
                imageView.load(poster, ImageLoaderHolder.imageLoader) {
                    placeholder(KeyR.drawable.img_default_movie)
                    error(KeyR.drawable.img_default_movie)
                    listener(ContentCoverListener())
                }
            } else if (t.hasImage()) {
                imageView.setVisibility(View.VISIBLE)
                val playIcon: View = binding.imgPlay
                playIcon.setVisibility(View.GONE)
                imageView.setOnClickListener { onMediaClick(item.mediaUrl(), false) }
                val imageUrl: String? = t.images?.getOrNull(0)
                imageView.load(imageUrl, ImageLoaderHolder.imageLoader) {
                    placeholder(KeyR.drawable.img_default_movie)
                    error(KeyR.drawable.img_default_movie)
                }
            } else {
                // Without media, both the image and the play icon are hidden so a recycled row
                // does not show an old picture.
                imageView.setVisibility(View.GONE)
                val playIcon: View = binding.imgPlay
                playIcon.setVisibility(View.GONE)
            }
            val captionBinding: FeedbackContentBinding? = binding
            captionBinding!!.tvTime.setText(DateFormatter.format(item.time))
            captionBinding.tvText.setText(t.content)
        } else if (binding is FeedbackTextBinding) {
            // Sender type 1 aligns the bubble to the start with the peer background. Any other
            // value aligns it to the end with the own-message background.
            isSent = item.senderType
            val s: FeedbackTextBinding? = binding
            s!!.tvTime.setText(DateFormatter.format(item.time))
            val titleText: TextView = s.tvText
            titleText.setText(t.content)
            // 设置布局方向，左对齐，右对齐
            val layoutParams: LinearLayout.LayoutParams =
                titleText.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.gravity =
                if (isSent == 1) Gravity.START else Gravity.END
            titleText.setLayoutParams(layoutParams)
            titleText.setBackgroundResource(
                if (isSent == 1) R.drawable.bg_feedback_msg_peer
                else R.drawable.bg_feedback_msg_my
            )
        } else if (binding is FeedbackMediaBinding) {
            val itemVideoMsgBinding: FeedbackMediaBinding = binding
            itemVideoMsgBinding.tvTime.setText(DateFormatter.format(item.time))
            isSent = item.senderType
            val content: View = itemVideoMsgBinding.clMedia
            val layoutParams: LinearLayout.LayoutParams =
                content.getLayoutParams() as LinearLayout.LayoutParams
            // Same alignment rule as text messages: sender type 1 at the start, others at the end.
            layoutParams.gravity =
                if (isSent == 1) Gravity.START else Gravity.END
            content.setLayoutParams(layoutParams)
            if (t.hasVideo()) {
                itemVideoMsgBinding.imgMedia.visibility = View.VISIBLE
                val playIcon: View = itemVideoMsgBinding.imgPlay
                playIcon.setVisibility(View.VISIBLE)
                // Here the click is set on the whole media container, not only on the image.
                content.setOnClickListener({ v: View? -> onMediaClick(item.mediaUrl(), true) })
                val poster: String? = t.videos?.getOrNull(0)
                itemVideoMsgBinding.imgMedia.load(poster, ImageLoaderHolder.imageLoader) {
                    placeholder(KeyR.drawable.img_default_movie)
                    error(KeyR.drawable.img_default_movie)
                    listener(MediaCoverListener())
                }
            } else if (t.hasImage()) {
                itemVideoMsgBinding.imgMedia.setVisibility(View.VISIBLE)
                val playIcon: View = itemVideoMsgBinding.imgPlay
                playIcon.setVisibility(View.GONE)
                content.setOnClickListener({ v: View? -> onMediaClick(item.mediaUrl(), false) })
                // Images in the media layout load into a MediaImageTarget built from the binding
                // and this adapter, instead of straight into the image view.
                ImageLoaderHolder.imageLoader.enqueue(
                    ImageRequest.Builder(
                        itemVideoMsgBinding.imgMedia.context
                    )
                        .data(
                            t.images?.getOrNull(0)
                        ).placeholder(
                            KeyR.drawable.img_default_movie
                        ).error(
                            KeyR.drawable.img_default_movie
                        )
                        .target(
                            MediaImageTarget(
                                itemVideoMsgBinding,
                                this
                            )
                        )
                        .build()
                )
            } else {
                // Hides stale media from a recycled row when the body has neither video nor image.
                itemVideoMsgBinding.imgMedia.setVisibility(View.GONE)
                val playIcon: View = itemVideoMsgBinding.imgPlay
                playIcon.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Sender type 3 is checked before the body, so such messages use the content layout even when
     * they carry media. A missing item falls back to type 2, the text layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return 2
        if (item.senderType == 3) return 1
        val target = item.body
        if (target.hasVideo() || target.hasImage()) return 3
        return 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 1, and any type other than 2 or 3, inflates the content layout.
        val layoutResId: Int = when (viewType) {
            2 -> R.layout.item_feedback_msg_text
            3 -> R.layout.item_feedback_msg_media
            else -> R.layout.item_feedback_msg_content
        }
        return createViewHolder(parent, layoutResId, false)
    }

    init {
        this.maxImageWidth = DisplayUtils.dpToPx(260).toFloat()
    }
}
