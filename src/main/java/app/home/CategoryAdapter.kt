package app.home

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.SimpleBindingAdapter
import app.databinding.TitleBinding
import app.databinding.TitleTextBinding
import com.b.R
import model.ChartItem

const val VIEW_TYPE_TITLE = 1
class CategoryAdapter : SimpleBindingAdapter<ChartItem>(
   ChartItem.ITEM_CALLBACK) {
   /**
    * Group index (the matching tab position) to adapter position, filled in by submitList and
    * cleared only when a null or empty list is submitted.
    */
   val categoryPositions = mutableMapOf<Int, Int>() // 存储每个分组项在列表中的位置

   override fun getItemViewType(position: Int): Int {
      return getItem(position).type
   }

   override fun onCreateViewHolder(
      parent: ViewGroup, viewType: Int
   ): RecyclerView.ViewHolder {
      return createViewHolder(
         parent,
         when (viewType) {
            VIEW_TYPE_TITLE -> R.layout.item_category
            else -> R.layout.item_category_group
         },
         showA = viewType == VIEW_TYPE_TITLE
      )
   }

   override fun bindItem(
      holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: ChartItem?,
      position: Int
   ) {
      item?.let { wd ->
         val viewType = getItemViewType(position)
         val name = wd.name
         if (viewType == VIEW_TYPE_TITLE) {
            val tb = binding as? TitleTextBinding
            tb?.titleText?.text = wd.displayName ?: name
         } else {
            val binding = binding as? TitleBinding
            binding?.titleText?.text = name
         }
      }
   }

   // 记录分类位置
   override fun submitList(list: List<ChartItem>?) {
      if (list.isNullOrEmpty()) {
         categoryPositions.clear()
         super.submitList(list)
      } else {
         // Every item advances the counter, so the stored value is the item's index: the second
         // type-2 item, at index 9, maps 1 to 9.
         var tempCount = 0
         var groupCount = 0
         list.map { wd ->
            if (wd.type == 2)
               categoryPositions[groupCount++] = tempCount++
            else tempCount++
         }
         // A new ArrayList is handed over, so later changes to the caller's list do not reach the
         // adapter.
         super.submitList(ArrayList<ChartItem>(list))
      }
   }
}
