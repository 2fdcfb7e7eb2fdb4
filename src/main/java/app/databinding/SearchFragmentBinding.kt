/*
 * Binds a search screen's views to a SearchViewModel, a UserCenterViewModel and a layout manager,
 * and sends two clicks back into the models. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in one
 * locked step and updates only the views whose inputs changed. Each observed LiveData is
 * registered under a local id from 0 to 5, and onFieldChange maps that id back to its dirty bit.
 * Click and touch listeners are attached only on a full rebind.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.search.adapter.PopularSearchAdapter
import app.search.adapter.SearchHistoryAdapter
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.binding3.TouchListeners
import callback.ClickListener
import com.common.R
import com.common.database.AppDatabase
import app.config2.UserCenterViewModel
import app.payment2.SingleNativeAdLayout as SZ
import app.payment2.SearchActivity as TG
import app.home.SearchViewModel

/**
 * The bindings array holds ten views by layout index. Indices 0 to 8 go to the base class in the
 * order it expects, and index 9 is kept here as searchBox.
 */
class SearchFragmentBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        RecyclerLayoutBinding(bindingComponent, root, bindings[5] as ConstraintLayout, bindings[1] as ConstraintLayout,
                bindings[0] as ConstraintLayout, bindings[7] as ImageView, bindings[3] as ImageView,
                bindings[4] as RecyclerView, bindings[8] as RecyclerView, bindings[2] as TextView,
                bindings[6] as TextView), ClickListener.ClickHandler {
    /**
     * mapBindings walks the inflated root and fills an array of 10 slots, one for each bound view.
     * The primary constructor then casts each slot to its view type.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent,
            root, 10, null, null))
    /**
     * Starts with every bit set, so the binding reports pending work until init calls
     * invalidateAll, which replaces the value with the full-rebind bit alone.
     */
    var mDirtyFlags: Long = -1
    val searchBox: SZ
    val clearCallback: ClickListener?
    val toggleCallback: ClickListener?
    init {
        this.loadingLayout.setTag(null)
        this.historyLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.arrowImage.setTag(null)
        this.clearHistoryButton.setTag(null)
        // Index 9 is the only slot cast here rather than in the base constructor, so it must be
        // read before its tag is cleared on the next line.
        this.searchBox = bindings[9] as SZ
        this.searchBox.setTag(null)
        this.historyRecycler.setTag(null)
        this.popularRecycler.setTag(null)
        this.historyTitle.setTag(null)
        this.expandTextView.setTag(null)
        setRootTag(root)
        // The ids 1 and 2 passed here are the sourceId values that onClick branches on. They link
        // the clear button and the loading layout to their actions.
        this.clearCallback = ClickListener(this, 1)
        this.toggleCallback = ClickListener(this, 2)
        // Schedules the first executeBindings with only the full-rebind bit set, so every view and
        // listener gets bound once.
        invalidateAll()
    }

    /**
     * Receives clicks from both ClickListener instances. Any other sourceId is ignored.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId == 1) {
            // userInfo != null
            val userInfoJavaLangObjectNull = this.userInfo != null
            // Without userInfo the clear click does nothing, even though the button is always
            // wired.
            if (userInfoJavaLangObjectNull) {
                AppDatabase.instance.playbackDao().clear()
            }
        } else if (sourceId == 2) {
            // viewModel != null
            val viewModelJavaLangObjectNull = this.viewModel != null
            // Requires expanded to already hold a value, because the !! on the next line throws on
            // null. Setting the flipped value makes the LiveData fire, which marks bit 2 and
            // redraws the arrow on the next pass.
            if (viewModelJavaLangObjectNull) {
                val viewModelExpandedGet: MutableLiveData<Boolean> = viewModel!!.expanded
                viewModelExpandedGet.setValue(!viewModelExpandedGet.value!!)
            }
        }
    }

    // Bits 0-5 of mDirtyFlags mark changed observed LiveData, bits 6-9 changed variables; 0x400 forces a full rebind.
    public override fun executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val layoutManager = this.layoutManager
        val accountModel = this.accountModel
        // The shared touch listener is only fetched on a full rebind, because it is only applied
        // in the 0x400 block below.
        val touchListener: View.OnTouchListener? = if ((dirtyFlags and 0x400L) != 0L) {
            TouchListeners.touchListener
        } else {
            null
        }
        var arrowDrawable: Drawable? = null
        var historyList: List<*>? = null
        var hasHistoryList = false
        var popularAdapter: PopularSearchAdapter? = null
        var historyAdapter: SearchHistoryAdapter? = null
        var loading = false
        var expandText: String? = null
        // 0x476 combines the full-rebind bit, the viewModel bit (0x40) and the bits of its four
        // observed LiveData. A change to accountModel alone (0x200) therefore skips this whole
        // block.
        if ((dirtyFlags and 0x476L) != 0L) {
            if ((dirtyFlags and 0x442L) != 0L) {
                val expandedData = viewModel?.expanded
                // Local id 1 ties this LiveData to onFieldChange case 1. Passing null when
                // viewModel is null drops any earlier registration.
                updateLiveDataRegistration(1, expandedData)
                // safeUnbox turns a null or absent value into false, so a missing model shows the
                // down arrow.
                val expanded = ViewDataBinding.safeUnbox(expandedData?.value)
                dirtyFlags = dirtyFlags or if (expanded) 0x4000L else 0x2000L
                arrowDrawable = AppCompatResources.getDrawable(this.arrowImage.context,
                        if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_bottom)
            }
            if ((dirtyFlags and 0x444L) != 0L) {
                val historyListData = viewModel?.historyList
                updateLiveDataRegistration(2, historyListData)
                historyList = historyListData?.value
                // Only null counts as having no list here. An empty list still sets
                // hasHistoryList, and its size is checked below.
                hasHistoryList = historyList != null
                // These extra bits exist only in the local copy. 0x1000 is read again below by
                // hasHistory.
                dirtyFlags = dirtyFlags or if (hasHistoryList) 0x1000L else 0x800L
            }
            // Adapters are plain properties rather than LiveData, so they are re-read only when
            // viewModel itself changes or on a full rebind.
            if ((dirtyFlags and 0x440L) != 0L && viewModel != null) {
                popularAdapter = viewModel.recordStore
                historyAdapter = viewModel.historyStore
            }
            if ((dirtyFlags and 0x450L) != 0L) {
                val loadingData = viewModel?.loading
                updateLiveDataRegistration(4, loadingData)
                loading = ViewDataBinding.safeUnbox(loadingData?.value)
            }
            if ((dirtyFlags and 0x460L) != 0L) {
                val expandTextData = viewModel?.expandText
                updateLiveDataRegistration(5, expandTextData)
                expandText = expandTextData?.value
            }
        }
        var searchHistory: String? = null
        var startFlag = false
        // 0x609 covers the full-rebind bit, the accountModel bit (0x200) and its two LiveData
        // bits, 0x1 and 0x8.
        if ((dirtyFlags and 0x609L) != 0L) {
            if ((dirtyFlags and 0x601L) != 0L) {
                val profileData = accountModel?.profileData
                updateLiveDataRegistration(0, profileData)
                // A null accountModel, profile value or search_history field all leave the title
                // text null.
                searchHistory = profileData?.value?.search_history
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val startFlagData = accountModel?.freeUserFlag
                updateLiveDataRegistration(3, startFlagData)
                startFlag = ViewDataBinding.safeUnbox(startFlagData?.value)
            }
        }
        // For example, a history list of 3 items has 0x1000 set and size 3, so this is true. An
        // empty list gives size 0, so it is false. A null list never sets 0x1000.
        val hasHistory = (dirtyFlags and 0x1000L) != 0L && (historyList?.size ?: 0) > 0
        // The history layout is visible only for a non-null, non-empty list, and only on a pass
        // where the list or viewModel changed.
        val historyVisible = (dirtyFlags and 0x444L) != 0L && hasHistoryList && hasHistory
        if ((dirtyFlags and 0x450L) != 0L) {
            BindingAdapters.setVisible(this.loadingLayout, loading)
        }
        // Listeners are attached once per full rebind. Plain property or LiveData changes never
        // re-attach them.
        if ((dirtyFlags and 0x400L) != 0L) {
            BindingAdapters.setClickListener(this.loadingLayout, 0, toggleCallback)
            this.historyLayout.setOnTouchListener(touchListener)
            BindingAdapters.setClickListener(this.clearHistoryButton, 0, clearCallback)
            this.historyRecycler.setOnTouchListener(touchListener)
            this.popularRecycler.setOnTouchListener(touchListener)
        }
        if ((dirtyFlags and 0x444L) != 0L) {
            BindingAdapters.setVisible(this.historyLayout, historyVisible)
            BindingAdapters.setListData(this.historyRecycler, historyList)
        }
        if ((dirtyFlags and 0x442L) != 0L) {
            this.arrowImage.setImageDrawable(arrowDrawable)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            BindingAdapters.setVisible(this.searchBox, startFlag)
        }
        // When viewModel is null, both adapters are null and are passed on as null.
        if ((dirtyFlags and 0x440L) != 0L) {
            BindingAdapters.setAdapter(this.historyRecycler, historyAdapter)
            BindingAdapters.setAdapter(this.popularRecycler, popularAdapter)
        }
        // Bit 0x80 is set by setLayoutManager. The layout manager applies to historyRecycler only,
        // not popularRecycler.
        if ((dirtyFlags and 0x480L) != 0L) {
            historyRecycler.setLayoutManager(layoutManager)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.historyTitle, searchHistory)
        }
        if ((dirtyFlags and 0x460L) != 0L) {
            TextViewBindingAdapter.setText(this.expandTextView, expandText)
        }
    }

    /**
     * Any dirty bit, including the userInfo bit 0x100 that executeBindings never tests, counts as
     * pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Overwrites rather than ORs, leaving only 0x400. Every block in executeBindings includes that
     * bit, so all of them run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1024
        }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings. Returning
     * true tells the binding to schedule a rebind, and an unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeAccountModelProfileData(`object` as NonNullLiveData<*>?, fieldId)
            }

            1 -> {
                return onChangeViewModelExpanded(`object` as MutableLiveData<*>?, fieldId)
            }

            2 -> {
                return onChangeViewModelHistoryList(`object` as MutableLiveData<*>?, fieldId)
            }

            3 -> {
                return onChangeAccountModelStartFlag(`object` as NonNullLiveData<*>?, fieldId)
            }

            4 -> {
                return onChangeViewModelLoading(`object` as MutableLiveData<*>?, fieldId)
            }

            5 -> {
                return onChangeViewModelExpandText(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole value changed. Only then is the matching dirty bit set and true
     * returned. The five handlers below follow the same pattern with bits 2, 4, 8, 16 and 32.
     */
    private fun onChangeAccountModelProfileData(accountModelProfileData: NonNullLiveData<*>?,
                                                fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelExpanded(viewModelExpanded: MutableLiveData<*>?,
                                          fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHistoryList(viewModelHistoryList: MutableLiveData<*>?,
                                             fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountModelStartFlag(accountModelStartFlag: NonNullLiveData<*>?,
                                              fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoading(viewModelLoading: MutableLiveData<*>?,
                                         fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelExpandText(viewModelExpandText: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    /**
     * Dispatches by generated variable id: 44 for viewModel, 18 for layoutManager, 17 for userInfo
     * and 16 for accountModel. An unmatched id returns false so the caller knows the variable was
     * not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            setViewModel(variable as SearchViewModel?)
        } else if (18 == variableId) {
            setLayoutManager(variable as RecyclerView.LayoutManager?)
        } else if (17 == variableId) {
            setUserInfo(variable as TG?)
        } else if (16 == variableId) {
            setAccountModel(variable as UserCenterViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x40, which makes every viewModel block in executeBindings re-read its LiveData and
     * re-register observers on the new model.
     */
    override fun setViewModel(viewModel: SearchViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        // Notifies observers of this binding under the same id that setVariable uses for this
        // variable.
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * userInfo is read only by onClick. Its dirty bit 0x100 is tested by no block in
     * executeBindings, so no view changes from this setter.
     */
    override fun setUserInfo(userInfo: TG?) {
        this.userInfo = userInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Sets 0x200, which reruns the profile and free-user blocks and moves the observers at local
     * ids 0 and 3 to the new model.
     */
    override fun setAccountModel(accountModel: UserCenterViewModel?) {
        this.accountModel = accountModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }
}
