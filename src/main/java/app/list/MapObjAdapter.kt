/*
 * Lists AppItem choices in item_video_mapobj, showing the checked state as enabled and a title in
 * which two language codes are replaced by fixed labels. It mirrors DlgVideoAdapter but uses a
 * different binding.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.BaseDialogBinding
import model.AppItem

class MapObjAdapter : BindingListAdapter<AppItem, ViewDataBinding>(R.layout.item_video_mapobj, AppItem.ITEM_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: AppItem?, position: Int) {
        val itemBinding = binding as BaseDialogBinding
        val appItem = item as AppItem?
        if (appItem != null) {
            itemBinding.setEnabled(appItem.checked)
            // The match ignores spaces and case, so "zh - cn" shows "Chinese - AI". A title
            // containing both codes gets the pt-Br label.
            itemBinding.setTitle(
                if (appItem.title.replace(" ", "").contains("pt-Br", true)) "Português(BR) - AI"
                else if (appItem.title.replace(" ", "").contains("zh-CN", true)) "Chinese - AI"
                else appItem.title
            )
        }
    }
}
