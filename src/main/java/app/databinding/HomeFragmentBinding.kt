/*
 * Binds a screen's frame, list, refresh layout, tab layout and two texts to a UserCenterViewModel,
 * a CategoryFragment, a CategoryAdapter and a layout manager. LiveData changes reach
 * onFieldChange, which ORs bits 0x1 to 0x8 into mDirtyFlags. setVariable adds bits 0x20 to 0x100
 * and invalidateAll adds the full-rebind bit 0x200. executeBindings takes and clears that mask
 * under the lock, re-reads and re-registers the flagged LiveData, then updates visibility,
 * adapter, list data, layout manager, refresh state and texts. A swipe calls back into onRefresh
 * and a title tap into onClick.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import callback.ClickListener
import callback.RefreshListener
import com.b.R
import com.google.android.material.tabs.TabLayout
import app.config2.UserCenterViewModel
import app.home.CategoryAdapter
import app.home.CategoryViewModel
import app.home.list.CategoryFragment
import app.payment2.SearchActivity

/**
 * Indexes 1 to 6 of the mapped array become TabListBinding's named views; index 0 is the root
 * ConstraintLayout.
 */
class HomeFragmentBinding private constructor(c: DataBindingComponent?, root: View, bindings: Array<Any?>) : TabListBinding(c, root, bindings[5] as FrameLayout, bindings[4] as RecyclerView, bindings[3] as SwipeRefreshLayout, bindings[6] as TabLayout, bindings[2] as TextView, bindings[1] as TextView), ClickListener.ClickHandler, RefreshListener.RefreshHandler {
    // Bit mask of bindings that still have to be re-evaluated; 0x200 marks a full rebind.
    var mDirtyFlags: Long = -1L
    /**
     * Source id 1, attached to titleText; a tap opens search.
     */
    val mCallback70: ClickListener
    /**
     * Source id 2, attached to refreshLayout as its swipe listener.
     */
    val mCallback71: RefreshListener

