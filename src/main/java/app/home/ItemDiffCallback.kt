/*
 * DiffUtil callback for Pair rows that treats every old and new pair as the same item. Whether a
 * row changed is decided only by comparing the two pairs with equals.
 */
package app.home

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Pair<*, *>>() {
    override fun areItemsTheSame(
        oldItem: Pair<*, *>,
        newItem: Pair<*, *>
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: Pair<*, *>,
        newItem: Pair<*, *>
    ): Boolean {
        return oldItem == newItem
    }
}
