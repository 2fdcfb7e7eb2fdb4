/*
 * Binds a refreshable trailer list. A VideoViewModel supplies the loading state, the adapter and
 * the list data, and a UserCenterViewModel's vipFlag decides whether the banner shows.
 * RefreshCallback and LoadMoreCallback route the layout's pull and end-of-list events to onRefresh
 * and onLoadMore, and both call loadVideos(false) on the header model. LiveData slots 0 to 2 and
 * variables 44 and 16 set bits in mDirtyFlags. executeBindings clears those bits under a lock and
 * updates only the views whose masks match, with 0x40 marking the first full pass.
 */
package app.binding

import app.binding3.BindingAdapters
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.LoadMoreCallback
import callback.RefreshCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.config2.TrailerAdapter
import app.config2.UserCenterViewModel
import app.binding3.NonNullLiveData
import ui.BannerAdContainer
import ui.TrailerFragment
import app.payment.VideoViewModel

class RefreshListBinding2 : RefreshListBinding, LoadMoreCallback.Listener, RefreshCallback.Listener {
    /**
     * Bit 1 is isLoading, 2 vipFlag, 4 videoList, 0x10 the header model, 0x20 the view model and
     * 0x40 the full pass. The field is accessed under synchronized(this), and the constructor's
     * invalidateAll replaces the starting -1.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val loadMoreCallback: LoadMoreCallback?

    @JvmField
    val refreshCallback: RefreshCallback?

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    /**
     * No id map is passed, so all five slots come from the layout's binding tags. Slot 0 has its
     * tag cleared but is not stored.
     */
    private constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[4] as BannerAdContainer?,
        bindings[1] as ConstraintLayout?,
        bindings[2] as SmartRefreshLayout?,
        bindings[3] as RecyclerView?
    ) {
        banner.setTag(null)
        container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        refreshLayout.setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        // Both callbacks exist before invalidateAll, so the first pass (bit 0x40) can attach them
        // to refreshLayout.
        loadMoreCallback = LoadMoreCallback(this)
        refreshCallback = RefreshCallback(this)
        invalidateAll()
    }

    /** A pull to refresh loads more trailers, as the trailer tab's own refresh does. */
    override fun onRefresh() {
        mHeaderModel?.loadVideos(false)
    }

    /** Scrolling past the end loads the next trailers, appended to the list. */
    override fun onLoadMore() {
        mHeaderModel?.loadVideos(false)
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val headerModel = mHeaderModel
        val viewModel = mViewModel
        var refreshing: Boolean
        var adapter: TrailerAdapter?
        var data: List<*>?
        if ((dirtyFlags and 0x55L) != 0L) {
            if ((dirtyFlags and 0x51L) != 0L) {
                val isRefreshing = headerModel?.isLoading
                updateLiveDataRegistration(0, isRefreshing)
                refreshing = ViewDataBinding.safeUnbox(isRefreshing?.value as Boolean?)
            } else {
                refreshing = false
            }
            // requestHelper is read but not observed, so the adapter is only reapplied for a new
            // header model (0x10) or the full pass (0x40).
            adapter = if ((dirtyFlags and 0x50L) != 0L && headerModel != null) headerModel.requestHelper else null
            if ((dirtyFlags and 0x54L) != 0L) {
                val list = headerModel?.videoList
                updateLiveDataRegistration(2, list)
                data = list?.value as List<*>?
            } else {
                data = null
            }
        } else {
            data = null
            refreshing = false
            adapter = null
        }
        val hasTitleFlags = dirtyFlags and 0x62L
        val bannerVisible: Boolean
        if (hasTitleFlags != 0L) {
            val hasTitle: NonNullLiveData<Boolean>? = viewModel?.vipFlag
            // Slot 1 observes vipFlag. Example: with no view model, hasTitle is null, safeUnbox
            // gives false and the negation gives true, so the banner is visible. A vipFlag of true
            // hides it.
            updateLiveDataRegistration(1, hasTitle)
            // the banner is shown only while the view model has no title
            bannerVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hasTitle?.value))
        } else {
            bannerVisible = false
        }
        if (hasTitleFlags != 0L) {
            BindingAdapters.setVisible(banner, bannerVisible)
        }
        // 0x40 is set by invalidateAll, so the listeners are bound on the first pass
        if ((dirtyFlags and 0x40L) != 0L) {
            BindingAdapters.paddingAndMargin(container, true, null, null, null, true, null)
            BindingAdapters.setOnRefreshListener(refreshLayout, refreshCallback)
            BindingAdapters.setOnLoadMoreListener(refreshLayout, loadMoreCallback)
        }
        // finishLoadMore always receives the value. finishRefresh is called only when refreshing is true, so a
        // false value reaches the layout only through finishLoadMore.
        if ((dirtyFlags and 0x51L) != 0L) {
            BindingAdapters.finishLoadMore(refreshLayout, refreshing)
            if (refreshing) {
                refreshLayout.finishRefresh(refreshing)
            }
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            BindingAdapters.setAdapter(recyclerView, adapter)
        }
        if ((dirtyFlags and 0x54L) != 0L) {
            BindingAdapters.setListData(recyclerView, data)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Slots 0, 1 and 2 (isLoading, vipFlag, videoList) map to bits 1, 2 and 4. Any other slot, or
     * a field id other than 0, returns false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                        changed = true
                    }
                }
                return changed
            }
            obj as NonNullLiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        obj as MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Id 17 only type-checks through the cast and sets no bit, yet still returns true. Ids 44 and
     * 16 store the two models, set 0x10 and 0x20, and request a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (17 == variableId) {
            variable as TrailerFragment?
        } else if (44 == variableId) {
            mHeaderModel = variable as VideoViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else {
            if (16 != variableId) {
                return false
            }
            mViewModel = variable as UserCenterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        }
        return true
    }
}
