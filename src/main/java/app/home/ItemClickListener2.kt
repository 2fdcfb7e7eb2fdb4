/*
 * Handles clicks in two ways chosen by kind: 0 means a RecyclerView holder with a TopicAdapter
 * owner, and any other kind means a FeedbackMessageAdapter with a FeedMessage.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config2.FeedbackMessageAdapter
import model.FeedMessage

class ItemClickListener2(kind: Int, holder: Any, owner: Any) :
    View.OnClickListener {
    val kind = kind
    val holder = holder
    val owner = owner
    override fun onClick(p1: View?) {
        when (kind) {
            0 -> {
                val p=(holder as RecyclerView.ViewHolder).bindingAdapterPosition
                val adapter = owner as TopicAdapter
                // If getItem throws for this position, runCatching gives null and the click does
                // nothing.
                val item=runCatching { adapter.getItem(p) }.getOrNull()
                item?.let { adapter.onTopicClick(it.genreBean) }
            }

            else -> {
                val p = holder as FeedbackMessageAdapter
                val p1 = owner as FeedMessage

                // Sends null when tags is null or has no first element.
                p.onMediaClick(p1.content.tags?.getOrNull(0)?.toString(), true)
            }
        }

    }

}
