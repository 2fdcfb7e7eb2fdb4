/*
 * Shows each Movie as a topic row with a title and up to three sub-items, cycling through four
 * cover drawables by position. Click listeners are set once per view holder in onCreateViewHolder,
 * with a debounce interval of 500. The title goes to ItemClickListener2, which passes the row's
 * genreBean to onTopicClick. The first and third sub-items go through onSubItemClick, and the
 * second through AdapterClickListener.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import app.adapter.AdapterClickListener
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.android.setDebounceClick
import app.config2.UserCenterViewModel
import app.databinding.ThreeItemBaseBinding
import com.b.R
import model.Movie

class TopicAdapter(
    val onTopicClick: NotifyItemLambda
) :
    BindingListAdapter<Movie, ThreeItemBaseBinding>(
        R.layout.item_home_topic,
        Movie.DIFF_CALLBACK
    ) {

    override fun bindItem(
        holder: BindingViewHolder<ThreeItemBaseBinding>,
        binding: ThreeItemBaseBinding,
        item: Movie?,
        position: Int
    ) {
        // Position 5 picks cover index 1. The array always has four entries, so the modulo never
        // divides by zero.
        binding.setCount(coverImages[position % coverImages.size])
        binding.setTitle(item?.title)
        binding.setViewModel(UserCenterViewModel.instance)
        // runCatching yields null when subList is null or too short, so a row with fewer than
        // three sub-items binds null to the spare slots.
        binding.setFirstItem(runCatching { item?.subList?.get(0) }.getOrNull())
        binding.setSecondItem(runCatching { item?.subList?.get(1) }.getOrNull())
        binding.setThirdItem(runCatching { item?.subList?.get(2) }.getOrNull())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ThreeItemBaseBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // The listeners capture the holder and read its position only at click time, so they stay
        // correct when the holder is rebound to other rows.
        viewHolder.binding.titleText.setDebounceClick(500, listener = ItemClickListener2(0,viewHolder,this))
        viewHolder.binding.firstItemBinding.root.setDebounceClick(500, listener = { view -> onSubItemClick(view, viewHolder, 0) })
        viewHolder.binding.secondItemBinding.root.setDebounceClick(500, listener = AdapterClickListener(viewHolder,this))
        viewHolder.binding.thirdItemBinding.root.setDebounceClick(500, listener = { view -> onSubItemClick(view, viewHolder, 2) })
        return viewHolder
    }

    /**
     * Sends the row's sub-item [index] to [clickListener]; a short or missing list sends nothing.
     */
    private fun onSubItemClick(view: View, holder: BindingViewHolder<ThreeItemBaseBinding>, index: Int) {
        val position = holder.bindingAdapterPosition
        // Any exception that getItem throws for this position is also caught, and the click is
        // dropped.
        val item = runCatching { getItem(position).subList?.get(index) }.getOrNull() ?: return
        clickListener?.invoke(view, item, position)
    }

    /**
     * Cover drawables that bindItem uses in turn; the array size is the modulus there.
     */
    val coverImages = arrayOf(
        com.key.R.drawable.img_home_topic_cover_1,
        com.key.R.drawable.img_home_topic_cover_2,
        com.key.R.drawable.img_home_topic_cover_3,
        com.key.R.drawable.img_home_topic_cover_4
    )
}
