/*
 * Binds a feedback message screen to a FeedbackMsgActivity held in viewModel. Four LiveData fields
 * drive the refresh spinner, the text box, the message list and the send view, and a plain
 * feedbackState value chooses between two panels. Setters and LiveData callbacks OR bits into
 * mDirtyFlags: 0x1 isEnabled, 0x2 uri, 0x4 messages, 0x8 hasUri, 0x10 the activity and 0x20 full
 * invalidation. executeBindings takes and clears these bits and re-reads only what they name. Text
 * typed into searchInput flows back into uri through titleListener, while clicks and the swipe
 * gesture call into the activity.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.BindingAdapters
import app.binding3.TouchListeners
import callback.ChangeHandler
import callback.ClickCallback
import com.a.R
import app.config2.FeedbackMessageAdapter
import ui.FeedbackMsgActivity

class PublishBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : ListBinding(
    component, view,
    os[2] as ConstraintLayout,
    os[5] as ConstraintLayout,
    os[7] as EditText,
    os[6] as ImageView,
    os[4] as RecyclerView,
    os[3] as SwipeRefreshLayout,
    os[8] as TextView
), ClickCallback.Listener, ChangeHandler.ChangeCallback {

    /**
     * Scans the view tree into 13 slots; slots 9 to 12 come from sViewsWithIds.
     */
    constructor(
        view: View, component: DataBindingComponent?
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 13,
            null, sViewsWithIds
        )
    )

    var mDirtyFlags: Long = -1

    val container2: ConstraintLayout = os[0] as ConstraintLayout
    val imageView: ImageView = os[1] as ImageView
    /**
     * mChangeHandler, built with this callback and id 2, is what setSwipeRefreshListener receives;
     * the id is ignored and a null activity makes this do nothing.
     */
    override fun onRefresh(viewId: Int) {
        viewModel?.refresh(true)
    }

    /**
     * The ids match the ClickCallback fields. 1 on imageView finishes the activity, 3 on
     * posterImage launches the picker with image and video types, and 4 on titleText sends the
     * current uri text. With no activity set, nothing happens.
     */
    override fun onClick(viewId: Int) {
        when (viewId) {
            1 -> viewModel?.apply {
                finish()
            }
            3 -> {
                viewModel?.apply {
                    pickPictureLauncher.launch(arrayOf("image/*", "video/*"))
                }
            }
            4 -> viewModel?.apply {
                sendMsg(uri.value, null, false)
            }
        }
    }

    val mClickHandler1: ClickCallback = ClickCallback(this, 1)
    val mClickHandler3: ClickCallback = ClickCallback(this, 3)
    val mClickHandler4: ClickCallback = ClickCallback(this, 4)
    val mChangeHandler: ChangeHandler = ChangeHandler(this, 2)
    /**
     * This is the inverse side of the two-way text binding: each edit in searchInput is written
     * into uri, which sets bit 0x2 and binds the same text back; TextViewBindingAdapter.setText
     * returns early when the text is unchanged, which ends that loop.
     */
    val titleListener = object : InverseBindingListener {
        override fun onChange() {
            val tmp = TextViewBindingAdapter.getTextString(searchInput)
            viewModel?.uri?.setValue(tmp)
        }
    }

    /**
     * Clears the binding tags on the mapped views, attaches this binding to the root and schedules
     * a full first pass.
     */
    init {
        container.tag = null
        bottomBar.tag = null
        searchInput.tag = null
        posterImage.tag = null
        container2.tag = null
        imageView.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        titleText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var androidxDatabindingViewDataBindingSafeUnboxRefresh: Boolean = false
        var appBindingBinding3BindingAdaptersRoundedRectRadiusToPercentResult: Boolean = false
        var uriGetValue: String? = null
        var androidMaterialButton1SetTouchListenerAppBinding3TouchListenersA:
                View.OnTouchListener? = null
        var messagesGetValue: List<Any>? = null
        var androidxDatabindingViewDataBindingSafeUnboxHasUri: Boolean = false
        var feedbackStateIsTwo: Boolean = false
        var msgRequest: FeedbackMessageAdapter? = null
        var androidxDatabindingViewDataBindingSafeUnboxIntegerParseInt: Int = 0
        val dirtyFlags: Long
        // Taking and zeroing the mask in one locked step means a change that lands during this
        // pass sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        if (dirtyFlags and 0x20L != 0L) {
            androidMaterialButton1SetTouchListenerAppBinding3TouchListenersA =
                TouchListeners.onTouchListener
        }
        // 0x3f is the union of all six bits, so any dirty state re-reads the values that the view
        // updates below need.
        if (dirtyFlags and 0x3fL != 0L) {
            // Each LiveData is reregistered in its own slot (0 to 3) so later changes reach
            // onFieldChange with that slot; a null activity or value falls back to false or null.
            if (dirtyFlags and 0x31L != 0L) {
                val isEnabled = viewModel?.isEnabled
                updateLiveDataRegistration(0, isEnabled)
                androidxDatabindingViewDataBindingSafeUnboxRefresh = isEnabled?.value ?: false
            }
            if (dirtyFlags and 0x32L != 0L) {
                val uri = viewModel?.uri
                updateLiveDataRegistration(1, uri)
                uriGetValue = uri?.value
            }
            if (dirtyFlags and 0x34L != 0L) {
                val messages = viewModel?.messages
                updateLiveDataRegistration(2, messages)
                messagesGetValue = messages?.value
            }
            // feedbackState is read directly, not observed, so it is re-read only when the
            // activity is set or on full invalidation. Example: state 2 shows container and hides
            // bottomBar; any other value, including the default 0 when no activity is set, does
            // the opposite.
            if (dirtyFlags and 0x30L != 0L) {
                viewModel?.run {
                    androidxDatabindingViewDataBindingSafeUnboxIntegerParseInt =
                        feedbackState
                    msgRequest = this.msgRequest
                }
                appBindingBinding3BindingAdaptersRoundedRectRadiusToPercentResult =
                    androidxDatabindingViewDataBindingSafeUnboxIntegerParseInt != 2
                feedbackStateIsTwo =
                    2 == androidxDatabindingViewDataBindingSafeUnboxIntegerParseInt
            }
            if (dirtyFlags and 0x38L != 0L) {
                val hasUri = viewModel?.hasUri
                updateLiveDataRegistration(3, hasUri)
                androidxDatabindingViewDataBindingSafeUnboxHasUri = hasUri?.value ?: false
            }
        }
        if ((0x30L and dirtyFlags) != 0L) {
            BindingAdapters.setVisible(
                container, feedbackStateIsTwo
            )
            BindingAdapters.setVisible(
                bottomBar, appBindingBinding3BindingAdaptersRoundedRectRadiusToPercentResult
            )
            // The adapter is set before setListData further down, so when both bits are dirty the
            // list data is passed after the new adapter is in place.
            BindingAdapters.setAdapter(recyclerView, msgRequest)
        }
        // Runs for uri changes from either side, including the write-back from titleListener.
        if ((0x32L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(searchInput, uriGetValue)
        }
        // The text watcher, the click and swipe handlers and the touch handler do not depend on
        // data, so they are attached once per full invalidation.
        if ((0x20L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                searchInput, null, null, null, titleListener
            )
            BindingAdapters.setClickListener(posterImage, 0, mClickHandler3)
            container2.setOnTouchListener(androidMaterialButton1SetTouchListenerAppBinding3TouchListenersA)
            BindingAdapters.setClickListener(imageView, 0, mClickHandler1)
            BindingAdapters.setSwipeRefreshListener(refreshLayout, mChangeHandler)
            BindingAdapters.setClickListener(titleText, 0, mClickHandler4)
        }
        if ((0x34L and dirtyFlags) != 0L) {
            BindingAdapters.setListData(recyclerView, messagesGetValue)
        }
        if ((0x31L and dirtyFlags) != 0L) {
            BindingAdapters.setRefreshing(
                refreshLayout, androidxDatabindingViewDataBindingSafeUnboxRefresh
            )
        }
        // The send view is enabled only while hasUri holds true; a null activity or value leaves
        // it disabled.
        if ((0x38L and dirtyFlags) != 0L) {
            BindingAdapters.setEnabled(
                titleText, androidxDatabindingViewDataBindingSafeUnboxHasUri
            )
        }
    }

    /**
     * Overwrites the mask with 0x20, which every check in executeBindings includes, so the next
     * pass redoes all bindings.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only id 17 is accepted: it stores the activity, sets 0x10, notifies observers and requests a
     * rebind, and any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            viewModel = variable as FeedbackMsgActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // A field id of 0 means the whole observed object changed.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots match the updateLiveDataRegistration calls: 0 is isEnabled, 1 is uri, 2 is
        // messages and 3 is hasUri. Each handler sets its own bit, and returning true lets the
        // base class schedule a rebind.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsEnabled(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelUri(`object` as MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelMessages(`object` as MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelHasUri(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsEnabled(viewModelIsEnabled: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelUri(viewModelUri: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMessages(viewModelMessages: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHasUri(viewModelHasUri: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * Maps view ids without binding expressions to their slots in the os array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 9)
            sViewsWithIds.put(R.id.tvTitle, 10)
            sViewsWithIds.put(R.id.imageView33, 11)
            sViewsWithIds.put(R.id.textView46, 12)
        }
    }
}
