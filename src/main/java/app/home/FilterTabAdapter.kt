/*
 * Shows filter tabs from one list that mixes Pairs, ChartItems and Countries, all in
 * item_filter_tab, and each row reports the constructor's itemType as its view type. The row at
 * selectedPosition binds enabled and the others disabled; updateSelection moves that mark by
 * rebinding only two rows.
 */
package app.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.SimpleBindingAdapter
import app.databinding.ToggleBaseBinding
import com.b.R
import model.Country
import model.ChartItem

class FilterTabAdapter(@JvmField val itemType: Int) :
   SimpleBindingAdapter<Any>(DIFF_CALLBACK) {
   // 维护当前选中位置
   @JvmField
   var selectedPosition = 0

   override fun getItemViewType(position: Int): Int {
      return itemType
   }

   override fun bindItem(
      holder: BindingViewHolder<ViewDataBinding>,
      binding: ViewDataBinding,
      item: Any?,
      position: Int
   ) {
      if (item == null)
         return

      val tb = binding as? ToggleBaseBinding

      tb?.apply {
         setEnabled(position == selectedPosition)
         // A Pair shows its first value and a ChartItem prefers displayName over name; an item of
         // any other type leaves the label as it was.
         when (item) {
            is Pair<*, *> -> tvLabel.text = item.first.toString()
            is ChartItem ->
               (item.displayName?: item.name)
                  .also { tvLabel.text = it }
            is Country ->
               item.name.also { tvLabel.text = it }
         }
      }
   }

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): RecyclerView.ViewHolder =
      createViewHolder(parent, R.layout.item_filter_tab, showA = true)

   // 更新选中位置
   fun updateSelection(position: Int) {
      // Selecting the current row again does nothing; moving from 2 to 5 rebinds rows 2 and 5
      // only.
      if (position != selectedPosition) {
         val oldPosition = selectedPosition
         selectedPosition = position

         // 通知旧项更新状态
         notifyItemChanged(oldPosition)
         // 通知新项更新状态
         notifyItemChanged(selectedPosition)
      }
   }

   companion object {
      @JvmField
      val DIFF_CALLBACK = DiffCallback()
   }

   class DiffCallback : DiffUtil.ItemCallback<Any>() {
      /**
       * ChartItems match by id, Countries by code and Pairs by their first value alone; items of
       * different kinds never match.
       */
      override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
         return when {
            oldItem is Pair<*, *> && newItem is Pair<*, *> ->
               oldItem.first == newItem.first

            oldItem is ChartItem && newItem is ChartItem ->
               oldItem.id == newItem.id

            oldItem is Country && newItem is Country ->
               oldItem.code == newItem.code

            else -> false
         }
      }

      /**
       * Countries compare with equals. ChartItems count as unchanged when id and name agree, so a
       * change in displayName alone does not rebind the row.
       */
      @SuppressLint("DiffUtilEquals")
      override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
         return when {
            oldItem is Pair<*, *> && newItem is Pair<*, *> ->
               oldItem.first == newItem.first &&
                  oldItem.second == newItem.second

            oldItem is ChartItem && newItem is ChartItem ->
               oldItem.id == newItem.id && oldItem.name == newItem.name

            oldItem is Country && newItem is Country ->
               oldItem == newItem

            else -> false
         }
      }
   }
}
