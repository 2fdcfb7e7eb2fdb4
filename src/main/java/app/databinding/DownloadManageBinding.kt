/*
 * Binds a download-management list screen to a LabelViewModel and a DownloadFinishFragment, and
 * handles its select-all and delete taps. LiveData changes reach onFieldChange, which ORs one bit
 * per source into mDirtyFlags. setVariable adds a bit per variable and invalidateAll adds the
 * full-rebind bit 0x200, and both then request a rebind. executeBindings takes and clears the mask
 * under the lock, re-reads and re-registers only the LiveData whose bit groups are set, and pushes
 * the values into the views. Taps from the two ClickListener instances come back through onClick
 * with source id 1 or 2, which change the task list, the database, the files and the shared view
 * model's counters.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BindingAdapters
import callback.ClickListener
import com.b.R
import com.common.database.AppDatabase
import app.main.MainApplication
import app.main.PagingRecyclerView
import app.screen.state.DownloadFinishFragment
import app.home.DownloadListItem
import app.home.LabelViewModel
import java.io.File
import app.util.FileUtils

/**
 * The bindings array comes from mapBindings. Indexes 2 to 6 and 10 become ListScreenBinding's
 * named views, while indexes 0, 1 and 7 to 9 are read by index in init.
 */
class DownloadManageBinding private constructor(c: DataBindingComponent?, root: View, bindings: Array<Any?>) : ListScreenBinding(c, root, bindings[3] as ConstraintLayout, bindings[5] as LinearLayout, bindings[2] as RecyclerView, bindings[6] as TextView, bindings[4] as TextView, bindings[10] as View), ClickListener.ClickHandler {
    // Bit mask of bindings that still have to be re-evaluated; 0x200 marks a full rebind.
    var mDirtyFlags: Long = -1L
    /**
     * The PagingRecyclerView at index 1; executeBindings sets its isNoData when the task list is
     * null or empty.
     */
    val emptyView: PagingRecyclerView
    /**
     * Carries source id 1 and is attached to subtitleText, so a tap there toggles select-all in
     * onClick.
     */
    val mCallback33: ClickListener
    /**
     * Carries source id 2 and is attached to buttonBar; a tap deletes the selected downloads in
     * onClick.
     */
    val mCallback34: ClickListener

