/*
 * Binds a list screen to a SeeAllActivity held in uiState and a UserCenterViewModel held in
 * viewModel. The loading, items and error LiveData in uiState drive a SmartRefreshLayout and a
 * RecyclerView, and the VIP flag decides whether toolbar is shown. The dirty bits are 0x1
 * isLoading, 0x2 items, 0x4 isError, 0x8 vipFlag, 0x10 uiState, 0x20 viewModel and 0x40 full
 * invalidation. Setters and LiveData callbacks set these bits under a lock, and executeBindings
 * takes and clears them and reruns only the matching blocks.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import callback.ClickCallback
import com.a.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.config2.MovieItemAdapter
import app.config2.UserCenterViewModel
import ui.BannerAdContainer
import ui.SeeAllActivity

class RefreshListBinding3 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : FragmentListBinding2(
    component, view,
    os[5] as BannerAdContainer,
    os[1] as ConstraintLayout,
    os[2] as ImageView,
    os[3] as SmartRefreshLayout,
    os[6] as TextView
), ClickCallback.Listener {

    /**
     * Scans the tree into 7 slots; slot 6 comes from sViewsWithIds.
     */
    constructor(
        view: View, component: DataBindingComponent?
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 7,
            null, sViewsWithIds
        )
    )

    /**
     * All bits stay set until init calls invalidateAll, which leaves only 0x40.
     */
    var mDirtyFlags: Long = -1

    val container: ConstraintLayout = os[0] as ConstraintLayout
    val recyclerView: RecyclerView = os[4] as RecyclerView
    /**
     * Only one ClickCallback exists, so the id is not checked; a null uiState makes the click do
     * nothing.
     */
    override fun onClick(viewId: Int) {
        uiState?.finish()
    }

    val mClickHandler: ClickCallback = ClickCallback(this, 1)

    init {
        toolbar.tag = null
        rootLayout.tag = null
        imageView.tag = null
        container.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var androidxDatabindingViewDataBindingSafeUnboxItemsGetValue: List<Any>? = null
        var androidxDatabindingViewDataBindingSafeUnboxIsError: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxIsVipFlag: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxItemsGetValueIsLoading: Boolean = false
        var appBindingMovieItemAdapterItemClickHandler: MovieItemAdapter? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val uiState = this.uiState
        val viewModel = this.viewModel
        // 0x57 joins every bit that reads uiState (0x1, 0x2, 0x4, 0x10) with 0x40, so a change to
        // vipFlag or viewModel alone skips this block.
        if (dirtyFlags and 0x57L != 0L) {
            if (dirtyFlags and 0x51L != 0L) {
                val isLoading = uiState?.isLoading
                updateLiveDataRegistration(0, isLoading)
                androidxDatabindingViewDataBindingSafeUnboxItemsGetValueIsLoading = isLoading?.value ?: false
            }
            if (dirtyFlags and 0x52L != 0L) {
                val items = uiState?.items
                updateLiveDataRegistration(1, items)
                androidxDatabindingViewDataBindingSafeUnboxItemsGetValue = items?.value
            }
            // itemClickHandler is a plain property, not observed, so it is re-read only when
            // uiState is set or everything is invalidated.
            if (dirtyFlags and 0x50L != 0L) {
                uiState?.run { appBindingMovieItemAdapterItemClickHandler = itemClickHandler }
            }
            if (dirtyFlags and 0x54L != 0L) {
                val isError = uiState?.isError
                updateLiveDataRegistration(2, isError)
                androidxDatabindingViewDataBindingSafeUnboxIsError = isError?.value ?: false
            }
        }
        // The value is inverted on read. Example: vipFlag true gives false and toolbar is hidden,
        // while a null viewModel or value gives true and shows it.
        if (dirtyFlags and 0x68L != 0L) {
            val vipFlag = viewModel?.vipFlag
            updateLiveDataRegistration(3, vipFlag)
            androidxDatabindingViewDataBindingSafeUnboxIsVipFlag = !(vipFlag?.value ?: false)
        }
        if (dirtyFlags and 0x68L != 0L) {
            BindingAdapters.setVisible(
                toolbar, androidxDatabindingViewDataBindingSafeUnboxIsVipFlag
            )
        }
        // The constant padding and margin settings and the click handler are applied once per full
        // invalidation.
        if (dirtyFlags and 0x40L != 0L) {
            BindingAdapters.setPaddingAndMargin(
                rootLayout, null, null, true, null, null, null
            )
            BindingAdapters.setClickListener(imageView, 0, mClickHandler)
            BindingAdapters.setPaddingAndMargin(
                container, null, true, null, null, null, null
            )
        }
        // The adapter is set before setListData, so when both blocks run the items are passed
        // after the new adapter is attached.
        if (dirtyFlags and 0x50L != 0L) {
            BindingAdapters.setAdapter(recyclerView, appBindingMovieItemAdapterItemClickHandler)
        }
        if (dirtyFlags and 0x52L != 0L) {
            BindingAdapters.setListData(recyclerView, androidxDatabindingViewDataBindingSafeUnboxItemsGetValue)
        }
        // finishLoadMore gets the error state on every change, while finishRefresh is called only
        // when isError is true; a false value leaves the refresh state as it is.
        if (dirtyFlags and 0x54L != 0L) {
            BindingAdapters.finishLoadMore(
                refreshLayout, androidxDatabindingViewDataBindingSafeUnboxIsError
            )
            if (androidxDatabindingViewDataBindingSafeUnboxIsError) {
                refreshLayout.finishRefresh(androidxDatabindingViewDataBindingSafeUnboxIsError)
            }
        }
        // Driven by isLoading through slot 0, so it reruns on each isLoading change.
        if (dirtyFlags and 0x51L != 0L) {
            refreshLayout.setNoMoreData(androidxDatabindingViewDataBindingSafeUnboxItemsGetValueIsLoading)
        }
    }

    /**
     * Overwrites the mask with 0x40, which every check in executeBindings includes, so the next
     * pass redoes all bindings.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Id 17 stores the activity and sets 0x10, and id 16 stores the user center model and sets
     * 0x20; each notifies observers and requests a rebind, and other ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            uiState = variable as SeeAllActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            viewModel = variable as UserCenterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // A field id of 0 means the whole observed object changed.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots follow the registration calls: 0 is isLoading, 1 is items, 2 is isError and 3 is
        // vipFlag. Returning true lets the base class schedule a rebind.
        when (localFieldId) {
            0 -> {
                return onChangeUiStateIsLoading(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeUiStateItems(`object` as MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeUiStateIsError(`object` as MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelVipFlag(`object` as NonNullLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeUiStateIsLoading(uiStateIsLoading: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeUiStateItems(uiStateItems: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeUiStateIsError(uiStateIsError: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVipFlag(viewModelVipFlag: NonNullLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    companion object {

        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvTitle, 6)
        }
    }
}
