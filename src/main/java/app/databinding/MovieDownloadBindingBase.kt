package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.home.EpisodeItemAdapter
import app.home.LabelViewModel
import app.payment2.VideoDetailActivity

/**
 * Base of a downloaded season's episode screen (activity_d_tv, [MovieDownloadBinding]): title bar,
 * episode list, the edit / cancel / select-all / delete controls and the storage text. Variables:
 * 44 labelModel, 3 episodeAdapter, 17 activity, 16 userModel.
 */
abstract class MovieDownloadBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val seasonLayout: ConstraintLayout,
    @JvmField val backButton: ImageView,
    @JvmField val deleteLayout: LinearLayout,
    @JvmField val episodeList: RecyclerView,
    @JvmField val cancelButton: TextView,
    @JvmField val deleteButton: TextView,
    @JvmField val editButton: TextView,
    @JvmField val contentTextView: TextView,
    @JvmField val selectAllButton: TextView,
    @JvmField val selectHintText: TextView,
    @JvmField val divider: View,
) : ViewDataBinding(bindingComponent, root, 7) {
    @JvmField
    @Bindable
    var labelModel: LabelViewModel? = null

    @JvmField
    @Bindable
    var episodeAdapter: EpisodeItemAdapter? = null

    @JvmField
    @Bindable
    var activity: VideoDetailActivity? = null

    @JvmField
    @Bindable
    var userModel: UserCenterViewModel? = null

    /** The episode list, as the screen names it. */
    val recyclerView: RecyclerView get() = episodeList

    /** The bound episode adapter, as the screen names it. */
    val videoAdapter: EpisodeItemAdapter? get() = episodeAdapter

    /** The title text (the select hint while editing). */
    val titleView: TextView get() = selectHintText
}
