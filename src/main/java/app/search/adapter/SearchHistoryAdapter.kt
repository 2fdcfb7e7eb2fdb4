/*
 * Shows each SearchHistory entry's name as one text row in item_search_history, using
 * SearchHistory.ITEM_CALLBACK to compare entries during list updates.
 */
package app.search.adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.SingleTextBaseBinding
import app.payment.SearchHistory
import com.b.R

/**
 * 搜索历史适配器
 */
class SearchHistoryAdapter : BindingListAdapter<SearchHistory, ViewDataBinding>(R.layout.item_search_history, SearchHistory.ITEM_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: SearchHistory?, position: Int) {
        // The layout must produce a SingleTextBaseBinding, otherwise this cast throws.
        val binding = binding as SingleTextBaseBinding
        val data = item as? SearchHistory
        binding.tvText.text = data?.name
    }

}
