/*
 * Paged adapter for movie grids and search results, where each item's viewType picks the layout.
 * Movie rows show the movie and a genres line, and in search mode that line is narrowed to names
 * found in the user center's countriesLive list. CoverItemBinding rows are filled from AppConfig
 * and call onCoverClick through a debounced click. getSpanSize gives the load-state footer and
 * type 11 rows a full grid row.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingPagingAdapter
import app.adapter.BindingViewHolder
import app.android.ClickDebouncer
import app.binding3.ImageLoaderHolder
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.databinding.CoverItemBinding
import app.databinding.MovieItemBinding5
import com.b.R
import model.ChartItem
import model.Movie

class MovieAdapter(isSearch: Boolean = false) : BindingPagingAdapter<Movie>(Movie.DIFF_CALLBACK) {
    var onCoverClick: (() -> Unit)? = null

    val filterEnabled: Boolean = isSearch

    /**
     * withLoadStateFooter returns a ConcatAdapter of this adapter and a LoadingStateAdapter
     * following its load states; the list has to use this ConcatAdapter for the footer to appear.
     */
    val footerAdapter: ConcatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        withLoadStateFooter(LoadingStateAdapter(RetryAction(this)))
    }

    override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: Movie?,
        position: Int
    ) {
        val value = item
        if (value != null) {
            if (binding is MovieItemBinding5) {
                binding.setMovie(value)
                var displayText = value.genres
                // Narrowing runs only in search mode and for non-blank genres; otherwise the
                // genres string is shown unchanged.
                if (this.filterEnabled && !value.genres.isBlank()) {
                    // countriesLive's value is itself a MutableLiveData, whose value holds the
                    // known ChartItem entries.
                    val countries = UserCenterViewModel.getInstance().countriesLive.value as MutableLiveData<*>
                    if (!(countries.getValue() as Collection<*>?).isNullOrEmpty()) {
                        // "A, B" gives ["A","B"].
                        val genreList = value.genres.split(',').map { it.trim() }
                        val allGenres = UserCenterViewModel.getInstance().countriesLive.value as MutableLiveData<*>
                        // Only the known entries whose name appears in the comma-separated genres are shown
                        val matchingItems = (allGenres.getValue() as List<*>?)
                            ?.takeIf { it.isNotEmpty() }
                            ?.filter { genre -> genreList.contains((genre as ChartItem).name) }
                            ?.takeIf { it.isNotEmpty() }
                        // Example: genres "Action, Drama, Foo" with known names Action and Drama
                        // gives "Action, Drama", in the known list's order; with no match the raw
                        // string is kept.
                        displayText = if (matchingItems != null) {
                            // A name held by both a movie and a TV genre is shown once.
                            matchingItems.map { genre -> (genre as ChartItem).name }.distinct().joinToString(", ")
                        } else {
                            value.genres
                        }
                    }
                }
                binding.titleView.setText(displayText)
            } else if (binding is CoverItemBinding) {
                val appConfig = AppConfig.getInstance()
                ImageLoaderHolder.loadImage(
                    binding.coverImage,
                    appConfig.animationGuideCover,
                    null,
                    com.key.R.drawable.img_default_topic_cover,
                    true
                )
                ImageLoaderHolder.loadImage(
                    binding.iconImage,
                    appConfig.animationGuideIcon,
                    null,
                    com.key.R.drawable.img_default_movie,
                    true
                )
                binding.oldPriceText.setText(appConfig.animationGuideTitle)
                binding.titleText.setText(appConfig.animationGuideDes)
                binding.priceText.setText(appConfig.animationGuideBtn)

                // A new listener is set on each bind, and it reads onCoverClick at click time, so
                // a callback assigned after binding is still used.
                ClickDebouncer.debounceClick(binding.getRoot(), 500, View.OnClickListener { it: View? -> this.onCoverClick?.invoke() })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val value = safeGetItem(position)
        // A position with no item is treated as a regular movie row, type 3.
        return if (value != null) value.viewType else 3
    }

    fun getSpanSize(position: Int): Int {
        // position == itemCount is the slot just after this adapter's items, where the footer sits
        // in footerAdapter. Example: 20 items with a visible footer gives the column count at
        // position 20 and 1 for a type 3 row at position 5.
        return if (position == itemCount && footerAdapter.getItemCount() > 0) {
            UserCenterViewModel.getInstance().getColumnCount()
        } else if (getItemViewType(position) == 11) {
            UserCenterViewModel.getInstance().getColumnCount()
        } else {
            1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutId = when (viewType) {
            6 -> R.layout.item_movie_vertical_ad
            11 -> R.layout.item_search_animation_guide
            else -> R.layout.item_movie
        }
        // The flag is true only for type 3 rows.
        return BindingPagingAdapter.Companion.inflateHolder(this, parent, layoutId, viewType == 3)
    }
}

/** The search results adapter under the name the search screen uses. */
typealias FilterAdapter = MovieAdapter
