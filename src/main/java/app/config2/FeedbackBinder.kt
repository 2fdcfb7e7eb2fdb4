/*
 * Lists Banner2 items in a diffing binding adapter, binding each one into a shaped image layout.
 */
package app.config2

import android.view.View
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.binding.ShapedImageBinding
import com.a.R
import model.Banner2

class FeedbackBinder :
    BindingListAdapter<Banner2, ShapedImageBinding>(
    R.layout.item_feedback_a,
    Banner2.diffCallback
) {
    /** [clickListener] under the name the history screen uses. */
    var onItemClick: ((View, Banner2?, Int) -> Unit)?
        get() = clickListener
        set(value) {
            // Setting onItemClick replaces the adapter's clickListener directly.
            clickListener = value
        }

    /**
     * A null item binds nothing, so the view keeps its previous banner.
     */
    override fun bindItem(holder: BindingViewHolder<ShapedImageBinding>, binding: ShapedImageBinding, item: Banner2?, position: Int) {
        item?.let {
            binding.setBanner(it)
        }
    }
}
