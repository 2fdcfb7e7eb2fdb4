/*
 * Feeds a short-video list in which trailers marked as ads use the ad layout and all others use
 * the pager layout with a looping GSYVideoPlayer. getItemViewType picks the type and
 * onCreateViewHolder picks the layout from it. bindItem fills only pager rows, wiring the title,
 * profile text, cover images and a PlayerListener that reports playback.
 */
package app.list

import app.adapter.BindingViewHolder
import app.adapter.SimpleBindingAdapter
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.b.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import app.config2.UserCenterViewModel
import app.databinding.VideoItemBaseBinding as LayoutPagerItemBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.PlayerActivity
import coil.request.ImageRequest
import app.binding3.ImageLoaderHolder
import app.main.CoverVideoPlayer
import model.Trailer

class ShortVideoAdapter(
    val activity: FragmentActivity
) : SimpleBindingAdapter<Trailer>(Trailer.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Trailer?, position: Int) {
        val trailer = item as Trailer?
        val pagerBinding = holder.binding
        // Ad rows use a different binding class and fail this check, so nothing is bound for them
        // here; null trailers are skipped too.
        if (pagerBinding is LayoutPagerItemBinding && trailer != null) {
            // The play button opens the title the trailer belongs to.
            pagerBinding.layout.setOnClickListener { PlayerActivity.start(activity, trailer.position) }
            val title = trailer.title
            pagerBinding.tvTitle.setText(title)
            // Every row shows the same profile text, read from the current profile value at bind
            // time, so later profile changes appear only after a rebind.
            val videoPlay = UserCenterViewModel.instance.profileData.value.video_play
            pagerBinding.tvPlay.setText(videoPlay)
            val imageLoader = ImageLoaderHolder.imageLoader
            val placeholder = com.key.R.drawable.img_default_short_video
            val videoUrl = trailer.videoUrl
            // The video URL serves as the image source for the play icon, with the short-video
            // placeholder shown while it loads.
            ImageLoaderHolder.loadImage(pagerBinding.playIcon, videoUrl, null, placeholder, true)
            // Touch gestures, auto-rotation and fullscreen lock are off, and playback loops. The
            // play tag together with the row position marks which list row owns this player, and
            // PlayerListener receives its callbacks.
            val builder = GSYVideoOptionBuilder().setIsTouchWiget(false)
                .setVideoTitle("").setRotateViewAuto(false).setLockLand(false).setPlayTag("RecyclerView2List")
                .setLooping(true).setShowFullAnimation(false).setNeedLockFull(false).setPlayPosition(position)
                .setVideoAllCallBack(PlayerListener(trailer, pagerBinding))
            val player: CoverVideoPlayer = pagerBinding.videoPlayer
            builder.build(player)
            // coverImage can be null, in which case no cover is requested. Otherwise Coil loads
            // the video URL into it, showing the topic-cover drawable while loading and on error.
            val coverImage = player.coverImage
            if (coverImage != null) {
                val loader = ImageLoaderHolder.imageLoader
                val requestBuilder = ImageRequest.Builder(coverImage.getContext())
                requestBuilder.data(videoUrl)
                requestBuilder.target(coverImage)
                val imgDefaultTopicCover = com.key.R.drawable.img_default_topic_cover
                requestBuilder.placeholder(imgDefaultTopicCover)
                requestBuilder.error(imgDefaultTopicCover)
                loader.enqueue(requestBuilder.build())
            }
        }
    }

    /**
     * Ad trailers get type 1 and everything else gets 0, including a position past the end of
     * currentList, which getOrNull turns into null.
     */
    override fun getItemViewType(position: Int): Int {
        val currentList = currentList
        val trailer = currentList.getOrNull(position) as Trailer?
        return if (trailer != null && trailer.isAd) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // Type 1 inflates item_short_video_ad and any other value inflates layout_pager_item; the
        // flag passed is true only for type 0.
        return createViewHolder(
            parent,
            if (viewType == 1) R.layout.item_short_video_ad else R.layout.layout_pager_item,
            viewType == 0
        )
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }
}