    /**
     * mapBindings fills an 11-slot array, placing tagged views by their tags and untagged ones by
     * sViewsWithIds.
     */
    constructor(root: View, dataBindingComponent: DataBindingComponent?) : this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, sViewsWithIds) as Array<Any?>)

    /**
     * The tags are cleared once mapping is done, and invalidateAll at the end makes the first
     * executeBindings run with 0x200, so every view and both listeners are written.
     */
    init {
        val clTitle = bindings[7] as ConstraintLayout
        val imageView4 = bindings[8] as ImageView
        val textView5 = bindings[9] as TextView
        this.rootLayout.setTag(null)
        this.buttonBar.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        emptyView = bindings[1] as PagingRecyclerView
        emptyView.setTag(null)
        this.listView.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback33 = ClickListener(this, 1)
        mCallback34 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Sets only the full-rebind bit 0x200. Each group mask tested in executeBindings contains it,
     * apart from the local 0x400 check, so the next pass re-reads every source.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Any set bit, whether from a LiveData change, setVariable or invalidateAll, means
     * executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings. Ids 0 and 4
     * both watch the same adapterHolder.tasks LiveData, so one change there sets both 0x1 (list
     * data) and 0x10 (empty state). Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemModelTasks(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelSelectAllLabelTwo(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelPendingCount(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelDeleteLabel(`object` as MutableLiveData<*>?, fieldId)
            4 -> return onChangeItemModelTasksEmpty(`object` as MutableLiveData<*>?, fieldId)
            5 -> return onChangeViewModelIsLoading(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    // fieldId 0 stands for a change of the whole observed value
    private fun onChangeItemModelTasks(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Returning true asks for a rebind; any other field id leaves the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 feeds the subtitle text group (mask 0x242).
     */
    private fun onChangeViewModelSelectAllLabelTwo(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 feeds the pending-count group (0x244), which toggles titleText's selected state.
     */
    private fun onChangeViewModelPendingCount(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 feeds the title text group (0x248).
     */
    private fun onChangeViewModelDeleteLabel(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 drives only the empty-state check (0x310), for the same LiveData that is registered
     * as id 0.
     */
    private fun onChangeItemModelTasksEmpty(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 feeds the loading group (0x260), which controls rootLayout's visibility.
     */
    private fun onChangeViewModelIsLoading(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Id 44 stores the view model under bit 0x40 and id 17 stores the fragment under 0x100. Id 27
     * is accepted but only cast, so a LayoutManager passed here changes nothing. Any other id
     * returns false, and a value of the wrong type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            this.viewModel = value as LabelViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (27 == variableId) {
            value as RecyclerView.LayoutManager?
        } else if (17 == variableId) {
            this.itemModel = value as DownloadFinishFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The mask is copied and zeroed inside the lock, so a change arriving during this pass sets
     * fresh bits for the next pass. Locals start at null or false, but every view write is guarded
     * by the same mask as its read, so an unflagged group leaves its view untouched.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val itemModel = this.itemModel
        var currentTasks: List<*>? = null
        var subtitleTextStr: String? = null
        var hasPendingCount = false
        var titleTextStr: String? = null
        var requiredRefresh = false
        // 0x26e is the union of the viewModel-derived groups. Setting viewModel (0x40) or a full
        // rebind re-reads all four LiveData, while a pendingCount change (0x4) alone re-reads only
        // that one.
        if (dirtyFlags and 0x26eL != 0L) {
            if (dirtyFlags and 0x242L != 0L) {
                // read viewModel.selectAllLabelTwo
                val selectAllLabel = viewModel?.selectAllLabelTwo
                updateLiveDataRegistration(1, selectAllLabel)
                subtitleTextStr = selectAllLabel?.value as String?
            }
            if (dirtyFlags and 0x244L != 0L) {
                // read viewModel.pendingCount
                val pendingCount = viewModel?.pendingCount
                updateLiveDataRegistration(2, pendingCount)
                // safeUnbox turns a null count into 0, so a missing value reads as nothing
                // pending; a count of 3 gives true.
                hasPendingCount = ViewDataBinding.safeUnbox(pendingCount?.value as Int?) > 0
            }
            if (dirtyFlags and 0x248L != 0L) {
                // read viewModel.deleteLabel
                val deleteLabel = viewModel?.deleteLabel
                updateLiveDataRegistration(3, deleteLabel)
                titleTextStr = deleteLabel?.value as String?
            }
            if (dirtyFlags and 0x260L != 0L) {
                // read viewModel.isLoading
                val isLoading = viewModel?.isLoading
                updateLiveDataRegistration(5, isLoading)
                // A null isLoading unboxes to false.
                requiredRefresh = ViewDataBinding.safeUnbox(isLoading?.value as Boolean?)
            }
        }
        var dataList: List<*>? = null
        var adapter: DownloadListItem? = null
        var tasksMissing = false
        // 0x311 groups the itemModel reads: the fragment itself (0x100), the tasks LiveData (0x1)
        // and its empty-state twin (0x10).
        if (dirtyFlags and 0x311L != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                // read itemModel.adapterHolder.tasks
                val adapterHolder = itemModel?.adapterHolder
                val tasks = adapterHolder?.tasks
                updateLiveDataRegistration(0, tasks)
                // The adapter is read only when itemModel changed or on a full rebind (0x300). On
                // a plain tasks change it stays null, and setAdapter below runs only under that
                // same mask.
                dataList = tasks?.value as List<*>?
                adapter = if (dirtyFlags and 0x300L != 0L && adapterHolder != null) adapterHolder.adapter else null
            }
            if (dirtyFlags and 0x310L != 0L) {
                val adapterHolder = itemModel?.adapterHolder
                val tasks = adapterHolder?.tasks
                updateLiveDataRegistration(4, tasks)
                if (tasks != null) {
                    currentTasks = tasks.value as List<*>?
                }
                // 0x800 and 0x400 are added only to the local copy, never to mDirtyFlags. They
                // record which branch of the empty check applies in this pass.
                tasksMissing = currentTasks == null
                // 0x800: task list missing, 0x400: its size has to be checked
                dirtyFlags = if (tasksMissing) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }
        }
        // For an empty list, 0x400 is set and the size is 0, so this is true; a list of 3 gives
        // false. A null list never sets 0x400 and is caught by tasksMissing instead.
        val tasksEmpty = dirtyFlags and 0x400L != 0L && (currentTasks?.size ?: 0) == 0
        // noData is written to emptyView only under 0x310, so outside that group its false default
        // is never used.
        val noData = if (dirtyFlags and 0x310L != 0L) {
            if (tasksMissing) true else tasksEmpty
        } else false
        if (dirtyFlags and 0x260L != 0L) {
            // rootLayout's visibility follows isLoading.
            BindingAdapters.setVisible(this.rootLayout, requiredRefresh)
        }
        if (dirtyFlags and 0x200L != 0L) {
            // The listeners never change, so they are attached only on a full rebind.
            BindingAdapters.setClickListener(this.buttonBar, 0, mCallback34)
            BindingAdapters.setClickListener(this.subtitleText, 0, mCallback33)
        }
        if (dirtyFlags and 0x310L != 0L) {
            this.emptyView.isNoData = noData
        }
        if (dirtyFlags and 0x300L != 0L) {
            BindingAdapters.setAdapter(this.listView, adapter)
        }
        if (dirtyFlags and 0x301L != 0L) {
            // List data is pushed on any tasks change (0x1) as well as on an itemModel change or a
            // full rebind.
            BindingAdapters.setListData(this.listView, dataList)
        }
        if (dirtyFlags and 0x244L != 0L) {
            // titleText is selected while at least one item is pending.
            BindingAdapters.setSelected(this.titleText, hasPendingCount)
        }
        if (dirtyFlags and 0x248L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextStr)
        }
        if (dirtyFlags and 0x242L != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextStr)
        }
    }

    /**
     * Source 1 toggles select-all and source 2 deletes; both do nothing when itemModel is null.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val itemModel = this.itemModel
                if (itemModel != null) {
                    val pendingCount = itemModel.sharedViewModel.pendingCount.value
                    // A null pendingCount still proceeds; only an explicit 0 skips the deletion
                    // and the reset below.
                    if (pendingCount == null || pendingCount != 0) {
                        val listData = itemModel.adapterHolder.tasks.value
                        // With pendingCount 4 and 4 tasks, every row and the whole movieDown
                        // folder are removed. With pendingCount 2 and 5 tasks, the per-item branch
                        // deletes only the selected ones.
                        if (listData != null && itemModel.sharedViewModel.pendingCount.value == listData.size) {
                            // every task is selected: clear the table and the whole download folder
                            AppDatabase.downloadDao().deleteAll()
                            var file: File? = null
                            // getExternalFilesDir can return null when external storage is
                            // unavailable; then file stays null and no folder is removed.
                            val externalFilesDir = MainApplication.instance.getExternalFilesDir("movieDown")
                            if (externalFilesDir != null) {
                                val path = externalFilesDir.path
                                if (path != null) {
                                    file = File(path)
                                }
                            }
                            if (file != null && file.exists()) {
                                FileUtils.deleteAnyway(file)
                                file.delete()
                            }
                        } else if (listData != null) {
                            listData.forEachIndexed { _, item ->
                                if (item.selected) {
                                    val file: File
                                    // Episodes are removed by item id plus episode id and stored
                                    // under episodeFileName; movies are removed by id alone and
                                    // stored under fileName.
                                    if (item.isEpisode) {
                                        AppDatabase.downloadDao().deleteEpisode(item.id, item.episodeId)
                                        val externalFilesDir = MainApplication.instance.getExternalFilesDir("movieDown")
                                        file = File(externalFilesDir?.path, item.episodeFileName)
                                    } else {
                                        AppDatabase.downloadDao().deleteMovie(item.id)
                                        val externalFilesDir = MainApplication.instance.getExternalFilesDir("movieDown")
                                        file = File(externalFilesDir?.path, item.fileName)
                                    }
                                    if (file.exists()) {
                                        FileUtils.deleteAnyway(file)
                                        file.delete()
                                    }
                                }
                            }
                        }
                        // Both values are reset after either branch, whether the whole folder or
                        // only the selected items were removed.
                        itemModel.sharedViewModel.isLoading.value = false
                        itemModel.sharedViewModel.pendingCount.value = 0
                    }
                }
            }
        } else {
            val itemModel = this.itemModel
            if (itemModel != null) {
                val listData = itemModel.adapterHolder.tasks.value
                if (listData != null) {
                    // Each item gets the opposite of the current allSelected flag: with
                    // allSelected false every item becomes selected, otherwise every item is
                    // deselected.
                    for (downloadItem in listData) {
                        downloadItem.selected = itemModel.sharedViewModel.allSelected.value == false
                    }
                }
                val itemModelAllSelected = itemModel.sharedViewModel.allSelected
                val itemModelAllSelected1 = itemModel.sharedViewModel.allSelected.value!!
                // The flag is flipped after the items are updated, so it then matches their new
                // state.
                itemModelAllSelected.value = !itemModelAllSelected1
                itemModel.adapterHolder.adapter.submitList(itemModel.adapterHolder.tasks.value)
                // notifyDataSetChanged redraws every row, because the items were changed in place
                // rather than replaced.
                itemModel.adapterHolder.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Maps the ids of views that have no binding tag to their slots in the bindings array; slots 7
     * to 10 are read only by index.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 7)
            sViewsWithIds.put(R.id.imageView4, 8)
            sViewsWithIds.put(R.id.textView5, 9)
            sViewsWithIds.put(R.id.vLine, 10)
        }
    }
}
