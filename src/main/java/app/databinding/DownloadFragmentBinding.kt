/*
 * Binds the download list screen's views to a LabelViewModel and a DownloadListFragment, and
 * handles the screen's two click actions. Each observed LiveData and each bound variable owns one
 * bit in dirtyFlags; onFieldChange and setVariable set bits, and executeBindings reads and clears
 * them under the object lock, then refreshes only the views whose masks overlap that snapshot. The
 * task list feeds both the RecyclerView adapter and the no-data state of noDataView. The view
 * model drives the title, subtitle, selected state and root visibility. Clicks arrive through two
 * ClickListener instances that call onClick with id 1 for select-all and id 2 for delete.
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
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding3.DataBindingAdapters
import app.home.CategoryAdapter
import app.home.DownloadAdapter
import app.home.DownloadTaskAdapterHolder
import app.home.LabelViewModel
import app.home.SelectDowningListCoroutine
import app.home.list.DownloadItem
import app.main.MainApplication
import app.main.PagingRecyclerView
import app.screen.state.DownloadListFragment
import app.screen.state.NoOpDeleteTaskListener
import callback.ClickListener
import com.b.R
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import java.io.File
import kotlinx.coroutines.launch
import app.util.FileUtils

/**
 * Slots of os come from mapBindings in the secondary constructor: slots 3, 5, 2, 6, 4 and 10 go to
 * the base class in that order, slots 0 and 1 are handled in init, and slots 7 to 10 are the views
 * listed in sViewsWithIds.
 */
class DownloadFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ListScreenBinding2(component, view , (os[3] as ConstraintLayout) , (os[5] as LinearLayout) , (os[2] as RecyclerView) , (os[6] as TextView) , (os[4] as TextView) , (os[10] as View)), ClickListener.ClickHandler {

