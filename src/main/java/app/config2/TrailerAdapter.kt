/*
 * Binds Trailer items into item_trailer_a rows through CardBinding2. The base clickListener is
 * also exposed under the property name onItemClickListener, so reads and writes go to the same
 * callback.
 */
package app.config2

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import android.view.View
import app.binding.CardBinding2
import com.a.R
import model.Trailer

/**
 * Every row uses the single layout item_trailer_a. Trailer.DIFF_CALLBACK decides which items
 * changed between list submissions.
 */
class TrailerAdapter : BindingListAdapter<Trailer, CardBinding2>(R.layout.item_trailer_a, Trailer.DIFF_CALLBACK) {

    /** [clickListener] under the name the trailer tab uses. */
    var onItemClickListener: ((View, Trailer?, Int) -> Unit)?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    override fun bindItem(holder: BindingViewHolder<CardBinding2>, binding: CardBinding2, item: Trailer?, position: Int) {
        // Null items stay unbound.
        item?.let {
            binding.setItem(it)
        }
    }
}
