package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.VideoListBinding
import app.download2.SourceTags
import app.home.MovieDetailViewModel
import app.list.VideoFunAdapter
import com.b.R
import model.Subtitle
import model.AppItem

/**
 * The fullscreen player's option sheet, sliding in from the end edge: speeds ("speed"), clarities
 * ("def"), subtitle tracks ("cc") or the episode list ("dlgEpisodes"), read from the player screen's
 * [MovieDetailViewModel]. A tap on an unchecked option checks it, tells [selectionListener] and
 * closes the sheet; the episode list plays the episode through the view model.
 */
class ListAdapterItem(
    /** The sheet's layout kind (1 = side sheet). */
    val kind: Int,
    @JvmField val type: String,
) : BaseDialog<VideoListBinding>(
    R.layout.dialog_video_fun,
    app.android.ResUtils.dpToPx(280),
    ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.END,
    dimAmount = 0f
) {
    interface SelectionListener {
        fun onSettingSelected(type: String, vodData: Subtitle)
    }

    var selectionListener: SelectionListener? = null

    /** The adapter of the shown list (read by the binding). */
    @JvmField
    val adapter = MutableLiveData<RecyclerView.Adapter<*>>()

    val listViewModel by lazy { createViewModel(MovieDetailViewModel::class.java, mActivity!!) }

    override fun createBindings(): BindingVariables =
        BindingVariables(17, this).apply {
            addBindingVariables(44, listViewModel)
            addBindingVariables(27, LinearLayoutManager(mActivity))
            addBindingVariables(16, UserCenterViewModel.instance)
        }

    override fun getWindowAnimations(): Int = com.norvonor.R.style.RightDialogAnimation

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val model = listViewModel
        if (type == "dlgEpisodes") {
            adapter.value = model.mainEpisodeAdapter
            model.listItems.value = model.episodeList.value
            return
        }
        val options: List<Subtitle> = when (type) {
            SourceTags.sourceTags[0] -> model.speedOptions.value
            SourceTags.sourceTags[1] -> model.qualityOptions.value
            else -> model.subtitleOptions.also { model.itemList.value = model.historyList.filterIsInstance<AppItem>() }
        } ?: emptyList()
        val optionAdapter = VideoFunAdapter(type)
        optionAdapter.clickListener = { _: View, item: Subtitle?, _: Int ->
            if (item != null && !item.checked) {
                options.forEach { it.checked = false }
                item.checked = true
                optionAdapter.notifyDataSetChanged()
                selectionListener?.onSettingSelected(type, item)
            }
            dismiss()
        }
        adapter.value = optionAdapter
        model.listItems.value = options
    }
}
