/*
 * Lists AppItem options in the item_dlg_video layout, showing each item's checked state as the
 * enabled flag and a display label derived from its title.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.BooleanStringBinding
import model.AppItem

class DlgVideoAdapter : BindingListAdapter<AppItem, ViewDataBinding>(R.layout.item_dlg_video, AppItem.ITEM_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: AppItem?, position: Int) {
        val itemBinding = binding as BooleanStringBinding
        val appItem = item as AppItem?
        if (appItem != null) {
            itemBinding.setEnabledFlag(appItem.checked)
            // Spaces are removed before a case-insensitive search, so "PT-BR" and "pt - Br" both
            // show "Português(BR) - AI". pt-Br is tested before zh-CN, and other titles pass
            // through unchanged.
            itemBinding.setMessage(
                if (appItem.title.replace(" ", "").contains("pt-Br", true)) "Português(BR) - AI"
                else if (appItem.title.replace(" ", "").contains("zh-CN", true)) "Chinese - AI"
                else appItem.title
            )
        }
    }
}
