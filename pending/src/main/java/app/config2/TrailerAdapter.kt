package app.config2

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.binding.CardBinding2
import com.a.R
import model.Trailer

class TrailerAdapter : BindingListAdapter<Trailer>(R.layout.item_trailer_a, Trailer.DIFF_CALLBACK) {

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: Trailer?, position: Int) {
        // This cast throws if the item_trailer_a layout stops producing CardBinding2; null items
        // stay unbound.
        binding as CardBinding2
        item?.let {
            binding.item = it
        }
    }
}
