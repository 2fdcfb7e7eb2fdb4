/*
 * Displays finished downloads through an adapter held by the download view model and drives its
 * selection mode from an activity-scoped label view model. setupViews registers observers that
 * switch the adapter in and out of selection mode, rebuild the delete and select-all labels from
 * the selected count, and turn the select-all flag into a count. A click either toggles an item's
 * selection or opens it, and onDestroyView unhooks the adapter and handler.
 */
package app.screen.state

import android.os.Bundle
import android.view.View
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.databinding.ListScreenBinding
import app.home.DownloadViewModel
import app.home.LabelViewModel
import app.home.list.DownloadItem
import app.config2.formatSafely
import app.config2.UserCenterViewModel
import app.payment2.VideoDetailActivity
import app.ui.PlayerActivity
import com.b.R

class DownloadFinishFragment : BaseBindingFragment<ListScreenBinding, LabelViewModel>(R.layout.fragment_download_finish, LabelViewModel::class.java) {
    /**
     * Both view models are created lazily against the activity, so the fragment must be attached
     * at first use; hostActivity!! throws if it is null.
     */
    private val shared by lazy { createViewModel(LabelViewModel::class.java, requireActivity()) }
    private val host by lazy { createViewModel(DownloadViewModel::class.java, hostActivity!!) }

    /** The download screen's view model, as the list binding reads it. */
    val adapterHolder: DownloadViewModel get() = host

    /** The activity-wide selection state, as the list binding reads it. */
    val sharedViewModel: LabelViewModel get() = shared

    override fun getBindingVariables(): BindingVariables? {
        return BindingVariables(17, this).apply { setVariable(44, shared) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        shared.isLoading.observe(this) {
            // Only a real change triggers the full refresh, since every row redraws its selection
            // controls.
            if (it != host.adapter.showSelection) {
                host.adapter.showSelection = it
                host.adapter.notifyDataSetChanged()
            }
        }
        host.adapter.itemClickHandler = clickListener
        // With three tasks, a count of 3 shows the counted delete label and deselect-all, 2 shows
        // select-all, and 0 the plain delete label; a null task list never matches, so select-all
        // shows.
        shared.pendingCount.observe(this) {
            if (it > 0) {
                shared.deleteLabel.value = UserCenterViewModel.instance.profileData.value.c_delete_count.formatSafely(it)
            } else {
                shared.deleteLabel.value = UserCenterViewModel.instance.profileData.value.c_delete
            }
            if (it > 0) {
                if (it == host.tasks.value?.size) {
                    shared.selectAllLabelTwo.value = UserCenterViewModel.instance.profileData.value.c_deselect_all
                } else {
                    shared.selectAllLabelTwo.value = UserCenterViewModel.instance.profileData.value.c_select_all
                }
            } else {
                shared.selectAllLabelTwo.value = UserCenterViewModel.instance.profileData.value.c_select_all
            }
        }
        // True sets the count to the task count and false to zero; the items' own selected flags
        // are not changed here.
        shared.allSelected.observe(this) {
            if (it) {
                shared.pendingCount.value = host.tasks.value?.size
            } else {
                shared.pendingCount.value = 0
            }
        }
    }

    private val clickListener: (View, DownloadItem?, Int) -> Unit = { cb, item, position ->
        if (item != null) {
            // In selection mode a tap flips the flag on the list entry at position and moves the
            // count by one, redrawing only that row.
            if (host.adapter.showSelection) {
                if (item.selected) {
                    host.tasks.value!![position].selected = false
                    shared.pendingCount.value = shared.pendingCount.value!! - 1
                } else {
                    host.tasks.value!![position].selected = true
                    shared.pendingCount.value = shared.pendingCount.value!! + 1
                }
                host.adapter.notifyItemChanged(position)
            } else {
                // Items with detail open the detail screen; others play directly, flagged as
                // coming from downloads.
                if (item.hasDetail) {
                    VideoDetailActivity.start(requireContext(), item.videoId, item.name, item.season)
                } else {
                    PlayerActivity.start(requireActivity(), item.videoId, isFromDown = true)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter lives in the activity-scoped view model, so it is unhooked to stop it
        // holding the destroyed view and this fragment's listener.
        binding?.listView?.adapter = null
        host.adapter.itemClickHandler = null
        super.onDestroyView()
    }
}
