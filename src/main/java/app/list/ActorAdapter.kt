/*
 * Renders AvatarInfo entries with the item_actor layout, using AvatarInfo.DIFF_CALLBACK to diff
 * list updates and passing each non-null item to the generated binding.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.AvatarBinding2
import model.AvatarInfo

class ActorAdapter : BindingListAdapter<AvatarInfo, ViewDataBinding>(R.layout.item_actor, AvatarInfo.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: AvatarInfo?, position: Int) {
        // Throws ClassCastException if the binding for item_actor is not AvatarBinding2.
        val itemBinding = binding as AvatarBinding2
        val avatar = item as AvatarInfo?
        if (avatar != null) {
            itemBinding.setItem(avatar)
        }
    }
}
