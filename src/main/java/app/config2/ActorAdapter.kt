package app.config2

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.binding.TitleCoverBinding
import com.a.R
import model.AvatarInfo

/**
 * The actors of the A detail screen (item_actor_a); a click goes to [clickListener].
 */
class ActorAdapter : BindingListAdapter<AvatarInfo, TitleCoverBinding>(R.layout.item_actor_a, AvatarInfo.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<TitleCoverBinding>, binding: TitleCoverBinding, item: AvatarInfo?, position: Int) {
        item?.let { binding.setItem(it) }
    }
}
