/*
 * Dispatches clicks for three adapters: kind 0 forwards a paging row with its position and view
 * type, kind 1 hands a Movie to the banner's callback, and any other kind opens a feedback
 * message's first video. holder is a view holder only for kind 0; otherwise it is the item itself.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.home.FeedbackMessageAdapter
import app.home.HomeBannerAdapter
import model.FeedMessage
import model.Movie

/** Click handler shared by several adapters; [kind] selects the branch. */
class NestedClickListener constructor(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: Any?,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val mAdapter = (adapter as BindingPagingAdapter<Any>)
                val mHolder = (holder as BindingViewHolder<*>)
                val listener = mAdapter.onItemClick
                if (listener != null) {
                    val position = mHolder.bindingAdapterPosition
                    val item = mAdapter.safeGetItem(position)
                    // A failing view-type lookup, such as for a stale position, reports 0.
                    val viewType = try {
                        mAdapter.getItemViewType(position)
                    } catch (e: Throwable) {
                        0
                    }
                    listener.invoke(view, item, position, viewType)
                }
            }
            1 -> {
                val mAdapter = (adapter as HomeBannerAdapter)
                val item2 = (holder as Movie)
                mAdapter.onItemClick.invoke(item2)
            }
            else -> {
                val mAdapter = (adapter as FeedbackMessageAdapter)
                val item = (holder as FeedMessage)
                val messages = item.media.videoUrls?.getOrNull(0)
                // Passes true, where the image branches pass false, and an empty string when there
                // is no video URL.
                mAdapter.onMediaClick.invoke(messages.orEmpty(), true)
            }
        }
    }
}
