/*
 * Kind 0 forwards a row's position, item and view type to the adapter's item click listener, kind
 * 1 opens a message's first image through the app.home FeedbackMessageAdapter, and any other kind
 * opens its first video through the app.config2 adapter.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.config2.FeedbackMessageAdapter as ConfigFeedbackMessageAdapter
import app.home.FeedbackMessageAdapter
import model.FeedMessage

/** Click handler for [SimpleBindingAdapter] and its subclasses; [kind] selects the branch. */
class ViewTypeClickListener constructor(
    private val adapter: SimpleBindingAdapter<*>,
    private val holder: Any?,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val mHolder = (holder as BindingViewHolder<ViewDataBinding>)
                val mAdapter = (adapter as SimpleBindingAdapter<Any>)
                val listener = mAdapter.getItemClickListener()
                if (listener != null) {
                    // Resolved at click time; a detached holder yields -1, a null item and view
                    // type 0.
                    val position = mHolder.bindingAdapterPosition
                    val item = try {
                        mAdapter.getItem(position)
                    } catch (e: Throwable) {
                        null
                    }
                    val viewType = try {
                        mAdapter.getItemViewType(position)
                    } catch (e: Throwable) {
                        0
                    }
                    listener.invoke(view, item, position, viewType)
                }
            }

            1 -> {
                val mAdapter = (adapter as FeedbackMessageAdapter)
                // For kind 1 and above, holder carries the FeedMessage itself, not a view holder.
                val item = (holder as FeedMessage)
                val messages = item.media.imageUrls?.getOrNull(0)
                mAdapter.onMediaClick.invoke(messages.orEmpty(), false)
            }
            else -> {
                val mAdapter = (adapter as ConfigFeedbackMessageAdapter)
                val item = (holder as FeedMessage)
                val messages = item.media.videoUrls?.getOrNull(0)
                mAdapter.onMediaClick.invoke(messages.orEmpty(), true)
            }
        }
    }
}
