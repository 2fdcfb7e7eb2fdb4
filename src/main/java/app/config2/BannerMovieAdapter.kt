package app.config2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.BindingViewHolder
import app.binding.LinearItemBinding
import com.a.R
import com.youth.banner.adapter.BannerAdapter
import model.Movie

/**
 * The A home carousel (item_banner_a pages); a tapped page goes to [onItemSelectedListener].
 */
class BannerMovieAdapter : BannerAdapter<Movie, BindingViewHolder<LinearItemBinding>>(ArrayList()) {

    var onItemSelectedListener: ((Movie?) -> Unit)? = null

    init {
        setOnBannerListener { data, _ -> onItemSelectedListener?.invoke(data) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LinearItemBinding> {
        val binding = DataBindingUtil.inflate<LinearItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_banner_a, parent, false
        )
        // The carousel's pages must fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BindingViewHolder(binding)
    }

    override fun onBindView(holder: BindingViewHolder<LinearItemBinding>, data: Movie?, position: Int, size: Int) {
        data?.let { holder.binding.setItem(it) }
        holder.binding.executePendingBindings()
    }
}
