/*
 * Shows a pull-to-refresh list of trailer videos from VideoViewModel, and opens
 * VideoDetailActivity by uri when an item is clicked. onAttach calls loadVideos(true) if the list
 * is empty or null. Pull-to-refresh, including the autoRefresh started in setupViews, calls
 * loadVideos(false). The click listener placed on the view model is cleared in onDestroyView.
 */
package ui

import android.content.Context
import android.os.Bundle
import app.binding.RefreshListBinding
import com.a.R
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.payment.VideoViewModel

class TrailerFragment : BaseBindingFragment<RefreshListBinding, VideoViewModel>(R.layout.fragment_trailer_a, VideoViewModel::class.java) {

    override fun getBindingVariables(): BindingVariables {
        val bindingVariables = BindingVariables(17, this)
        bindingVariables.setVariable(44, viewModel)
        bindingVariables.setVariable(16, UserCenterViewModel.instance)
        return bindingVariables
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.requestHelper.onItemClickListener = { _, item, _ ->
            item?.let {
                VideoDetailActivity.launch(it.uri, requireContext())
            }
        }
        binding?.let {
            // The refresh callback always passes false, whereas the load started from onAttach
            // passes true.
            val refreshListener = OnRefreshListener { viewModel.loadVideos(false) }
            val refreshLayout = it.refreshLayout
            refreshLayout.setOnRefreshListener(refreshListener)
            // autoRefresh runs only while no videos have loaded, null counting as empty.
            if (viewModel.videoList.value.isNullOrEmpty()) {
                refreshLayout.autoRefresh()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.run {
            // orEmpty treats a null value as empty, so a fresh view model starts loading here
            // before any view exists.
            val list = this.videoList.value.orEmpty()
            if (list.isEmpty()) {
                this.loadVideos(true)
            }
        }
    }

    override fun onDestroyView() {
        // The listener captures this fragment through requireContext, so it is removed before the
        // view is destroyed while the view model lives on.
        viewModel.requestHelper.onItemClickListener = null
        super.onDestroyView()
    }

    companion object {
        const val initialState = 0
    }
}
