/*
 * Paging adapter that binds ShowDetails into item_video_reminder and offers a combined adapter
 * with a loading footer.
 */
package app.list

import app.adapter.BindingViewHolder
import app.adapter.LayoutBindingPagingAdapter
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.DataBindingBase
import app.home.LoadingStateAdapter
import model.ShowDetails

class ReminderAdapter : LayoutBindingPagingAdapter<ShowDetails, ViewDataBinding>(R.layout.item_video_reminder, ShowDetails.DIFF_CALLBACK) {
    /**
     * Created on first access and then reused. The footer's retry goes through RetryAction back to
     * this adapter's retry, so a failed page load is requested again.
     */
    val footerLoader by lazy {
        withLoadStateFooter(LoadingStateAdapter(RetryAction(this)))
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: ShowDetails?, position: Int) {
        val itemBinding = binding as DataBindingBase
        val details = item as ShowDetails?
        if (details != null) {
            itemBinding.setData(details)
        }
    }
}
