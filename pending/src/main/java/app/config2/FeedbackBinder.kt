package app.config2

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.binding.ShapedImageBinding
import com.a.R
import model.YR

class FeedbackBinder :
    BindingListAdapter(
    R.layout.item_feedback_a,
    YR.diffCallback
) {
    /**
     * A null item leaves the binding's banner as it was.
     */
    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: Any?, position: Int) {
        binding as ShapedImageBinding
        (item as YR?)?.let {
            binding.banner = it
        }
    }
}
