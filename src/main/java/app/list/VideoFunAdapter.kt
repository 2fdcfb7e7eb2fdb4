/*
 * Lists Subtitle entries in item_video_fun, setting visibility and label from each entry and
 * choosing an icon or a badge according to the source tag given at construction.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.SettingsBinding3
import app.download2.SourceTags
import model.Subtitle

class VideoFunAdapter(type: String) : BindingListAdapter<Subtitle, ViewDataBinding>(
    if (type == SourceTags.sourceTags[6]) R.layout.item_video_fun else R.layout.item_video_fun,
    Subtitle.DIFF_CALLBACK
) {
    /**
     * Keeps the constructor type for bindItem, which compares it against SourceTags.sourceTags on
     * every bind.
     */
    private val typeValue: String by lazy { type }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Subtitle?, position: Int) {
        val itemBinding = binding as SettingsBinding3
        val subtitle = item as Subtitle?
        if (subtitle != null) {
            itemBinding.setShowSubtitle(subtitle.showSubtitle)
            itemBinding.setLabel(subtitle.label)
            val value = typeValue
            val tags = SourceTags.sourceTags
            // sourceTags[6] shows the icon and leaves the badge flag as it was. Any other type
            // sets the badge, which is true only for sourceTags[3].
            if (value == tags[6]) {
                itemBinding.setShowIcon(true)
            } else {
                itemBinding.setShowBadge(if (value == tags[3]) true else false)
            }
        }
    }
}