    /**
     * Seven slots are mapped: tabLayout is found through sViewsWithIds, the others through layout
     * tags.
     */
    constructor(root: View, dataBindingComponent: DataBindingComponent?) : this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, sViewsWithIds) as Array<Any?>)

    /**
     * The tags are cleared once mapping is done, and invalidateAll then forces a first pass that
     * applies every group and both listeners.
     */
    init {
        this.frame.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        this.refreshLayout.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback70 = ClickListener(this, 1)
        mCallback71 = RefreshListener(this, 2)
        invalidateAll()
    }

    /**
     * 0x200 is part of every group mask tested in executeBindings, so the next pass re-reads all
     * sources.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * localFieldId matches the id passed to updateLiveDataRegistration: 0 is profileData, 1 is
     * user, 2 is refreshing and 3 is the list LiveData. Other ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeHeaderModelProfileData(`object` as NonNullLiveData<*>?, fieldId)
            1 -> return onChangeHeaderModelUser(`object` as NonNullLiveData<*>?, fieldId)
            2 -> return onChangeHeaderModelRefreshing(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeHeaderModelDataList(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    // fieldId 0 stands for a change of the whole observed value
    private fun onChangeHeaderModelProfileData(`object`: NonNullLiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0, a whole-value change, marks the profile text group (0x281).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelUser(`object`: NonNullLiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x2 re-evaluates the VIP check that drives frame's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelRefreshing(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x4 re-reads refreshing for the refresh indicator.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelDataList(`object`: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x8 re-reads the list for setListData.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Id 44 is only cast, so a CategoryViewModel passed here is not kept. Ids 27, 17, 16 and 3
     * store the layout manager, tab fragment, header model and adapter under bits 0x20, 0x40, 0x80
     * and 0x100. Unknown ids return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            value as CategoryViewModel?
        } else if (27 == variableId) {
            this.tabLayoutManager = value as RecyclerView.LayoutManager?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(27)
            super.requestRebind()
        } else if (17 == variableId) {
            // tabModel is read by onClick when a tap happens; its bit 0x40 is part of no view
            // group.
            this.tabModel = value as CategoryFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            this.headerModel = value as UserCenterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else if (3 == variableId) {
            this.pageModel = value as CategoryAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(3)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // Zeroing the mask inside the lock keeps any change made during this pass for the next
        // one.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val tabLayoutManager = this.tabLayoutManager
        val headerModel = this.headerModel
        val pageModel = this.pageModel
        var searchHint: String? = null
        var homeCategories: String? = null
        var requiredRefresh = false
        var isRefreshing = false
        var dataList: List<*>? = null
        // 0x28f covers every headerModel-derived group. Setting headerModel (0x80) re-reads all
        // four LiveData, while a refreshing change (0x4) re-reads only that one.
        if (dirtyFlags and 0x28fL != 0L) {
            if (dirtyFlags and 0x281L != 0L) {
                // read headerModel.profileData
                val profileData = headerModel?.profileData
                updateLiveDataRegistration(0, profileData)
                val accountStrings = profileData?.value
                // With no profile value, both strings stay null and are passed as null to setText
                // below.
                if (accountStrings != null) {
                    searchHint = accountStrings.search_hint
                    homeCategories = accountStrings.home_categories
                }
            }
            if (dirtyFlags and 0x282L != 0L) {
                // read headerModel.user
                val userToken = headerModel?.user
                updateLiveDataRegistration(1, userToken)
                val userSession = userToken?.value
                // A null user or session counts as non-VIP. The result is true, which is passed to
                // setVisible for frame.
                requiredRefresh = !(userSession?.isVip() ?: false)
            }
            if (dirtyFlags and 0x284L != 0L) {
                // read headerModel.refreshing
                val refreshingLive = headerModel?.refreshing
                updateLiveDataRegistration(2, refreshingLive)
                // A null refreshing value unboxes to false.
                isRefreshing = ViewDataBinding.safeUnbox(refreshingLive?.value as Boolean?)
            }
            if (dirtyFlags and 0x288L != 0L) {
                // read headerModel.dataList: the genre grid (ChartItem), not the country list
                val dataListLive = headerModel?.countriesLive?.value as LiveData<*>?
                updateLiveDataRegistration(3, dataListLive)
                // Only the inner LiveData taken from countriesLive's current value is registered
                // under id 3. countriesLive itself is not observed, so a new inner LiveData is
                // picked up only on a headerModel change or a full rebind.
                dataList = dataListLive?.value as List<*>?
            }
        }
        if (dirtyFlags and 0x282L != 0L) {
            // frame's visibility is recomputed from the user session whenever user (0x2),
            // headerModel or a full rebind is flagged.
            BindingAdapters.setVisible(this.frame, requiredRefresh)
        }
        if (dirtyFlags and 0x300L != 0L) {
            // The adapter changes only with pageModel (0x100) or a full rebind; the list data
            // follows the list LiveData on its own mask.
            BindingAdapters.setAdapter(this.recyclerView, pageModel)
        }
        if (dirtyFlags and 0x288L != 0L) {
            BindingAdapters.setListData(this.recyclerView, dataList)
        }
        if (dirtyFlags and 0x220L != 0L) {
            // Assigned directly, only when tabLayoutManager (0x20) changed or on a full rebind; a
            // null value clears the layout manager.
            this.recyclerView.layoutManager = tabLayoutManager
        }
        if (dirtyFlags and 0x200L != 0L) {
            // The refresh listener, the click listener and the subtitle spacing depend on no
            // variable, so they are applied only on a full rebind.
            BindingAdapters.setSwipeRefreshListener(this.refreshLayout, mCallback71)
            BindingAdapters.setClickListener(this.titleText, 0, mCallback70)
            BindingAdapters.setPaddingAndMargin(this.subtitleText, true, null, null, null, true, null)
        }
        if (dirtyFlags and 0x284L != 0L) {
            BindingAdapters.setRefreshing(this.refreshLayout, isRefreshing)
        }
        if (dirtyFlags and 0x281L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, searchHint)
            TextViewBindingAdapter.setText(this.subtitleText, homeCategories)
        }
    }

    /**
     * A swipe asks headerModel to reload; with no headerModel set, the gesture does nothing here.
     */
    override fun onRefresh(sourceId: Int) {
        val headerModel = this.headerModel
        if (headerModel != null) {
            headerModel.refreshCountries()
        }
    }

    /**
     * sourceId is not checked because this binding creates only one ClickListener. Without a
     * tabModel, nothing opens.
     */
    override fun onClick(sourceId: Int) {
        val tabModel = this.tabModel
        if (tabModel != null) {
            val context = tabModel.requireContext()
            SearchActivity.start(context)
        }
    }

    /**
     * tabLayout has no binding tag, so it is the single entry, at slot 6.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tabLayout, 6)
        }
    }
}
