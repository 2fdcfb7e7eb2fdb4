/*
 * Binds a feedback form screen to a FormState presenter, a FeedbackActivity and a
 * UserCenterViewModel. The screen has two text inputs, a media picker and preview, a submit button
 * and navigation buttons. Text flows both ways: executeBindings pushes the presenter's codeInput
 * and phoneInput into searchInput and passwordInput, and the two inverse listeners write edits
 * back. Six ClickCallbacks share onClick, which dispatches on their ids. LiveData slots 0 to 3 and
 * variables 44, 17 and 16 each set a bit in mDirtyFlags, and executeBindings clears the flags
 * under a lock and updates only the views those bits feed.
 */
package app.binding

import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.binding3.TouchListeners
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import callback.ClickCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.app.R
import com.google.android.material.imageview.ShapeableImageView
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithLoading
import app.main.PreviewPictureActivity
import app.main.UrlArgsSetter
import ui.FeedbackActivity
import ui.FeedbackHistoryActivity
import app.payment.FormState
import app.payment.ProgressRequestBuilder
import app.payment.SaveFeedbackCoroutine

class EmailInputBindingImpl : SearchBinding, ClickCallback.Listener {
    // writes the text of searchInput back to the presenter's code input
    @JvmField
    val emailInverse: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(searchInput)
            val presenter = mPresenter
            if (presenter != null) {
                val codeInput = presenter.codeInput
                if (codeInput != null) {
                    codeInput.value = text
                }
            }
        }
    }

    // writes the text of passwordInput back to the presenter's phone input
    @JvmField
    val passwordInverse: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(passwordInput)
            val presenter = mPresenter
            if (presenter != null) {
                val phoneInput = presenter.phoneInput
                if (phoneInput != null) {
                    phoneInput.value = text
                }
            }
        }
    }

    /**
     * Bits 1, 2, 4 and 8 stand for the isLoading, codeInput, isMobile and phoneInput LiveData.
     * Bits 0x10, 0x20 and 0x40 stand for the presenter, activity and mitemHandler variables, and
     * 0x80 marks the full pass. 0x100 and 0x200 are only ever added to the local copy inside
     * executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val closeButton: ImageView

    @JvmField
    val userBadge: ShapeableImageView

    @JvmField
    val passwordInput: EditText

    @JvmField
    val submitButton: TextView

    @JvmField
    val clearTextCallback: ClickCallback?

    @JvmField
    val mediaCallback: ClickCallback?

    @JvmField
    val removeMediaCallback: ClickCallback?

    @JvmField
    val closeCallback: ClickCallback?

    @JvmField
    val submitCallback: ClickCallback?

    @JvmField
    val historyCallback: ClickCallback?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root, bindingComponent, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            15,
            null,
            sViewsWithIds
        )
    )

    /**
     * mapBindings fills 15 slots, with 10 to 14 coming through sViewsWithIds. Slots 6, 5, 8, 7, 2
     * and 14 go to the superclass, and the casts throw if the layout holds other view types there.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
            super(
                bindingComponent,
                root,
                bindings[6] as EditText?,
                bindings[5] as ImageView?,
                bindings[8] as ImageView?,
                bindings[7] as ShapeableImageView?,
                bindings[2] as ImageView?,
                bindings[14] as ImageView?
            ) {
        // views bound by id only; the casts check their types
        bindings[10] as ConstraintLayout?
        bindings[13] as ConstraintLayout?
        bindings[12] as LinearLayout?
        bindings[11] as TextView?
        searchInput.setTag(null)
        backButton.setTag(null)
        clearButton.setTag(null)
        avatarImage.setTag(null)
        voiceButton.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        closeButton = bindings[1] as ImageView
        closeButton.setTag(null)
        userBadge = bindings[3] as ShapeableImageView
        userBadge.setTag(null)
        passwordInput = bindings[4] as EditText
        passwordInput.setTag(null)
        submitButton = bindings[9] as TextView
        submitButton.setTag(null)
        setRootTag(root)
        // Each callback carries the id that onClick switches on: 1 close, 2 history, 3 clear phone
        // text, 4 pick or preview media, 5 remove media, 6 submit.
        clearTextCallback = ClickCallback(this, 3)
        mediaCallback = ClickCallback(this, 4)
        removeMediaCallback = ClickCallback(this, 5)
        closeCallback = ClickCallback(this, 1)
        submitCallback = ClickCallback(this, 6)
        historyCallback = ClickCallback(this, 2)
        // Called last, because the rebind it schedules reads the fields and callbacks assigned
        // above.
        invalidateAll()
    }

    /**
     * Every branch first checks its variable for null, so clicks made before setVariable supplies
     * the activity or presenter do nothing. Unknown ids match no branch.
     */
    override fun onClick(which: Int) {
        when (which) {
            1 -> {
                val activity: Activity? = mViewModel
                if (activity != null) {
                    activity.finish()
                }
            }
            2 -> {
                val activity = mViewModel
                if (activity != null) {
                    safedkActivityStartActivity(activity, Intent(activity, FeedbackHistoryActivity::class.java))
                }
            }
            3 -> {
                val presenter = mPresenter
                if (presenter != null) {
                    // Setting phoneInput fires slot 3. The next pass then sees an empty but
                    // non-null phone, empties passwordInput and hides backButton.
                    presenter.phoneInput.value = ""
                }
            }
            4 -> {
                val activity = mViewModel
                if (activity != null) {
                    // value is the chosen media uri. Null opens the picker for images and videos,
                    // an image opens PreviewPictureActivity with the uri string in its extras, and
                    // anything else goes to the player route with the uri. The cast throws if the
                    // activity's viewModel is not a FormState.
                    val value = (activity.viewModel as FormState).avatarUri.value
                    if (value == null) {
                        activity.pickPictureLauncher.launch(arrayOf("image/*", "video/*"))
                    } else if ((activity.viewModel as FormState).isImage) {
                        val uriString = value.toString()
                        val argsSetter = UrlArgsSetter(uriString)
                        val intent = Intent(activity, PreviewPictureActivity::class.java)
                        val bundle = Bundle()
                        // UrlArgsSetter fills the bundle with uriString before the bundle is
                        // attached to the intent.
                        argsSetter.invoke(bundle)
                        intent.putExtras(bundle)
                        safedkContextCompatStartActivity(activity, intent, null)
                    } else {
                        ARouter.getInstance().build("/main/LPlayerActivity").withString("uri", value.toString())
                            .navigation()
                    }
                }
            }
            5 -> {
                val presenter = mPresenter
                if (presenter != null) {
                    // Clears both the selected uri and the stored media path.
                    presenter.avatarUri.value = null
                    presenter.mediaPath = ""
                }
            }
            6 -> {
                val activity = mViewModel
                if (activity != null) {
                    val formState = activity.viewModel as FormState
                    // Both the request coroutine and ProgressRequestBuilder receive the same
                    // FormState taken from the activity.
                    formState.launchRequestWithLoading(
                        SaveFeedbackCoroutine(formState),
                        ProgressRequestBuilder(formState)
                    )
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val presenter = mPresenter
        val userCenterViewModel = mitemHandler
        val touchListener: View.OnTouchListener? =
            if ((dirtyFlags and 0x80L) != 0L) TouchListeners.hideKeyboardOnTouch else null
        var loading = false
        var code: String? = null
        var phone: String? = null
        var hasPhone = false
        // 0x9b is the union of the loading (0x91), code (0x92) and phone (0x98) masks. Each of
        // these includes 0x10 and 0x80, so a new presenter or the full pass re-reads all three.
        if ((dirtyFlags and 0x9bL) != 0L) {
            if ((dirtyFlags and 0x91L) != 0L) {
                val isLoading = presenter?.isLoading
                updateLiveDataRegistration(0, isLoading)
                // safeUnbox turns a missing presenter or a null value into false.
                loading = ViewDataBinding.safeUnbox(isLoading?.value as Boolean?)
            }
            if ((dirtyFlags and 0x92L) != 0L) {
                val codeInput = presenter?.codeInput
                updateLiveDataRegistration(1, codeInput)
                code = codeInput?.value as String?
            }
            val phoneFlags = dirtyFlags and 0x98L
            if (phoneFlags != 0L) {
                val phoneInput = presenter?.phoneInput
                // Slot 3 is re-registered on every pass that reads it, so replacing the presenter
                // moves the observer to the new presenter's LiveData.
                updateLiveDataRegistration(3, phoneInput)
                phone = phoneInput?.value as String?
                hasPhone = phone != null
                if (phoneFlags != 0L) {
                    // 0x200: phone input is set, 0x100: phone input is null
                    dirtyFlags = if (hasPhone) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
            }
        }
        // 0xc4 combines the isMobile bit 4, the mitemHandler bit 0x40 and the full pass 0x80. Only
        // mitemHandler feeds the badge.
        val mobileFlags = dirtyFlags and 0xc4L
        var badgeVisible = false
        if (mobileFlags != 0L) {
            val isMobile: NonNullLiveData<Boolean>? = userCenterViewModel?.isMobile
            updateLiveDataRegistration(2, isMobile)
            badgeVisible = ViewDataBinding.safeUnbox(isMobile?.value)
        }
        // Example: a phone of "" sets 0x200 but has length 0, so clearVisible is false and
        // backButton is hidden. A phone of "a" shows it. A null phone sets 0x100, which also hides
        // it.
        val phoneNotEmpty = (dirtyFlags and 0x200L) != 0L && (phone?.length ?: 0) > 0
        val phoneBindFlags = 0x98L and dirtyFlags
        val clearVisible = if (phoneBindFlags != 0L) (if (!hasPhone) false else phoneNotEmpty) else false
        if ((dirtyFlags and 0x92L) != 0L) {
            TextViewBindingAdapter.setText(searchInput, code)
        }
        // 0x80 is set by invalidateAll, so the listeners are bound on the first pass
        if ((dirtyFlags and 0x80L) != 0L) {
            // With this listener attached, each edit in searchInput writes codeInput, which fires
            // slot 1 and sets bit 2 again.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, emailInverse)
            BindingAdapters.setOnClick(backButton, 0, clearTextCallback)
            BindingAdapters.setOnClick(clearButton, 0, removeMediaCallback)
            BindingAdapters.setOnClick(avatarImage, 0, mediaCallback)
            BindingAdapters.setOnClick(voiceButton, 0, historyCallback)
            rootLayout.setOnTouchListener(touchListener)
            BindingAdapters.setOnClick(closeButton, 0, closeCallback)
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInverse)
            BindingAdapters.setOnClick(submitButton, 0, submitCallback)
        }
        if (phoneBindFlags != 0L) {
            BindingAdapters.setVisible(backButton, clearVisible)
            TextViewBindingAdapter.setText(passwordInput, phone)
        }
        if (mobileFlags != 0L) {
            BindingAdapters.setVisible(userBadge, badgeVisible)
        }
        if ((dirtyFlags and 0x91L) != 0L) {
            submitButton.isEnabled = loading
        }
    }

    /**
     * True while any bit is set, including the 0x80 left by invalidateAll before the first pass.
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

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Maps each registered slot to its bit: slot 0 (isLoading) to 1, slot 1 (codeInput) to 2, slot
     * 2 (isMobile) to 4 and slot 3 (phoneInput) to 8. Unknown slots, and field ids other than 0,
     * return false, so no rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    obj as MutableLiveData<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 8L
                            changed = true
                        }
                    }
                    return changed
                }
                obj as NonNullLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                        changed = true
                    }
                }
                return changed
            }
            obj as MutableLiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        // Slot 0 holds presenter.isLoading, so this cast throws if that object is not a
        // MediatorLiveData.
        obj as MediatorLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Ids 44, 17 and 16 store the presenter, the activity and mitemHandler, and set 0x10, 0x20 and
     * 0x40. No mask in executeBindings reads 0x20, so a new activity only matters to onClick.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            mPresenter = variable as FormState?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (17 == variableId) {
            mViewModel = variable as FeedbackActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else {
            if (16 != variableId) {
                return false
            }
            mitemHandler = variable as UserCenterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        }
        return true
    }

    /**
     * Registers five views by id into slots 10 to 14, so mapBindings can find them without binding
     * tags.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 10)
            sViewsWithIds.put(R.id.tvTitle, 11)
            sViewsWithIds.put(R.id.ly_email, 12)
            sViewsWithIds.put(R.id.constraintLayout2, 13)
            sViewsWithIds.put(R.id.imgPlay, 14)
        }

        // SafeDK wrapper around Activity.startActivity
        @JvmStatic
        fun safedkActivityStartActivity(activity: Activity, intent: Intent?) {
            // Returns without starting anything when intent is null.
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }

        // SafeDK wrapper around ContextCompat.startActivity
        @JvmStatic
        fun safedkContextCompatStartActivity(context: Context, intent: Intent?, options: Bundle?) {
            // Starts nothing for a null intent. options are passed through unchanged.
            if (intent == null) {
                return
            }
            ContextCompat.startActivity(context, intent, options)
        }
    }
}
