/*
 * Bottom-sheet list of video sources for the movie now playing. It reads sourceList from a
 * MovieDetailViewModel built from the host activity. It scrolls to the checked source, and a tap
 * makes the player switch to the tapped position and then closes the dialog. It must be shown from
 * a PlayerActivity, because the tap handler casts mActivity to that type.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.RecyclerBaseBinding
import app.home.MovieDetailViewModel
import app.list.DlgVideoAdapter
import app.ui.PlayerActivity
import com.b.BR
import com.b.R
import model.AppItem

/**
 * Current playing movie CDN source selection
 */
class VideoServerDialog : BaseDialog<RecyclerBaseBinding>(
    R.layout.dialog_video_server,
    -1,
    gravity = Gravity.BOTTOM,
    cancelable = true
) {

    val viewModel by lazy { createViewModel(MovieDetailViewModel::class.java, requireActivity()) }

    val lazyAdapter: DlgVideoAdapter by lazy { DlgVideoAdapter() }

    /**
     * The dialog is dismissed even when the player view is missing and no source was selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val selectListener = { _: View, _: AppItem?, position: Int ->
        ((mActivity as PlayerActivity).binding?.videoPlayer?.let {
            viewModel?.selectSource(it, position)
        })
        dismiss()
    }

    override fun buildLayoutParams(): BindingVariables {
        // Exposes the view model in slot 44 and UserCenterViewModel in slot 16 to the layout.
        return BindingVariables(BR.dialog, this)
            .setVariable(
                44, viewModel
            )
            .setVariable(
                16,
                UserCenterViewModel.instance
            )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        lazyAdapter.clickListener = selectListener
        // Submits the list as it is now; later changes to sourceList do not reach this adapter
        // from here.
        lazyAdapter.submitList(viewModel.sourceList.value)

        // pageNo becomes the index of the last checked item; with checked items at 1 and 3 it ends
        // at 3, and with none checked it keeps its earlier value.
        viewModel?.sourceList?.value?.forEachIndexed { index, appItem ->
            if (appItem.checked)
                viewModel.pageNo = index
        }

        // Scrolling is skipped for a null or empty list; an unset pageNo falls back to the first
        // row.
        if (!viewModel?.sourceList?.value.isNullOrEmpty()) {
            binding?.recyclerView?.smoothScrollToPosition(viewModel?.pageNo ?: 0)
        }

    }
}
