/*
 * Binds the home screen layout to a HomeListFragment, a UserCenterViewModel, a RecyclerView
 * adapter and a layout manager, and routes clicks, refresh and load-more events back to the
 * fragment. Each variable and each observed LiveData owns one bit of dirtyFlags. setVariable and
 * onFieldChange set those bits, and executeBindings takes and clears them under the lock,
 * re-registers the affected LiveData and updates only the views whose mask matches. The fragment's
 * refresh, error, title, empty, items and loading LiveData drive the refresh layout and the list,
 * while profileData supplies the two button labels. Listeners are attached once, on the full
 * rebind that invalidateAll requests.
 */
package app.databinding

import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.home.HomeAdapter
import app.home.list.HomeListFragment
import app.ui.PlayerActivity
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import callback.ClickListener
import callback.DetailClickListener
import callback.DetailToggleListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Slot 0 of the bindings array is the root and slot 2 the button kept in retryButton; slots 1 and
 * 3 to 7 go to the base class views.
 */
class HomeFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentHomeBinding(
    bindingComponent,
    root,
    bindings[7] as Button,
    bindings[5] as ConstraintLayout,
    bindings[4] as ImageView,
    bindings[3] as RecyclerView,
    bindings[1] as SmartRefreshLayout,
    bindings[6] as TextView
), ClickListener.ClickHandler,
    DetailClickListener.ClickCallback, DetailToggleListener.ToggleCallback {
    /**
     * Bits: 0x1 refreshLiveData, 0x2 profileData, 0x4 errorLiveData, 0x8 titleLiveData, 0x10
     * emptyLiveData, 0x20 itemsLiveData, 0x40 loadingLiveData, 0x80 layoutManager, 0x100
     * homeListFragment, 0x200 accountSettings, 0x400 adapter, 0x800 full rebind. It starts at -1
     * until init resets it through invalidateAll.
     */
    var dirtyFlags: Long = -1

    val retryButton: Button

    val retryClickListener: ClickListener
    val refreshClickListener: ClickListener
    val loadMoreListener: DetailClickListener
    val menuClickListener: ClickListener
    val pageRefreshListener: DetailToggleListener

    /**
     * Maps eight slots with no id-only views, so every slot is a view held by this class or its
     * base class.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null)
    )

    init {
        // Clears the tag that mapBindings used to find each view.
        watchNowButton.setTag(null)
        emptyLayout.setTag(null)
        menuImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        retryButton = bindings[2] as Button
        retryButton.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        // Click ids handled in onClick: 5 opens the player, 3 reloads, 4 hides the title bar.
        retryClickListener = ClickListener(this, 5)
        refreshClickListener = ClickListener(this, 3)
        loadMoreListener = DetailClickListener(this, 1)
        menuClickListener = ClickListener(this, 4)
        pageRefreshListener = DetailToggleListener(this, 2)
        invalidateAll()
    }

    override fun onClick(i: Int) {
        val listFragment: HomeListFragment?
        when (i) {
            // Bound to retryButton in executeBindings; reloads everything through
            // refreshAll(true).
            3 -> {
                listFragment = homeListFragment
                listFragment?.refreshAll(true)
            }
            // Bound to watchNowButton. Opens the player for the fragment's selectedBean with its
            // movieId and genres, and does nothing when either the fragment or the bean is null.
            5 -> {
                listFragment = homeListFragment
                if (listFragment != null) {
                    val bean = listFragment.selectedBean
                    if (bean != null) {
                        PlayerActivity.PlayerLauncher.start(
                            listFragment.requireActivity(),
                            bean.movieId,
                            genres = bean.genres
                        )
                    }
                }
            }
            // Bound to menuImage. Clearing titleLiveData makes hasTitle false on the next pass,
            // which hides emptyLayout and menuImage; it also turns showPlayRecord off.
            4 -> {
                listFragment = homeListFragment
                if (listFragment != null) {
                    listFragment.titleLiveData.value = null
                    AppConfig.showPlayRecord = false
                }
            }
            else -> {}
        }
    }

    /**
     * Requests the page after pageType, so a pageType of 2 asks for page 3.
     */
    override fun onLoadMore() {
        homeListFragment?.run {
            requestData(pageType + 1, false)
        }
    }

    /**
     * Triggers the same reload as click id 3.
     */
    override fun onRefresh() {
        homeListFragment?.run {
            refreshAll(true)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * localFieldId matches the ids given to updateLiveDataRegistration: 0 refresh, 1 profileData,
     * 2 error, 3 title, 4 empty, 5 items, 6 loading. Each handler sets the bit 1 shl id (for
     * example, id 3 gives 0x8), and only when fieldId is 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, i: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAllOkLiveData(`object` as MutableLiveData<*>?, i)
            }
            1 -> {
                return onChangeAccountSettings0OkLiveData(`object` as NonNullLiveData<*>?, i)
            }
            2 -> {
                return onChangeViewModelErrorLiveData(`object` as MutableLiveData<*>?, i)
            }
            3 -> {
                return onChangeViewModelTitleLiveData(`object` as MutableLiveData<*>?, i)
            }
            4 -> {
                return onChangeViewModelSubmitEmptyLiveData(`object` as MutableLiveData<*>?, i)
            }
            5 -> {
                return onChangeViewModelSubmitContentLiveData(`object` as MutableLiveData<*>?, i)
            }
            6 -> {
                return onChangeViewModelLoadingLiveData(`object` as MutableLiveData<*>?, i)
            }
        }
        return false
    }

    private fun onChangeViewModelAllOkLiveData(
        ViewModelAllOkLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountSettings0OkLiveData(
        AccountSettings0OkLiveData: NonNullLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelErrorLiveData(ViewModelErrorLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleLiveData(
        ViewModelTitleLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubmitEmptyLiveData(
        ViewModelSubmitEmptyLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubmitContentLiveData(
        ViewModelSubmitContentLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingLiveData(
        ViewModelLoadingLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Ids 27, 17, 16 and 3 store layoutManager, homeListFragment, accountSettings and adapter,
     * setting bits 0x80, 0x100, 0x200 and 0x400. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (27 == variableId) {
            layoutManager = variable as RecyclerView.LayoutManager?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(27)
            super.requestRebind()
        } else if (17 == variableId) {
            homeListFragment = variable as HomeListFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            accountSettings = variable as UserCenterViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else if (3 == variableId) {
            adapter = variable as HomeAdapter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            notifyPropertyChanged(3)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var accountSettingsWatchNow: String? = null
        var isEmpty = false
        var accountSettingsRetry: String? = null
        var viewModelAllOk = false
        var viewModelErrorLiveData = false
        var viewModelTitleLiveData: Spanned? = null
        var hasTitle = false
        var viewModelLoadingLiveData = false
        var viewModelSubmitContentLiveDataList: List<Any?>? = null
        // Snapshot and reset under the lock, so changes that arrive during the pass set new bits
        // for a later pass.
        val localDirtyFlags = synchronized(this) {
            val dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            dirtyFlags
        }

        val layoutManager = this.layoutManager
        val viewModel = homeListFragment
        val accountSettings = this.accountSettings
        val adapter = this.adapter
        // 0x97d joins full rebind 0x800, the fragment bit 0x100 and the bits of all six fragment
        // LiveData. Each inner mask is 0x900 plus one LiveData bit, so a new fragment re-reads all
        // six, while a single LiveData change re-reads only itself.
        if ((localDirtyFlags and 0x97dL) != 0L) {
            if ((localDirtyFlags and 0x901L) != 0L) {
                val viewModelAllOkLiveDataObservable = viewModel?.refreshLiveData
                updateLiveDataRegistration(0, viewModelAllOkLiveDataObservable)
                // safeUnbox yields false for a null value or when there is no fragment; the other
                // boolean reads below behave the same way.
                viewModelAllOk = ViewDataBinding.safeUnbox(viewModelAllOkLiveDataObservable?.value)
            }
            if ((localDirtyFlags and 0x904L) != 0L) {
                val viewModelErrorLiveDataObservable = viewModel?.errorLiveData
                updateLiveDataRegistration(2, viewModelErrorLiveDataObservable)
                viewModelErrorLiveData = ViewDataBinding.safeUnbox(viewModelErrorLiveDataObservable?.value)
            }
            if ((localDirtyFlags and 0x908L) != 0L) {
                val viewModelTitleLiveDataObservable = viewModel?.titleLiveData
                updateLiveDataRegistration(3, viewModelTitleLiveDataObservable)
                // hasTitle is true only when the title value is a non-null Spanned.
                viewModelTitleLiveData =
                    viewModelTitleLiveDataObservable?.value as Spanned?
                hasTitle = viewModelTitleLiveData != null
            }
            if ((localDirtyFlags and 0x910L) != 0L) {
                val viewModelSubmitEmptyLiveData = viewModel?.emptyLiveData
                updateLiveDataRegistration(4, viewModelSubmitEmptyLiveData)
                isEmpty = ViewDataBinding.safeUnbox(viewModelSubmitEmptyLiveData?.value)
            }
            if ((localDirtyFlags and 0x920L) != 0L) {
                val viewModelSubmitContentLiveData = viewModel?.itemsLiveData
                updateLiveDataRegistration(5, viewModelSubmitContentLiveData)
                viewModelSubmitContentLiveDataList =
                    viewModelSubmitContentLiveData?.value as List<Any?>?
            }
            if ((localDirtyFlags and 0x940L) != 0L) {
                val viewModelLoadingLiveDataObservable = viewModel?.loadingLiveData
                updateLiveDataRegistration(6, viewModelLoadingLiveDataObservable)
                viewModelLoadingLiveData = ViewDataBinding.safeUnbox(viewModelLoadingLiveDataObservable?.value)
            }
        }
        // 0xa02 means full rebind, a new accountSettings or a profileData change. With no profile
        // value, both button labels are set to null.
        val dirtyFlagsAccount = localDirtyFlags and 0xa02L
        if (dirtyFlagsAccount != 0L) {
            val account = accountSettings?.profileData
            updateLiveDataRegistration(1, account)
            val accountStrings = account?.value
            if (accountStrings != null) {
                accountSettingsWatchNow = accountStrings.home_watch_now
                accountSettingsRetry = accountStrings.c_retry
            }
        }
        if (dirtyFlagsAccount != 0L) {
            TextViewBindingAdapter.setText(watchNowButton, accountSettingsWatchNow)
            TextViewBindingAdapter.setText(retryButton, accountSettingsRetry)
        }
        // watchNowButton gets the player click (id 5) and retryButton the reload click (id 3);
        // refreshLayout gets both the load-more and page-refresh listeners.
        if ((localDirtyFlags and 0x800L) != 0L) {
            BindingAdapters.setClickListener(watchNowButton, 0, retryClickListener)
            BindingAdapters.setClickListener(menuImage, 0, menuClickListener)
            BindingAdapters.setClickListener(retryButton, 0, refreshClickListener)
            BindingAdapters.setLoadMoreListener(refreshLayout, loadMoreListener)
            BindingAdapters.setSmartRefreshListener(refreshLayout, pageRefreshListener)
        }
        // The presence of a title drives the visibility of emptyLayout and menuImage together with
        // the title text.
        if ((localDirtyFlags and 0x908L) != 0L) {
            BindingAdapters.setVisible(emptyLayout, hasTitle)
            BindingAdapters.setVisible(menuImage, hasTitle)
            TextViewBindingAdapter.setText(titleText, viewModelTitleLiveData)
        }
        if ((localDirtyFlags and 0x910L) != 0L) {
            BindingAdapters.setVisible(retryButton, isEmpty)
        }
        // 0xc00 means full rebind or a new adapter; in the same pass, the adapter is applied
        // before the list data.
        if ((localDirtyFlags and 0xc00L) != 0L) {
            BindingAdapters.setAdapter(recyclerView, adapter)
        }
        if ((localDirtyFlags and 0x920L) != 0L) {
            BindingAdapters.setListData(recyclerView, viewModelSubmitContentLiveDataList)
        }
        // 0x880 means full rebind or a new layoutManager; a null value is assigned to the
        // RecyclerView as it is.
        if ((localDirtyFlags and 0x880L) != 0L) {
            recyclerView.layoutManager = layoutManager
        }
        if ((localDirtyFlags and 0x904L) != 0L) {
            BindingAdapters.finishLoadMore(refreshLayout, viewModelErrorLiveData)
        }
        // A true refreshLiveData value marks the refresh layout as having no more data.
        if ((localDirtyFlags and 0x901L) != 0L) {
            refreshLayout.setNoMoreData(viewModelAllOk)
        }
        if ((localDirtyFlags and 0x940L) != 0L) {
            // The loading value drives the refresh animation; the third argument is always true
            // here.
            BindingAdapters.setRefreshingWithAnimation(refreshLayout, viewModelLoadingLiveData, true)
        }
    }
}
