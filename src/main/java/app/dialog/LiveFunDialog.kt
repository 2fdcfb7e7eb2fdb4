/*
 * Shows a full-height panel that slides in from the end edge, with no dimming, listing catalog
 * items in a one-column grid backed by the activity's MovieDetailViewModel. Picking an item that
 * is not checked moves the checked mark to it, sets it as the current video and reloads the movie
 * data. Any tap dismisses the panel.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.apkfuns.logutils.LogUtils
import com.b.R
import app.controller.BindingVariables
import app.databinding.RecyclerViewBinding
import app.home.MovieDetailViewModel
import app.list.FunLiveAdapter
import model.CatalogItem
import app.base.BaseDialog

class LiveFunDialog : BaseDialog<RecyclerViewBinding>(
    R.layout.dialog_live_fun,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.END,
    dimAmount = 0f
) {
    private val viewModel by lazy {
        // mActivity must be set before first access, or the !! throws; scoping the model to the
        // activity shares its list and video state with the screen behind.
        this.createViewModel(MovieDetailViewModel::class.java, mActivity!!)
    }

    val adapter by lazy(LiveFunAdapterFactory)

    // Data-binding variable ids
    override fun createBindings(): BindingVariables =
        BindingVariables(43, this)
            .apply {
                addBindingVariables(44, viewModel)
                addBindingVariables(27, GridLayoutManager(mActivity, 1))
            }

    override fun getWindowAnimations(): Int {
        return com.norvonor.R.style.RightDialogAnimation
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The listener is attached only once the view exists, so taps before onViewCreated reach
        // no handler.
        adapter.itemSelectListener = itemSelectListener
    }

    private val itemSelectListener: (View, CatalogItem?, Int) -> Unit = { _, item, pos ->
        if (item?.checked == true) {
            LogUtils.v("Can't choose yourself")
        } else {
            // 去除选中态
            viewModel.commentList.value?.forEach { it.checked = false }
            // 当前项选中
            viewModel.commentList.value?.get(pos)?.checked = true
            viewModel.speedAdapter.notifyDataSetChanged()

            // A null item gives video id 0.
            viewModel.videoId = item?.id ?: 0
            viewModel.showCover.value = true
            viewModel.hasReportedPlay = true
            viewModel.loadMovieData()
        }
        dismiss()
    }

    private object LiveFunAdapterFactory : () -> FunLiveAdapter {
        override fun invoke(): FunLiveAdapter =
            FunLiveAdapter()

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