    /**
     * Taken from slot 1; executeBindings tells it whether the task list is empty.
     */
    val noDataView: PagingRecyclerView
    /**
     * Bit set of pending updates: 0x1 and 0x2 are the task list registrations, 0x4 to 0x20 the
     * view model LiveData fields, 0x40 viewModel, 0x100 listState and 0x400 a full refresh. It
     * starts at -1 so every bit reads as pending until init calls invalidateAll, which replaces it
     * with 0x400.
     */
    var dirtyFlags: Long = -1L
    /**
     * Calls onClick with id 2; executeBindings attaches it only on a full refresh.
     */
    val deleteListener: ClickListener
    /**
     * Calls onClick with id 1.
     */
    val selectAllListener: ClickListener
  
    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so slots 0 and 1 both refer to the adapter holder's taskList. An
     * unknown slot returns false and marks nothing.
     */
    public override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int):Boolean{
      when(localFieldId){
      0->{
          return onChangeListStateAdapterHolderTaskList(`object` as MutableLiveData<List<DownloadItem>>?,fieldId)
          }
      1->{
          return onChangeListStateAdapterHolderTaskList1(`object` as MutableLiveData<List<DownloadItem>>?,fieldId)
          }
      2->{
          return onChangeViewModelSelectLabel(`object` as MutableLiveData<String>?,fieldId)
          }
      3->{
          return onChangeViewModelSelectedCount(`object` as MutableLiveData<Int>?,fieldId)
          }
      4->{
          return onChangeViewModelIsLoading(`object` as MutableLiveData<Boolean>?,fieldId)
          }
      5->{
          return onChangeViewModelSelectAllLabel(`object` as MutableLiveData<String>?,fieldId)
          }
          else->{
          return false
          }
      }
    }
  /**
   * Marks bit 0x1 only for a whole-object change (BR._all); the lock keeps this write from racing
   * with executeBindings reading and clearing the flags. The handlers below follow the same
   * pattern, each with its own bit.
   */
  private fun onChangeListStateAdapterHolderTaskList(listStateAdapterHolderTaskList:MutableLiveData<List<DownloadItem>>?,fieldId:Int):Boolean {
      if(fieldId == BR._all){
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x1L
            }
          return true
            }
      return false
  }

  /**
   * Second registration of the same task list, bit 0x2, which drives only the no-data state.
   */
  private fun onChangeListStateAdapterHolderTaskList1(listStateAdapterHolderTaskList:MutableLiveData<List<DownloadItem>>?,fieldId:Int):Boolean {
      if(fieldId == BR._all){
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x2L
            }
          return true
            }
      return false
  }

  /**
   * Bit 0x4 feeds the title text.
   */
  private fun onChangeViewModelSelectLabel(viewModelSelectLabel:MutableLiveData<String>?,fieldId:Int):Boolean {
      if(fieldId == BR._all){
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x4L
            }
          return true
            }
      return false
  }

  /**
   * Bit 0x8 feeds the title's selected state.
   */
  private fun onChangeViewModelSelectedCount(viewModelSelectedCount:MutableLiveData<Int>?,fieldId:Int):Boolean {
      if(fieldId == BR._all){
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x8L
            }
          return true
            }
      return false
  }

  /**
   * Bit 0x10 feeds the root layout visibility.
   */
  private fun onChangeViewModelIsLoading(viewModelIsLoading:MutableLiveData<Boolean>?,fieldId:Int):Boolean {
      if(fieldId == BR._all){
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x10L
            }
          return true
            }
      return false
  }

  /**
   * Bit 0x20 feeds the subtitle text.
   */
  private fun onChangeViewModelSelectAllLabel(viewModelSelectAllLabel:MutableLiveData<String>?,fieldId:Int):Boolean {
      if(fieldId == BR._all){
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x20L
            }
          return true
            }
      return false
  }

  /**
   * Every mask below includes 0x400, so a full refresh redoes every step, and masks holding 0x40
   * or 0x100 rerun when viewModel or listState is replaced. Example: after setVariable(17, …) the
   * snapshot is 0x100, so the list branches (0x501, 0x502, 0x500) run and the view model branch at
   * 0x47c is skipped.
   */
  public override fun executeBindings() {
    var j:Long 
    var viewModelSelectLabelJava_lang_StringNull:String? = null
    var listStateAdapterHolderTaskListJava_util_ListViewModel:List<DownloadItem>? = null
    var listStateAdapterHolderListAdapter:DownloadAdapter? = null
    var listStateAdapterHolderTaskListJava_util_ListViewModel1:List<DownloadItem>? = null
    var viewModelSelectedCountInt0:Boolean = false
    var listStateAdapterHolderTaskListMIsNull:Boolean = false
    var listStateAdapterHolderTaskList:LiveData<MutableList<DownloadItem>>? = null
    // Local copies keep the whole pass on one viewModel and one listState reference.
    var viewModel = viewModel
    var listStateAdapterHolder:DownloadTaskAdapterHolder? = null
    var viewModelSelectLabel:LiveData<String>? = null
    var viewModelSelectedCount:LiveData<Int>? = null
    var viewModelIsLoading:LiveData<Boolean>? = null
    var viewModelIsLoadingJava_lang_BooleanFalse:Boolean = false
    var listState = listState
    var listStateAdapterHolderTaskList1:LiveData<MutableList<DownloadItem>>? = null
    var viewModelSelectAllLabel:LiveData<String>? = null
    var viewModelSelectAllLabelJava_lang_StringNull:String? = null
    // Reading and zeroing under one lock means a change arriving during the pass sets a fresh bit
    // and is handled by a later pass.
    synchronized(this){
            j = dirtyFlags
        dirtyFlags = 0x0L
    }
                if ((j and 0x503L) != 0L){
                    if((j and 0x501L) != 0L){
                            if(listState != null){
                                    listStateAdapterHolder = listState.adapterHolder
                            }
                        
                            if(listStateAdapterHolder != null){
                                    listStateAdapterHolderTaskList = listStateAdapterHolder.taskList
                            }
                        // Ties slot 0 to the current taskList so its later changes come back
                        // through onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, listStateAdapterHolderTaskList)
                        
                            if(listStateAdapterHolderTaskList != null){
                                    listStateAdapterHolderTaskListJava_util_ListViewModel = listStateAdapterHolderTaskList.value
                            }
                            // The adapter is fetched only when listState changed or on a full
                            // refresh, not when only the list contents change.
                            if ((j and 0x500L) != 0L){
                                    if(listStateAdapterHolder != null){
                                            listStateAdapterHolderListAdapter = listStateAdapterHolder.listAdapter
                                    }
                            }
                    }
                    if((j and 0x502L) != 0L){
                            if(listState != null){
                                    listStateAdapterHolder = listState.adapterHolder
                            }
                        
                            if(listStateAdapterHolder != null){
                                    listStateAdapterHolderTaskList1 = listStateAdapterHolder.taskList
                            }
                        updateLiveDataRegistration(1, listStateAdapterHolderTaskList1)
                        
                            if(listStateAdapterHolderTaskList1 != null){
                                    listStateAdapterHolderTaskListJava_util_ListViewModel1 = listStateAdapterHolderTaskList1.value
                            }
                            // Records a null list so the size is read only for a non-null list.
                            if(listStateAdapterHolderTaskListJava_util_ListViewModel1 == null){
                                listStateAdapterHolderTaskListMIsNull = true
                            }
                        // Bits 0x1000 and 0x800 exist only in the local snapshot j and pick the
                        // null or non-null branch further down; they are never stored in
                        // dirtyFlags.
                        if((j and 0x502L) != 0L){
                                if(listStateAdapterHolderTaskListMIsNull){
                                        j = j or 0x1000L
                                }
                                else{
                                        j = j or 0x800L
                                }
                        }
                        
                    }
                }
    // Umbrella check for the four view model fields: 0x47c is 0x400, 0x40 and bits 0x4 to 0x20
    // combined.
    if ((j and 0x47cL) != 0L){
                if((j and 0x444L) != 0L){
                        if(viewModel != null){
                                viewModelSelectLabel = viewModel.selectLabel
                        }
                    updateLiveDataRegistration(2, viewModelSelectLabel)
                    
                        if(viewModelSelectLabel != null){
                                viewModelSelectLabelJava_lang_StringNull = viewModelSelectLabel.value
                        }
                }
                if((j and 0x448L) != 0L){
                        if(viewModel != null){
                                viewModelSelectedCount = viewModel.selectedCount
                        }
                    updateLiveDataRegistration(3, viewModelSelectedCount)
                    
                        if(viewModelSelectedCount != null){
                                // safeUnbox turns a null count into 0, so a missing value reads as
                                // nothing selected; a count of 2 gives true.
                                viewModelSelectedCountInt0 = safeUnbox(viewModelSelectedCount.value) > 0
                        }
                }
                if((j and 0x450L) != 0L){
                        if(viewModel != null){
                                viewModelIsLoading = viewModel.isLoading
                        }
                    updateLiveDataRegistration(4, viewModelIsLoading)
                    
                        if(viewModelIsLoading != null){
                                // A null loading value unboxes to false.
                                viewModelIsLoadingJava_lang_BooleanFalse = safeUnbox(viewModelIsLoading.value)
                        }
                }
                if((j and 0x460L) != 0L){
                        if(viewModel != null){
                                viewModelSelectAllLabel = viewModel.selectAllLabel
                        }
                    updateLiveDataRegistration(5, viewModelSelectAllLabel)
                    
                        if(viewModelSelectAllLabel != null){
                                viewModelSelectAllLabelJava_lang_StringNull = viewModelSelectAllLabel.value
                        }
                }
        }
        if ((j and 0x450L) != 0L){
                DataBindingAdapters.setVisible(this.rootLayout, viewModelIsLoadingJava_lang_BooleanFalse)
        }
        // The listeners are set only on a full refresh, since they are fixed in init and never
        // replaced.
        if ((j and 0x400L) != 0L){
                DataBindingAdapters.setClickListener(this.headerLayout, 0, deleteListener)
                DataBindingAdapters.setClickListener(this.subtitleView, 0, selectAllListener)
        }
        // Decides the empty state. Example: a list of 3 sets 0x800, noDataSize becomes 3 and
        // boolValue is false; a null list sets 0x1000, noDataObject stays null, noDataSize stays 0
        // and boolValue is true; an empty list gives size 0 and also true.
        if ((j and 0x502L) != 0L){
              var noDataObject:Int? = null
                if((j and 0x800L) != 0L){
                        if(listStateAdapterHolderTaskListJava_util_ListViewModel1 != null){
                                noDataObject = listStateAdapterHolderTaskListJava_util_ListViewModel1!!.size
                        }
                }
              var noDataSize:Int = 0
            
                if (noDataObject != null){
                        noDataSize = safeUnbox(noDataObject)
                }
            var boolValue:Boolean = false
            
                boolValue = safeUnbox(if (if (listStateAdapterHolderTaskListJava_util_ListViewModel1 == null) {
                                true
                        } else {
                                0 == noDataSize
                        }) {
                                java.lang.Boolean.TRUE
                        } else {
                                java.lang.Boolean.FALSE
                        })
                noDataView.setNoData(boolValue)
        }
        // Runs before the list data step, so when both fire the new adapter is already in place
        // when the data is passed.
        if ((j and 0x500L) != 0L){
                DataBindingAdapters.setAdapter(this.recyclerView, listStateAdapterHolderListAdapter)
        }
        if ((j and 0x501L) != 0L){
                DataBindingAdapters.setListData(this.recyclerView, listStateAdapterHolderTaskListJava_util_ListViewModel)
        }
        // The title is marked selected while at least one task is selected.
        if ((j and 0x448L) != 0L){
                DataBindingAdapters.setSelected(this.titleView, viewModelSelectedCountInt0)
        }
        if ((j and 0x444L) != 0L){
                TextViewBindingAdapter.setText(this.titleView, viewModelSelectLabelJava_lang_StringNull)
        }
        if ((j and 0x460L) != 0L){
                TextViewBindingAdapter.setText(this.subtitleView, viewModelSelectAllLabelJava_lang_StringNull)
        }
    }
    /**
     * Dispatch for the two ClickListener instances created in init: id 1 comes from
     * selectAllListener, id 2 from deleteListener. Both do nothing while listState is null.
     */
    override fun onClick(s:Int){
        when(s){
        // toggles the selection of every task
        1->{
            val listState = listState
            if(listState != null){
        var list=listState.adapterHolder.taskList.value
                if (list != null) {
                    for (dataDTO in list) {
                        // Each item gets the negation of isRefreshing, read before the toggle
                        // below; with isRefreshing false every item becomes selected and
                        // isRefreshing turns true, so the next click clears them all.
                        dataDTO.isSelected = listState.sharedViewModel.isRefreshing.value == false
                    }
                }
                val liveData = listState.sharedViewModel.isRefreshing
                // The !! throws if isRefreshing holds no value yet.
                liveData.value = liveData.value!!.not()
                list = listState.adapterHolder.taskList.value
                listState.adapterHolder.listAdapter.submitList(list)
                // Makes every row redraw with its new isSelected value.
                listState.adapterHolder.listAdapter.notifyDataSetChanged()
            }
        }
        // deletes the selected tasks with their files
        2->{
            val listState = listState
            if(listState != null){
                val selectedCount = listState.sharedViewModel.selectedCount.value
                // Proceeds unless the count is exactly 0; a null count is treated as a non-zero
                // selection.
                if (selectedCount == null || selectedCount != 0) {
                    val tasks = listState.adapterHolder.taskList.value
                    val selectedTasks = ArrayList<DownloadItem>()
                    // deleteList starts as the same object as selectedTasks, so tasks added in the
                    // loop below reach cancelAndDelete.
                    var deleteList: MutableList<DownloadItem> = selectedTasks
                    if (tasks != null && listState.sharedViewModel.selectedCount.value == tasks.size) {
                        // every task is selected, so the whole list goes at once
                        deleteList = tasks as MutableList<DownloadItem>
                        // Clears the unfinished rows in one call instead of per task; no directory
                        // is removed directly in this branch.
                        AppDatabase.taskDao().deleteUnfinished()
                    } else if (tasks != null) {
                        // Per-task path: remove the row, remember the task, and delete its folder
                        // named dirName under the movieDown external files directory.
                        tasks.forEachIndexed { _, task ->
                            if (task.isSelected) {
                                val dao = AppDatabase.taskDao()
                                dao.deleteTask(task.id, task.fileName)
                                selectedTasks.add(task)
                                val externalFilesDir = MainApplication.instance.getExternalFilesDir("movieDown")
                                // If getExternalFilesDir returns null the parent path is null, and
                                // java.io.File then resolves dirName on its own.
                                val file = File(externalFilesDir?.path, task.dirName)
                                if (file.exists()) {
                                    FileUtils.deleteDir(file)
                                    file.delete()
                                }
                            }
                        }
                    }
                    // Both branches end here, cancelling the chosen tasks in the downloader with a
                    // listener that ignores the outcome.
                    M3U8Downloader.getInstance().cancelAndDelete(deleteList, NoOpDeleteTaskListener())
                    // Resets the loading flag and the selection count, then reloads the list by
                    // launching SelectDowningListCoroutine in the adapter holder's scope.
                    listState.sharedViewModel.isLoading.value = false
                    listState.sharedViewModel.selectedCount.value = 0
                    val adapterHolder = listState.adapterHolder
                    adapterHolder.viewModelScope.launch(block = SelectDowningListCoroutine(adapterHolder, null))
                }
            }
        }
        }
    }
    /**
     * True while any bit is pending, including the initial -1 before init runs.
     */
    override fun hasPendingBindings():Boolean{
      synchronized(this){
        if(dirtyFlags != 0L){
              return true
        }
      }
      return false
    }
    /**
     * Replaces rather than adds to the flags, since 0x400 is part of every mask and so already
     * covers every other bit.
     */
    override fun invalidateAll(){
      synchronized(this){
            dirtyFlags = 0x400L
      }
      requestRebind()
    }
    /**
     * Ids 44 and 17 store viewModel and listState, set bits 0x40 and 0x100 and request a rebind;
     * ids 27 and 3 are accepted with a true result but their values are not kept. Any other id
     * returns false.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean {
        var variableSet = true
        if (44 == variableId) {
            viewModel = variable as LabelViewModel?
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        }
        else if (27 == variableId) {
            variable as RecyclerView.LayoutManager?
        }
        else if (17 == variableId) {
            listState = variable as DownloadListFragment?
            synchronized(this){
                dirtyFlags = dirtyFlags or 0x100L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        }
        else if (3 == variableId) {
            variable as CategoryAdapter?
        }
        else {
            variableSet = false
        }
            return variableSet;
    }

    /**
     * Builds the 11 view slots by walking the layout; sViewsWithIds supplies the slot index for
     * each listed view id.
     */
    constructor(view:View, component:DataBindingComponent?) : this(
    component,
  view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    /**
     * Clearing the tags removes the markers the layout carries for binding, and invalidateAll
     * comes last because the first pass attaches the two listeners created just before it.
     */
    init {
        os[7] as ConstraintLayout?
        os[8] as ImageView?
        os[9] as TextView?
        rootLayout.setTag(null)
        headerLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.noDataView = (os[1] as PagingRecyclerView).apply{
          setTag(null)
        }
        recyclerView.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        setRootTag(view)
        deleteListener = ClickListener(this,2)
        selectAllListener = ClickListener(this,1)
        invalidateAll()
    }
    /**
     * Maps layout ids to the os slots 7 to 10 that mapBindings fills.
     */
    companion object{
            @JvmField
            val sViewsWithIds:SparseIntArray = SparseIntArray()
            
            init{
                    sViewsWithIds.put(R.id.clTitle, 7)
                    sViewsWithIds.put(R.id.imageView4, 8)
                    sViewsWithIds.put(R.id.textView5, 9)
                    sViewsWithIds.put(R.id.vLine, 10)
            }
        
    }
  
}
