/*
 * Binds a feedback messaging screen to a FeedbackMsgActivity held as searchViewModel and a
 * UserCenterViewModel held as feedbackViewModel, with two-way binding of the message input. Each
 * of five observed LiveData values and two variables owns one dirty bit, and invalidateAll sets
 * bit 128. executeBindings reads only the values whose own bit, their variable's bit or 128 is
 * set, and then updates only the matching views. Text typed into queryView flows back into
 * keywordLiveData through textChangeListener. Clicks and pull-to-refresh come back through
 * ClickListener and RefreshListener objects carrying action ids, which onClick and onRefresh
 * forward to the activity.
 */
package app.databinding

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
import app.binding3.NonNullLiveData
import app.binding3.TouchListeners
import com.app.R
import app.home.FeedbackMessageAdapter
import callback.ClickListener
import callback.RefreshListener
import moden.FeedbackMsgActivity
import app.config2.UserCenterViewModel

class FeedbackBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    components: Array<Any?>
) : SearchBinding2(
    component,view,components[3] as ConstraintLayout,components[7] as ConstraintLayout,
    components[9] as EditText,components[8] as ImageView,components[6] as RecyclerView,
    components[5] as SwipeRefreshLayout,components[4] as TextView,components[10] as TextView,
    components[2] as TextView
), RefreshListener.RefreshHandler, ClickListener.ClickHandler {
    /**
     * Bit map: 1 profileData, 2 loadingLiveData, 4 keywordLiveData, 8 messagesLiveData, 16
     * hasKeywordLiveData, 32 searchViewModel, 64 feedbackViewModel and 128 full invalidation. All
     * access happens under synchronized(this).
     */
    private var dirtyFlags: Long = -1

    val rootLayout2: ConstraintLayout
    val backView: ImageView
    /**
     * Action ids are callback9 4 (send), pickPictureCallback 3 (pick media), pictureCallback 1
     * (finish) and feedbackCallback 2 (refresh). All are attached to views only in the bit-128
     * block.
     */
    private val callback9: ClickListener?
    private val feedbackCallback: RefreshListener
    private val pickPictureCallback: ClickListener?
    private val pictureCallback: ClickListener?

    private val textChangeListener: InverseBindingListener

    
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        this.requestRebind()
    }

    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }
    
    /**
     * Local field ids match the updateLiveDataRegistration calls in executeBindings: 0
     * profileData, 1 loading, 2 keyword, 3 messages and 4 hasKeyword.
     */
    override fun onFieldChange(
        mapChangedListener: Int, localFieldId: Any?, binderKey: Int
    ): Boolean {
        return when (mapChangedListener) {
            1 -> {
                onChangeLoadingLiveData(localFieldId as MutableLiveData<*>?, binderKey)
            }
            2 -> {
                onChangeLiveDataKeyword(localFieldId as MutableLiveData<*>?, binderKey)
            }
            3 -> {
                onChangeLiveDataMessages(localFieldId as MutableLiveData<*>?, binderKey)
            }
            4 -> {
                onChangeLiveDataHasKeyword(localFieldId as LiveData<*>?, binderKey)
            }
            0 -> {
                onChangeFeedbackViewModelProfileData(localFieldId as NonNullLiveData<*>?, binderKey)
            }
            else -> false
        }
    }

    /**
     * binderKey 0 means the value changed, and setting the bit and returning true makes the
     * framework request a rebind. The four handlers below work the same way with bits 4, 8, 16 and
     * 1.
     */
    private fun onChangeLoadingLiveData(localFieldId: MutableLiveData<*>?, binderKey: Int): Boolean {
        if (binderKey == 0) {
            synchronized(this) {
                this.dirtyFlags = 2L or this.dirtyFlags
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeLiveDataKeyword(localFieldId: MutableLiveData<*>?, binderKey: Int): Boolean {
        if (binderKey == 0) {
            synchronized(this) {
                this.dirtyFlags = 4L or this.dirtyFlags
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeLiveDataMessages(localFieldId: MutableLiveData<*>?, binderKey: Int): Boolean {
        if (binderKey == 0) {
            synchronized(this) {
                this.dirtyFlags = 8L or this.dirtyFlags
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeLiveDataHasKeyword(localFieldId: LiveData<*>?, binderKey: Int): Boolean {
        if (binderKey == 0) {
            synchronized(this) {
                this.dirtyFlags = 16L or this.dirtyFlags
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeFeedbackViewModelProfileData(localFieldId: NonNullLiveData<*>?, binderKey: Int): Boolean {
        if (binderKey == 0) {
            synchronized(this) {
                this.dirtyFlags = 1L or this.dirtyFlags
            }
            return true
        } else {
            return false
        }
    }

    
    /**
     * Id 17 is the FeedbackMsgActivity (bit 32) and id 16 the UserCenterViewModel (bit 64); other
     * ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (17 == variableId) {
            searchViewModel = variable as FeedbackMsgActivity?
            synchronized(this) {
                this.dirtyFlags = 32L or this.dirtyFlags
            }
            this.notifyPropertyChanged(17)
            super.requestRebind()
            return true
        } else if (16 == variableId) {
            feedbackViewModel = variable as UserCenterViewModel?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 64
            }
            this.notifyPropertyChanged(16)
            super.requestRebind()
            return true
        } else {
            return false
        }
    }
    
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = searchViewModel
        val viewModel_2 = feedbackViewModel
        // bit 0x80 is only set by invalidateAll, so these bindings run once
        val dirtyFlags_2 = dirtyFlags and 0x80L
        // The touch listener is looked up only on a full bind, which is also the only time it is
        // applied to rootLayout2.
        val listener: View.OnTouchListener? = if (dirtyFlags_2 != 0L) TouchListeners.touchListener else null
        var keyword: String? = null
        var messages: List<*>? = null
        var adapter: FeedbackMessageAdapter? = null
        var showDefault = false
        var showState = false
        var hasKeyword = false
        var isLoading = false

        // 0xbe covers bits 2 to 32 plus 128, so any activity-side change enters, and each inner
        // mask joins one LiveData bit with 32 and 128. For example, a keyword change gives flags
        // 4: 4 and 0xa4 is nonzero but 4 and 0xa2 is 0, so only the keyword is re-read.
        if ((dirtyFlags and 0xbeL) != 0L) {
            if ((dirtyFlags and 0xa2L) != 0L) {
                val loading = viewModel?.loadingLiveData
                updateLiveDataRegistration(1, loading)
                isLoading = ViewDataBinding.safeUnbox(loading?.value)
            }
            if ((dirtyFlags and 0xa4L) != 0L) {
                val keywordLiveData = viewModel?.keywordLiveData
                updateLiveDataRegistration(2, keywordLiveData)
                keyword = keywordLiveData?.value
            }
            if ((dirtyFlags and 0xa8L) != 0L) {
                val messagesLiveData = viewModel?.messagesLiveData
                updateLiveDataRegistration(3, messagesLiveData)
                messages = messagesLiveData?.value
            }
            if ((dirtyFlags and 0xa0L) != 0L) {
                // feedbackStateProperty is read without a LiveData registration, so a new state
                // shows only after searchViewModel is set again or after a full bind. State 2
                // shows stateLayout and hides defaultLayout; any other value, including 0 for a
                // null activity, does the reverse.
                var feedbackState = 0
                if (viewModel != null) {
                    feedbackState = (viewModel.feedbackStateProperty as Number).toInt()
                    adapter = viewModel.msgSender
                }
                showDefault = feedbackState != 2
                showState = feedbackState == 2
            }
            if ((dirtyFlags and 0xb0L) != 0L) {
                val hasKeywordLiveData = viewModel?.hasKeywordLiveData
                updateLiveDataRegistration(4, hasKeywordLiveData)
                hasKeyword = ViewDataBinding.safeUnbox(hasKeywordLiveData?.value)
            }
        }

        // 0xc1 is bits 1, 64 and 128: profileData or feedbackViewModel changed, or a full bind. A
        // null view model or a null profile value leaves all four strings null, which clears the
        // three texts and the hint.
        val dirtyFlags_3 = dirtyFlags and 0xc1L
        var feedbackDetails: String? = null
        var feedbackHint: String? = null
        var feedbackFinished: String? = null
        var feedbackPost: String? = null
        if (dirtyFlags_3 != 0L) {
            val profileData = viewModel_2?.profileData
            updateLiveDataRegistration(0, profileData)
            val strings = profileData?.value
            if (strings != null) {
                feedbackDetails = strings.feedback_details
                feedbackFinished = strings.feedback_finished
                feedbackPost = strings.feedback_post
                feedbackHint = strings.feedback_hint_feedback_msg
            }
        }

        // Each view update uses the same mask as the read that feeds it, so a value left at its
        // default because its bits were clear is never written to a view.
        if ((dirtyFlags and 0xa0L) != 0L) {
            BindingAdapters.setVisible(stateLayout, showState)
            BindingAdapters.setVisible(defaultLayout, showDefault)
            BindingAdapters.setAdapter(resultsView, adapter)
        }
        if (dirtyFlags_3 != 0L) {
            this.queryView.hint = feedbackHint
            TextViewBindingAdapter.setText(emptyTitleView, feedbackFinished)
            TextViewBindingAdapter.setText(emptyMessageView, feedbackPost)
            TextViewBindingAdapter.setText(countView, feedbackDetails)
        }
        if ((dirtyFlags and 0xa4L) != 0L) {
            // The library setter leaves the view alone when the text already matches, so the
            // write-back from textChangeListener does not loop back into the edit field.
            TextViewBindingAdapter.setText(queryView, keyword)
        }
        if (dirtyFlags_2 != 0L) {
            // The watcher calls textChangeListener after each edit, and it is installed only on a
            // full bind.
            TextViewBindingAdapter.setTextWatcher(queryView, null, null, null, textChangeListener)
            BindingAdapters.setClickListener(iconView, 0, pickPictureCallback)
            rootLayout2.setOnTouchListener(listener)
            BindingAdapters.setClickListener(backView, 0, pictureCallback)
            BindingAdapters.setSwipeRefreshListener(refreshLayout, feedbackCallback)
            BindingAdapters.setClickListener(emptyMessageView, 0, callback9)
        }
        if ((dirtyFlags and 0xa8L) != 0L) {
            BindingAdapters.setListData(resultsView, messages)
        }
        if ((dirtyFlags and 0xa2L) != 0L) {
            BindingAdapters.setRefreshing(refreshLayout, isLoading)
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            // The send action on emptyMessageView is enabled only while hasKeywordLiveData holds
            // true; a null value unboxes to false.
            BindingAdapters.setEnabled(emptyMessageView, hasKeyword)
        }
    }
    
    /**
     * sourceId is ignored because feedbackCallback is the only refresh listener.
     */
    override fun onRefresh(sourceId: Int) {
        searchViewModel?.refresh(true)
    }
    
    /**
     * Action 1 finishes the activity, 3 opens the file picker limited to image and video MIME
     * types, and 4 sends the current keyword text. Every branch is skipped while searchViewModel
     * is null.
     */
    override fun onClick(action: Int) {
        when (action) {
            1 -> {
                searchViewModel?.finish()
            }
            3 -> {
                searchViewModel?.pickFileLauncher?.launch(arrayOf("image/*", "video/*"))
            }
            4 -> {
                val viewModel = searchViewModel
                viewModel?.sendMsg(viewModel.keywordLiveData.value, null, false)
            }
        }
    }

    companion object {
        /**
         * clTitle and imageView33 take slots 11 and 12 of the 13-slot array, and the constructor
         * casts slots 0 to 10 as the tagged views.
         */
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.clTitle, 11)
            sViewsWithIds.put(R.id.imageView33, 12)
        }
    }

    /**
     * The callbacks are built here but only attached to views by the executeBindings pass that
     * follows invalidateAll.
     */
    init {
        this.textChangeListener = object : InverseBindingListener {
            
            override fun onChange() {
                val textString: String? = TextViewBindingAdapter.getTextString(queryView)
                // The safe-call assignment does nothing while no activity is set, so edits made
                // before then are not stored.
                searchViewModel?.keywordLiveData?.value = textString
            }

        }
        val titleLayout = components[11] as ConstraintLayout?
        val titleImage = components[12] as ImageView?
        this.callback9 = ClickListener(this, 4)
        this.feedbackCallback = RefreshListener(this, 2)
        this.pickPictureCallback = ClickListener(this, 3)
        this.pictureCallback = ClickListener(this, 1)
        this.stateLayout.setTag(null)
        this.defaultLayout.setTag(null)
        this.queryView.setTag(null)
        this.iconView.setTag(null)
        this.rootLayout2 = components[0] as ConstraintLayout
        this.rootLayout2.setTag(null)
        this.backView = components[1] as ImageView
        this.backView.setTag(null)
        this.resultsView.setTag(null)
        this.refreshLayout.setTag(null)
        this.emptyTitleView.setTag(null)
        this.emptyMessageView.setTag(null)
        this.countView.setTag(null)
        this.setRootTag(view)
        this.invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(
            component,
            view,
            13,
            null,
            sViewsWithIds
        )
    )
}
