/*
 * Shows the download queue through the download view model's list adapter, using activity-scoped
 * selection wiring for the delete and select-all labels. It also runs a re-download flow: a
 * taskUpdate value asking for confirmation opens a dialog, and after confirming, the task restarts
 * following a short wait, either directly or through the isRunning observer. Every start goes
 * through startDownloadIfReady, which applies status checks, a started flag and a 500 ms click
 * window before handing the item to M3U8Downloader.
 */
package app.screen.state

import android.os.Bundle
import android.view.View
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.databinding.ListScreenBinding2
import app.home.DownloadViewModel
import app.home.LabelViewModel
import app.home.list.DownloadItem
import app.android.launchInStartedScope
import app.binding3.ToastUtils
import app.config2.formatSafely
import app.config2.UserCenterViewModel
import app.dialogs.ConfirmDialog
import com.b.R
import com.common.m3u8.M3U8Downloader
import kotlinx.coroutines.delay

class DownloadListFragment : BaseBindingFragment<ListScreenBinding2, LabelViewModel>(R.layout.fragment_download_list, LabelViewModel::class.java) {
    /**
     * Lazily created against the activity, so first use needs the fragment attached;
     * hostActivity!! throws if it is null.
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
            if (it != host.listAdapter.selectionMode) {
                host.listAdapter.selectionMode = it
                host.listAdapter.notifyDataSetChanged()
            }
        }
        host.listAdapter.itemClickHandler = clickListener
        // For example, 4 of 4 selected shows the counted delete label and deselect-all; 0 shows
        // the plain labels.
        shared.selectedCount.observe(this) {
            if (it > 0) {
                shared.selectLabel.value = UserCenterViewModel.instance.profileData.value.c_delete_count.formatSafely(it)
            } else {
                shared.selectLabel.value = UserCenterViewModel.instance.profileData.value.c_delete
            }
            if (it > 0) {
                if (it == host.taskList.value?.size) {
                    shared.selectAllLabel.value = UserCenterViewModel.instance.profileData.value.c_deselect_all
                } else {
                    shared.selectAllLabel.value = UserCenterViewModel.instance.profileData.value.c_select_all
                }
            } else {
                shared.selectAllLabel.value = UserCenterViewModel.instance.profileData.value.c_select_all
            }
        }
        // True sets the count to the list size and false clears it; items' own flags stay
        // unchanged.
        shared.isRefreshing.observe(this) {
            if (it) {
                shared.selectedCount.value = host.taskList.value?.size
            } else {
                shared.selectedCount.value = 0
            }
        }
        // The triple is (needs confirm, item, position). After confirming, a 1.5 s delay follows.
        // Then either the item at that position restarts while a download is running, or the item
        // is reset to status 1 with an empty error and started again.
        host.taskUpdate.observe(this) {
            val item = it.second
            if (it.first) {
                if (item != null) {
                    // Blocks the isRunning observer until the wait below has passed.
                    redownloadEnabled = false
                    val position = it.third
                    ConfirmDialog(
                        UserCenterViewModel.instance.profileData.value.video_redownload_dialog_title,
                        UserCenterViewModel.instance.profileData.value.video_redownload_dialog_content,
                        confirmText = UserCenterViewModel.instance.profileData.value.video_redownload_dialog_btn_redownload,
                        onConfirm = {
                            ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.c_loading)
                            launchInStartedScope {
                                delay(1500)
                                redownloadEnabled = true
                                // While a download runs, isRunning is cleared and the entry at the
                                // saved position is started, not the triple's item.
                                if (host.isRunning.value == true) {
                                    host.isRunning.value = false
                                    host.taskList.value?.run {
                                        get(position)?.let { startDownloadIfReady(it) }
                                    }
                                    // Resetting to (false, null, -1) leaves nothing for either
                                    // observer to act on, so the dialog does not reopen.
                                    host.taskUpdate.value = Triple(false, null, -1)
                                } else {
                                    // Clearing the started flag lets startDownloadIfReady pass its
                                    // once-only check for status 1.
                                    item.status = 1
                                    item.downloadStarted = false
                                    host.updateTaskError(item, 0, "")
                                    startDownloadIfReady(item)
                                    host.taskUpdate.value = Triple(false, null, -1)
                                }
                            }
                        }
                    ).show(requireActivity())
                }
            }
        }
        // Once re-download is enabled, a running signal restarts the item still waiting in
        // taskUpdate, provided the list has a non-null entry at its saved position.
        host.isRunning.observe(this) {
            if (redownloadEnabled && it) {
                if (host.taskUpdate.value?.first == true) {
                    host.taskUpdate.value?.second?.let { item ->
                        host.taskList.value?.let { list ->
                            if (list[host.taskUpdate.value?.third ?: 0] != null) {
                                startDownloadIfReady(item)
                            }
                        }
                    }
                }
            }
        }
    }

    private var lastClickTime: Long = 0L
    /**
     * Starts false and is reset when a dialog opens, so the isRunning observer acts only after a
     * confirmed wait.
     */
    private var redownloadEnabled: Boolean = false

    private fun startDownloadIfReady(item: DownloadItem) {
        // Items with status 7 never start and do not update the click time.
        if (item.status == 7) return
        val current = System.currentTimeMillis()
        // Ignore clicks within 500 ms of the previous one
        if (current - lastClickTime > 500) {
            // Statuses -1 and 1 start only while downloadStarted is false; other statuses go to
            // the downloader on every accepted call. Example: status 1, not started, previous call
            // 600 ms ago, so the flag is set and the download begins.
            if (item.status == -1 || item.status == 1) {
                if (!item.downloadStarted) {
                    item.downloadStarted = true
                    M3U8Downloader.getInstance().download(item)
                }
            } else {
                item.downloadStarted = true
                M3U8Downloader.getInstance().download(item)
            }
        }
        // Set on accepted and ignored calls alike, so calls under 500 ms apart keep each other
        // out.
        lastClickTime = System.currentTimeMillis()
    }

    private val clickListener: (View, DownloadItem?, Int) -> Unit = { cb, item, position ->
        if (item != null) {
            // A tap in selection mode flips the list entry's flag and moves the count by one.
            if (host.listAdapter.selectionMode) {
                if (item.selected) {
                    host.taskList.value!![position].selected = false
                    shared.selectedCount.value = shared.selectedCount.value!! - 1
                } else {
                    host.taskList.value!![position].selected = true
                    shared.selectedCount.value = shared.selectedCount.value!! + 1
                }
                // The list was changed in place, so it is resubmitted and every row redrawn.
                host.listAdapter.submitList(host.taskList.value)
                host.listAdapter.notifyDataSetChanged()
            } else {
                startDownloadIfReady(item)
            }
        }
    }

    override fun onDestroyView() {
        // Unhooks the adapter held by the activity-scoped view model from the destroyed view and
        // this fragment.
        binding?.recyclerView?.adapter = null
        host.listAdapter.itemClickHandler = null
        super.onDestroyView()
    }
}
