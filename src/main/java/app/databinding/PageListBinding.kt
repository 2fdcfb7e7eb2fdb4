/*
 * Binds a channel-list screen to a ChannelListActivity, a UserCenterViewModel and a
 * ChannelAdapter, pushing their LiveData values into a back image, a retry button, a refresh
 * layout, a recycler view and a text view. Variable setters and LiveData change callbacks OR bits
 * into mDirtyFlags under the object lock and then request a rebind. executeBindings takes and
 * clears those bits in one step, re-reads only the sources whose masks match, and re-registers
 * each LiveData in its slot so later changes come back through onFieldChange. Clicks, refresh and
 * load-more events are sent back to the activity's finish and loadChannels methods.
 */
package app.databinding

import android.util.SparseIntArray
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
import app.list.ChannelAdapter
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import callback.ClickListener
import callback.DetailClickListener
import callback.DetailToggleListener
import app.ui.ChannelListActivity
import app.config2.UserCenterViewModel
import com.app.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The bindings array is filled by index: 0 is the root ConstraintLayout, 1 the back image, 2 the
 * empty text, 3 the refresh layout, 4 the button and 5 the recycler view; slot 6 holds the clTitle
 * view, which is not kept in any field.
 */
class PageListBinding private constructor(
  _bindingComponent: DataBindingComponent?,
  _root: View,
  bindings: Array<Any?>
) : RefreshBinding(_bindingComponent, _root, bindings[1] as ImageView,
    bindings[5] as RecyclerView, bindings[3] as SmartRefreshLayout, bindings[2] as TextView),
    ClickListener.ClickHandler, DetailToggleListener.ToggleCallback,
    DetailClickListener.ClickCallback {
  // bits 0x1-0x40: observed LiveData fields, 0x80-0x200: variables, 0x400: invalidateAll
  @JvmField
  var mDirtyFlags: Long = -1L

  @JvmField
  val button: Button

  /**
   * Attached to the back image; its id 1 selects the finish branch in onClick.
   */
  @JvmField
  val mCallback1: ClickListener?

  @JvmField
  val mCallback3: DetailToggleListener

  /**
   * Attached to the retry button; its id 4 selects the reload branch in onClick.
   */
  @JvmField
  val mCallback4: ClickListener?

  @JvmField
  val mCallback2: DetailClickListener

  /**
   * mapBindings walks the root's view tree into 7 slots, using sViewsWithIds to place views that
   * carry an id but no binding tag.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

  init {
    // Clears the binding tags that mapBindings has already used to fill the array.
    this.backImage.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.button = bindings[4] as Button
    this.button.setTag(null)
    this.recyclerView.setTag(null)
    this.refreshLayout.setTag(null)
    this.emptyText.setTag(null)
    setRootTag(_root)
    this.mCallback1 = ClickListener(this, 1)
    this.mCallback3 = DetailToggleListener(this, 3)
    this.mCallback4 = ClickListener(this, 4)
    this.mCallback2 = DetailClickListener(this, 2)
    // mDirtyFlags starts at -1, so every bit is set; this narrows it to 0x400, and the first
    // executeBindings then writes every view and attaches the fixed listeners.
    invalidateAll()
  }

  /**
   * Id 1 closes the activity and id 4 reloads with argument 0; other ids, and a null listItem, do
   * nothing.
   */
  override fun onClick(callbackId: Int) {
    when(callbackId) {
      1 -> {
        // localize variables for thread safety
        // listItem
        val listItem = this.listItem
        // listItem != null
        val listItemJavaLangObjectNull = (listItem != null)

        if (listItemJavaLangObjectNull) {
          listItem!!.finish()
        }
      }
      4 -> {
        // localize variables for thread safety
        // listItem
        val listItem = this.listItem
        // listItem != null
        val listItemJavaLangObjectNull = (listItem != null)

        if (listItemJavaLangObjectNull) {
          listItem!!.loadChannels(0)
        }
      }
    }
  }

  override fun onRefresh() {
    // localize variables for thread safety
    // listItem
    val listItem = this.listItem
    // listItem != null
    val listItemJavaLangObjectNull = (listItem != null)

    if (listItemJavaLangObjectNull) {
      // Refresh uses argument 0, the same as the retry button, while load-more below uses 1.
      listItem!!.loadChannels(0)
    }
  }

  public override fun onLoadMore() {
    // localize variables for thread safety
    // listItem
    val listItem = this.listItem
    // listItem != null
    val listItemJavaLangObjectNull = (listItem != null)

    if (listItemJavaLangObjectNull) {
      listItem!!.loadChannels(1)
    }
  }

  public override fun executeBindings() {
    // Reading and clearing under the lock means a change that arrives while binding runs sets
    // fresh bits and causes another pass instead of being lost.
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // listItem
    val listItem = this.listItem
    // viewModel
    val viewModel = this.viewModel
    // adapterState
    val adapterState = this.adapterState
    // These defaults are what the views receive when listItem or one of its LiveData is null,
    // because safeUnbox turns a null Boolean into false.
    var listItemIsLoading = false
    var listItemTitleText: String? = null
    var listItemChannelList: List<*>? = null
    var listItemIsRefreshing = false
    var listItemIsLoadingMore = false
    var listItemHasError = false
    var viewModelGetProfileDataGetC_retry: String? = null

    // 0x4fb is 0x400, plus 0x80 for listItem, plus the six listItem LiveData bits, so this block
    // is skipped when only viewModel or adapterState changed.
    if ((dirtyFlags and 0x4fbL) != 0L) {
      // For example, 0x481 is 0x400 + 0x80 + 0x1: a full invalidate, a new activity, or a new
      // isLoading value each cause isLoading to be read again.
      if ((dirtyFlags and 0x481L) != 0L) {
        // read listItem.isLoading
        val listItemGetIsLoading = listItem?.isLoading
        // The slot number given here is the localFieldId that onFieldChange later receives. A new
        // LiveData replaces the old observer in that slot, and a null value clears the slot.
        updateLiveDataRegistration(0, listItemGetIsLoading)
        listItemIsLoading = ViewDataBinding.safeUnbox(listItemGetIsLoading?.value)
      }
      if ((dirtyFlags and 0x482L) != 0L) {
        // read listItem.titleText
        val listItemGetTitleText = listItem?.titleText
        updateLiveDataRegistration(1, listItemGetTitleText)
        listItemTitleText = listItemGetTitleText?.value
      }
      if ((dirtyFlags and 0x488L) != 0L) {
        // read listItem.channelList
        val listItemGetChannelList = listItem?.channelList
        updateLiveDataRegistration(3, listItemGetChannelList)
        listItemChannelList = listItemGetChannelList?.value
      }
      if ((dirtyFlags and 0x490L) != 0L) {
        // read listItem.isRefreshing
        val listItemGetIsRefreshing = listItem?.isRefreshing
        updateLiveDataRegistration(4, listItemGetIsRefreshing)
        listItemIsRefreshing = ViewDataBinding.safeUnbox(listItemGetIsRefreshing?.value)
      }
      if ((dirtyFlags and 0x4a0L) != 0L) {
        // read listItem.isLoadingMore
        val listItemGetIsLoadingMore = listItem?.isLoadingMore
        updateLiveDataRegistration(5, listItemGetIsLoadingMore)
        listItemIsLoadingMore = ViewDataBinding.safeUnbox(listItemGetIsLoadingMore?.value)
      }
      if ((dirtyFlags and 0x4c0L) != 0L) {
        // read listItem.hasError
        val listItemGetHasError = listItem?.hasError
        updateLiveDataRegistration(6, listItemGetHasError)
        listItemHasError = ViewDataBinding.safeUnbox(listItemGetHasError?.value)
      }
    }
    if ((dirtyFlags and 0x504L) != 0L) {
      // read viewModel.profileData
      val viewModelGetProfileData = viewModel?.profileData
      // Slot 2 maps back to bit 0x4; the profile's c_retry value becomes the button text further
      // down.
      updateLiveDataRegistration(2, viewModelGetProfileData)
      // read viewModel.profileData.getValue().getC_retry()
      viewModelGetProfileDataGetC_retry = viewModelGetProfileData?.value?.c_retry
    }

    // The listener objects never change after init, so they are attached only when 0x400 is set,
    // not on every rebind.
    if ((dirtyFlags and 0x400L) != 0L) {
      BindingAdapters.setOnClick(this.backImage, 0, mCallback1)
      BindingAdapters.setOnClick(this.button, 0, mCallback4)
      BindingAdapters.setLoadMoreListener(this.refreshLayout, mCallback2)
      BindingAdapters.setToggleListener(this.refreshLayout, mCallback3)
    }
    // The button's visibility comes from hasError and its text from viewModel. Because the two
    // masks are separate, either one can update without touching the other.
    if ((dirtyFlags and 0x4c0L) != 0L) {
      BindingAdapters.setVisible(this.button, listItemHasError)
    }
    if ((dirtyFlags and 0x504L) != 0L) {
      TextViewBindingAdapter.setText(this.button, viewModelGetProfileDataGetC_retry)
    }
    // 0x600 is the invalidate bit plus the adapterState bit.
    if ((dirtyFlags and 0x600L) != 0L) {
      BindingAdapters.setAdapter(this.recyclerView, adapterState)
    }
    if ((dirtyFlags and 0x488L) != 0L) {
      BindingAdapters.setListData(this.recyclerView, listItemChannelList)
    }
    if ((dirtyFlags and 0x4a0L) != 0L) {
      BindingAdapters.finishLoadMore(this.refreshLayout, listItemIsLoadingMore)
    }
    if ((dirtyFlags and 0x481L) != 0L) {
      // The no-more-data state is taken from listItem's isLoading value.
      this.refreshLayout.setNoMoreData(listItemIsLoading)
    }
    if ((dirtyFlags and 0x490L) != 0L) {
      BindingAdapters.setRefreshingWithAnimation(this.refreshLayout, listItemIsRefreshing, true)
    }
    if ((dirtyFlags and 0x482L) != 0L) {
      TextViewBindingAdapter.setText(this.emptyText, listItemTitleText)
    }
  }

  /**
   * Any pending bit counts, including the 0x400 set by invalidateAll.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400L
    }
    requestRebind()
  }

  /**
   * Each slot casts to the type it registered, then marks bit 1 shifted by the slot number. An
   * unknown slot returns false and triggers no rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        `object` as MutableLiveData<*>
        return markFieldDirty(fieldId, 0x1L)
      }
      1 -> {
        `object` as MutableLiveData<*>
        return markFieldDirty(fieldId, 0x2L)
      }
      2 -> {
        `object` as NonNullLiveData<*>
        return markFieldDirty(fieldId, 0x4L)
      }
      3 -> {
        `object` as MutableLiveData<*>
        return markFieldDirty(fieldId, 0x8L)
      }
      4 -> {
        `object` as MutableLiveData<*>
        return markFieldDirty(fieldId, 0x10L)
      }
      5 -> {
        `object` as MutableLiveData<*>
        return markFieldDirty(fieldId, 0x20L)
      }
      6 -> {
        `object` as MutableLiveData<*>
        return markFieldDirty(fieldId, 0x40L)
      }
      else -> return false
    }
  }

  // only a change of the whole value (field id 0) marks the field dirty
  private fun markFieldDirty(fieldId: Int, flag: Long): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or flag
      }
      // The base class schedules a rebind only when this returns true.
      return true
    }
    return false
  }

  /**
   * Each known id stores the value, sets its bit from 0x80, 0x100 or 0x200, notifies listeners of
   * that id and requests a rebind. A value of the wrong type throws at the cast, and an unknown id
   * returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (17 == variableId) {
      this.listItem = variable as ChannelListActivity?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      notifyPropertyChanged(17)
      super.requestRebind()
    } else if (16 == variableId) {
      this.viewModel = variable as UserCenterViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      notifyPropertyChanged(16)
      super.requestRebind()
    } else {
      if (3 != variableId) {
        return false
      }
      this.adapterState = variable as ChannelAdapter?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      notifyPropertyChanged(3)
      super.requestRebind()
    }
    return true
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray()

    init {
      // clTitle has no binding expression, but mapping it to slot 6 is what makes mapBindings pick
      // it up among the 7 slots.
      sViewsWithIds!!.put(R.id.clTitle, 6)
    }
  }
}
