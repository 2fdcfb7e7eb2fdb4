/*
 * Routes a click to the branch its kind selects: kind 0 passes a BindingListAdapter row to that
 * adapter's click listener, 1 reports the second sub-item of a TopicAdapter movie, 2 opens the
 * first image of a feedback message, and any other kind starts a quit-family request from
 * ManageFamilyActivity. owner and extra must have the types the chosen branch casts to, or onClick
 * throws ClassCastException.
 */
package app.adapter

import android.view.View
import app.coroutine.launchRequestWithLoading
import app.home.FamilyViewModel
import app.home.LoadingRequestInitializer
import app.home.QuitFamilyJob
import app.home.TopicAdapter
import app.payment2.ManageFamilyActivity
import app.config2.FeedbackMessageAdapter as ConfigFeedbackMessageAdapter
import model.FamilyMember
import model.FeedMessage
import model.Movie
import androidx.databinding.ViewDataBinding

/** Click handler shared by several screens; [kind] selects which owner and payload are used. */
class AdapterClickListener(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : View.OnClickListener {

    /**
     * Builds a kind 1 listener with the adapter as owner and the holder as extra.
     */
    constructor(holder: BindingViewHolder<*>, adapter: TopicAdapter) : this(1, adapter, holder)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as BindingListAdapter<Any, ViewDataBinding>
                val holder = extra as BindingViewHolder<*>
                val listener = adapter.getClickListener()
                if (listener != null) {
                    // Read at click time, so the item matches the row's current place; a detached
                    // holder gives -1, getItem fails and the listener gets a null item.
                    val position = holder.bindingAdapterPosition
                    val item = try {
                        adapter.getItem(position)
                    } catch (_: Throwable) {
                        null
                    }
                    listener.invoke(view, item, position)
                }
            }

            1 -> {
                val holder = extra as BindingViewHolder<*>
                val adapter = owner as TopicAdapter
                val position = holder.bindingAdapterPosition
                val item = try {
                    val movie = adapter.getItem(position) as Movie
                    // Index 1 is the second entry; a missing or too-short subList gives null and
                    // the listener is skipped.
                    movie.subList?.get(1)
                } catch (_: Throwable) {
                    null
                }
                if (item != null) {
                    val listener = adapter.clickListener
                    if (listener != null) {
                        listener.invoke(view, item, position)
                    }
                }
            }

            2 -> {
                val adapter = owner as ConfigFeedbackMessageAdapter
                val item = extra as FeedMessage
                val messages = item.media.imageUrls?.getOrNull(0)
                // An empty string is passed when there is no first image URL.
                adapter.onMediaClick.invoke(messages.orEmpty(), false)
            }

            else -> {
                val activity = owner as ManageFamilyActivity
                val item = extra as FamilyMember
                val viewModel = activity.getViewModel() as FamilyViewModel
                val member = item.id
                viewModel.launchRequestWithLoading(
                    QuitFamilyJob(member),
                    LoadingRequestInitializer(null, viewModel),
                )
            }
        }
    }
}
