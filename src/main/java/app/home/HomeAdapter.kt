/*
 * Builds a home feed from one list of Movie rows, where each movie's viewType picks the row.
 * onCreateViewHolder maps each type to a layout, and bindItem casts the binding to that layout's
 * class and fills it. Several types host a nested horizontal RecyclerView whose child adapter is
 * created lazily, reused, and fed the movie's subList or hotTextList. The banner row keeps a weak
 * reference to its Banner so pauseBanner can stop it, and autoLoop decides on every bind whether
 * the banner runs.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.SimpleBindingAdapter
import app.config2.UserCenterViewModel
import app.databinding.*
import app.main.MainApplication
import com.b.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import model.ChartItem
import model.Movie
import java.lang.ref.WeakReference

class HomeAdapter(val sourceType: Int) : SimpleBindingAdapter<Movie>(Movie.DIFF_CALLBACK) {
    var onItemClick: ((Movie) -> Unit)? = null
    var onMoreClick: ((Movie) -> Unit)? = null
    var onGroupClick: ((ChartItem?) -> Unit)? = null
    var onItemSelected: ((Movie, Int) -> Unit)? = null

    /**
     * Weak so the adapter does not keep a detached Banner alive; bindItem replaces it when a
     * different Banner is bound, and pauseBanner reads it.
     */
    var bannerRef: WeakReference<Banner<*, *>?>? = null
    /**
     * Read on each banner bind, so setting it to true only starts the banner when that row is next
     * bound; pauseBanner clears it and stops the banner at once.
     */
    var autoLoop: Boolean = false

    /**
     * NONE does no locking, so first access has to happen on a single thread, as RecyclerView
     * binding does; each child adapter is shared by every row of its type.
     */
    private val bannerAdapter: HomeBannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeBannerAdapter(this.sourceType, ModelCallbackInvoker(this))
    }

    private val topicAdapter: TopicAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TopicAdapter(NotifyItemLambda(this)).apply {
            clickListener = ItemClickHandler(this@HomeAdapter)
        }
    }

    private val hotTextAdapter: HomeHotTextBinder by lazy(LazyThreadSafetyMode.NONE) {
        HomeHotTextBinder().apply {
            clickListener = ItemSelectListener(this@HomeAdapter)
        }
    }

    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getPreviewAdapter() method below.
     */
    @get:JvmName("previewAdapterLazy")
    private val previewAdapter: HomePreviewItem by lazy(LazyThreadSafetyMode.NONE) {
        HomePreviewItem().apply {
            clickListener = BeanClickLambda(this@HomeAdapter)
            onFollowClick = BeanPositionLambda(this@HomeAdapter)
        }
    }

    private val horizontalAdapter: HorizontalMovieAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HorizontalMovieAdapter().apply {
            clickListener = ItemClickListener3(this@HomeAdapter)
        }
    }

    /**
     * Returned by getItemClickListener; a null movie is ignored, type 2 reports the movie's
     * genreBean, type 3 the movie itself, and other types do nothing.
     */
    private val clickListener: (View, Movie?, Int, Int) -> Unit = { view, movie, position, viewType ->
        if (movie != null) {
            when (viewType) {
                2 -> {
                    onGroupClick?.invoke(movie.genreBean)
                }
                3 -> {
                    onItemClick?.invoke(movie)
                }
            }
        }
    }

    override fun getItemClickListener(): ((View, Movie?, Int, Int) -> Unit)? {
        return clickListener
    }

    override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: Movie?,
        position: Int
    ) {
        val movie = item
        // A position without an item gives type 0, and no branch below handles 0, so that row is
        // left unbound.
        val viewType = getItemViewType(position)
        when (viewType) {
            1 -> {
                val bannerBinding = binding as BannerBinding
                val banner = bannerBinding.banner
                val ref = bannerRef
                // Replaced only when a different Banner view is bound, so rebinding the same view
                // allocates nothing.
                if (ref == null || ref.get() != banner) {
                    bannerRef = WeakReference(banner)
                }
                val adapter = banner.adapter
                // The shared banner adapter is attached once per Banner view; later binds only
                // push new data, which is null when the movie or its subList is null.
                if (adapter != bannerAdapter) {
                    banner.setAdapter(bannerAdapter)
                }
                banner.setDatas(movie?.subList)
                if (banner.getIndicator() == null) {
                    banner.setIndicator(RectangleIndicator(MainApplication.getInstance()))
                }
                if (this.sourceType == 0) {
                    banner.setBannerGalleryEffect(6, 6, 0.91f)
                }
                // Start or stop is chosen on every bind, so after pauseBanner a rebind keeps the
                // banner stopped until autoLoop is set again.
                if (autoLoop) {
                    banner.isAutoLoop(true)
                    banner.start()
                } else {
                    banner.stop()
                    banner.isAutoLoop(false)
                }
            }
            2 -> {
                val textBinding = binding as TextFieldsBinding
                textBinding.setFirstText(UserCenterViewModel.getInstance().profileData.value.c_more)
                textBinding.setSecondText(movie?.title)
                // False only for a non-null movie whose movieId is -100; a null movie, or movieId
                // 5, gives true.
                textBinding.setFlag(!(movie != null && movie.movieId == -100))
            }
            3 -> {
                val movieBinding = binding as MovieItemBinding5
                if (movie != null) {
                    movieBinding.setMovie(movie)
                    // The title view shows the genres string, not the movie's title.
                    movieBinding.titleView.setText(movie.genres)
                }
            }
            4 -> {
                val recyclerBinding = binding as RecyclerOnlyBinding
                val recyclerView = recyclerBinding.recyclerView
                if (recyclerView.layoutManager == null) {
                    // Orientation 0 is horizontal and not reversed; the manager is set only on the
                    // first bind of this view.
                    recyclerView.layoutManager = LinearLayoutManager(null, 0, false)
                }
                val adapter = recyclerView.adapter
                if (adapter != topicAdapter) {
                    recyclerView.setAdapter(topicAdapter)
                }
                topicAdapter.submitList(movie?.subList)
            }
            5 -> {
                val parentBinding = binding as RecyclerBinding2
                // A null or empty hotTextList hides the whole row, so the else branch has to
                // restore visibility on a recycled view.
                if (movie?.hotTextList.isNullOrEmpty()) {
                    parentBinding.root.visibility = View.GONE
                } else {
                    parentBinding.root.visibility = View.VISIBLE
                    val recyclerView = parentBinding.recyclerView
                    if (recyclerView.layoutManager == null) {
                        recyclerView.layoutManager = LinearLayoutManager(null, 0, false)
                    }
                    val adapter = recyclerView.adapter
                    if (adapter != hotTextAdapter) {
                        recyclerView.setAdapter(hotTextAdapter)
                    }
                    hotTextAdapter.submitList(movie?.hotTextList)
                }
            }
            9 -> {
                val modelBinding = binding as ViewModelListBinding
                modelBinding.setViewModel(UserCenterViewModel.getInstance())
                val recyclerView = modelBinding.recyclerView
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(null, 0, false)
                }
                if (recyclerView.adapter != getPreviewAdapter()) {
                    recyclerView.setAdapter(getPreviewAdapter())
                }
                getPreviewAdapter().submitList(movie?.subList)
            }
            10 -> {
                val parentBinding = binding as RecyclerListBinding2
                parentBinding.emptyText.text = movie?.title
                val recyclerView = parentBinding.listView
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(null, 0, false)
                }
                val adapter = recyclerView.adapter
                if (adapter != horizontalAdapter) {
                    recyclerView.setAdapter(horizontalAdapter)
                }
                horizontalAdapter.submitList(movie?.subList)
            }
            12 -> {
                val guidanceBinding = binding as GuidanceBinding
                guidanceBinding.dataView.setData(movie?.title)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItemOrNull(position)
        return item?.viewType ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Types 0, 3 and any unlisted type fall back to item_movie; types 6 and 7 get ad layouts
        // but have no branch in bindItem, so this adapter binds nothing into them.
        val layoutId = when (viewType) {
            1 -> R.layout.item_home_banner
            2 -> R.layout.item_home_group
            4 -> R.layout.item_home_topic_parent
            5 -> R.layout.item_home_hot_text_parent
            6 -> R.layout.item_movie_vertical_ad
            7 -> R.layout.item_movie_horizontal_ad
            9 -> R.layout.item_home_preview_parent
            10 -> R.layout.item_home_horizontal_parent
            12 -> R.layout.item_home_guidance
            else -> R.layout.item_movie
        }
        // The flag is true only for types 2 and 3, the same types clickListener acts on.
        return createViewHolder(parent, layoutId, viewType == 3 || viewType == 2)
    }

    fun getPreviewAdapter(): HomePreviewItem {
        return previewAdapter
    }

    /**
     * Clearing autoLoop first makes a later bind of the banner row stop it too; if the Banner was
     * collected, get() returns null and the calls are skipped.
     */
    fun pauseBanner() {
        autoLoop = false
        val banner = bannerRef?.get()
        banner?.stop()
        val bannerForAutoLoop = bannerRef?.get()
        bannerForAutoLoop?.isAutoLoop(false)
    }
}
