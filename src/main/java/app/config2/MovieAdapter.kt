package app.config2

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.SimpleBindingAdapter
import app.binding.ItemMovieBinding
import com.a.R
import model.Movie

/**
 * The A side's title rows (home lists, "you may like"): a poster card per title (item_movie_a), and
 * the native ad card for the ad slot (viewType 6) the home lists append for free users. [type] is
 * the kind of list; the callers all use 0, the poster rows.
 */
class MovieAdapter(val type: Int) : SimpleBindingAdapter<Movie>(Movie.DIFF_CALLBACK) {

    /** [itemClickListener] under the name the home lists use. */
    var onItemClickListener: ((View, Movie?, Int, Int) -> Unit)?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    /** Takes the read-only title lists the home requests hand over; null clears the list. */
    @JvmName("submitTitles")
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<*>?) = submitList((list as List<Movie>?)?.toMutableList())

    override fun getItemViewType(position: Int): Int = getItemOrNull(position)?.viewType ?: 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The ad card loads its own ad, so it takes no clicks.
        return if (viewType == 6) {
            createViewHolder(parent, R.layout.item_movie_vertical_ad_a, false)
        } else {
            createViewHolder(parent, R.layout.item_movie_a, true)
        }
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Movie?, position: Int) {
        if (item != null && binding is ItemMovieBinding) {
            binding.setMovie(item)
        }
    }
}
