/*
 * Inflates item_search_preview for each Movie and binds only its title into the label, with
 * Movie.DIFF_CALLBACK deciding item identity and content changes.
 */
package app.search.adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.HintBinding
import com.b.R
import model.Movie

class PreviewSearchAdapter : BindingListAdapter<Movie, ViewDataBinding>(R.layout.item_search_preview, Movie.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Movie?, position: Int) {
        val binding = binding as HintBinding
        val data = item as? Movie
        binding.label.text = data?.title
    }
}
