/*
 * A RecyclerView adapter that shows four fixed hot-search sections once hot data exists, each a
 * parent row with a title and a nested, ranked list. onBindViewHolder uses the position to pick
 * one list from TopSearch and a title from the profile strings, then hands that list to the
 * holder's own HotSearchItemAdapter. Clicks on nested items are forwarded as HistoryItem values to
 * the itemClickListener captured when each holder was created, so the listener must be set before
 * holders are made.
 */
package app.search.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.databinding.RecyclerTextBinding
import app.databinding.TwoTextOnlyBinding
import com.b.R
import model.HistoryItem
import model.TopSearch

class PopularSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PopularSearchViewHolder(
        val binding: RecyclerTextBinding,
        itemClickListener: ((HistoryItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built on first access, once per holder; the click callback ignores its first and third
         * arguments and forwards data only when it is a HistoryItem.
         */
        val hotAdapter by lazy { HotSearchItemAdapter().also { it.clickListener = { _, data, _ ->
            (data as? HistoryItem)?.let { itemClickListener?.invoke(it) }
        } } }
    }

    /**
     * Starts from AppConfig.searchHots, so sections can render before setHotData is ever called.
     */
    var hotSearchData: TopSearch? = AppConfig.searchHots

    /** Shows [data] as the hot lists. */
    fun setHotData(data: TopSearch?) {
        hotSearchData = data
        // A full refresh is needed because both the item count and every section's content can
        // change.
        notifyDataSetChanged()
    }
    var itemClickListener: ((HistoryItem) -> Unit)? = null

    /**
     * The count is four whenever data is non-null, even if some lists are empty; null shows
     * nothing.
     */
    override fun getItemCount(): Int = if (hotSearchData == null) 0 else 4
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerTextBinding>(LayoutInflater.from(parent.context), R.layout.item_search_hot_parent, parent, false)
        return PopularSearchViewHolder(binding, itemClickListener)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PopularSearchViewHolder, so this cast holds.
        val holder = holder as PopularSearchViewHolder
        val datas = hotSearchData
        if (datas == null) return
        var title = ""
        var data: List<HistoryItem>? = null
        // Position 0 falls to the else branch, so the display order is other, tv, movies,
        // animation; for example, position 2 binds datas.movies under search_popular_movies.
        when (position) {
            1 -> {
                data = datas.tv
                title = UserCenterViewModel.profileData.value.search_popular_tv ?: ""
            }
            2 -> {
                data = datas.movies
                title = UserCenterViewModel.profileData.value.search_popular_movies ?: ""
            }
            3 -> {
                data = datas.animation
                title = UserCenterViewModel.profileData.value.search_popular_animation ?: ""
            }
            else -> {
                data = datas.other
                title = UserCenterViewModel.profileData.value.search_popular_search ?: ""
            }
        }
        val binding = holder.binding
        binding.emptyText.text = title
        holder.hotAdapter.submitList(data)
        // The adapter is attached only once per holder, so rebinding just resubmits the list
        // instead of resetting the nested RecyclerView.
        if (binding.listView.adapter != holder.hotAdapter) {
            binding.listView.adapter = holder.hotAdapter
        }
    }

    //热搜item
    class HotSearchItemAdapter : BindingListAdapter<HistoryItem, ViewDataBinding>(R.layout.item_search_hot, HistoryItem.DIFF_CALLBACK) {
        /**
         * The first three ranks each get their own color; every later rank shares otherColor.
         */
        val rank1Color = Color.parseColor("#FF2620")
        val rank2Color = Color.parseColor("#EA7250")
        val rank3Color = Color.parseColor("#F1A34E")
        val otherColor = Color.parseColor("#C4C4C6")

        override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: HistoryItem?, position: Int) {
            val binding = binding as TwoTextOnlyBinding
            val data = item as? HistoryItem
            // Ranks are shown 1-based: position 0 displays "1".
            binding.titleText.text = (position + 1).toString()
            binding.descText.text = data?.title
            binding.titleText.setTextColor(when (position) {
                0 -> rank1Color
                1 -> rank2Color
                2 -> rank3Color
                else -> otherColor
            })
        }
    }
}
