/*
 * Banner carousel adapter for Movie items that picks one of two card layouts per item.
 * getItemViewType returns each item's viewType, onCreateHolder inflates the ad card for type 8 and
 * the normal card for any other type, and onBindView fills whichever holder it gets. The index
 * given to the adapter sets the card corner radius and is passed on to the ad card's banner view,
 * and normal cards send clicks to a NestedClickListener built with this adapter.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NestedClickListener
import app.android.dpToPx
import app.binding3.ImageLoaderHolder
import app.databinding.CardBinding
import app.databinding.CardItemBinding3
import app.main.MainApplication
import com.b.R
import com.youth.banner.adapter.BannerAdapter
import model.Movie

class HomeBannerAdapter(val index: Int, val onItemClick: (Movie) -> Unit) : BannerAdapter<Movie, RecyclerView.ViewHolder>(null) {
    /**
     * Corner radius of 4 dp in pixels, worked out once when the adapter is built.
     */
    val cornerRadius: Float = 4.dpToPx().toFloat()

    override fun getItemViewType(position: Int): Int {
        val item: Movie = getRealData(position)
        return item.viewType
    }

    override fun onBindView(viewHolder: RecyclerView.ViewHolder?, item: Movie?, position: Int, size: Int) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        item?.let {
            when (viewHolder) {
                is BannerViewHolder -> {
                    viewHolder.binding.apply {
                        // Only the carousel with index 0 gets rounded cards; with index 1, for
                        // example, the radius is 0f and the corners are square.
                        cardView.radius = if (index == 0) cornerRadius else 0f
                        ImageLoaderHolder.loadImage(imageView, it.coverUrl, null, com.key.R.drawable.img_default_movie, true)
                        titleView.text = it.title
                        // A new listener is set on every bind, so a click carries the movie that
                        // this recycled holder shows now.
                        root.setOnClickListener(NestedClickListener(this@HomeBannerAdapter, it, 1))
                    }
                }
                is AdViewHolder -> {
                    viewHolder.binding.apply {
                        banner.index = index
                        cardView.radius = if (index == 0) cornerRadius else 0f
                    }
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // view type 8 marks an ad slot
        return if (viewType == 8) {
            val binding = DataBindingUtil.inflate<CardBinding>(
                LayoutInflater.from(parent?.context ?: MainApplication.getInstance()),
                R.layout.item_banner_ad,
                parent,
                false
            )
            AdViewHolder(binding,index)
        } else {
            val binding = DataBindingUtil.inflate<CardItemBinding3>(
                LayoutInflater.from(parent?.context ?: MainApplication.getInstance()),
                R.layout.item_banner,
                parent,
                false

            )
            BannerViewHolder(binding)
        }
    }

    class BannerViewHolder(val binding: CardItemBinding3) : RecyclerView.ViewHolder(binding.root)

    class AdViewHolder(val binding: CardBinding,n: Int) : RecyclerView.ViewHolder(binding.root){
        init {
            // The banner gets the adapter's index at creation, and onBindView sets it again on
            // every bind.
            binding.banner.index=n
        }
    }
}
