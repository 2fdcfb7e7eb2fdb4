/*
 * Binds a feedback screen layout to a ContentViewModel, a UserCenterViewModel and a
 * FeedbackActivity through Android data binding. Setting a variable, or a change in one of five
 * observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes those flags and refreshes only the views whose group mask matches. Two inverse listeners
 * copy text typed into questionInput and emailInput back into urlInput and nameInput, so those
 * fields are two-way. Clicks travel through ClickListener objects that carry numeric ids into a
 * single onClick switch, which finishes the activity, opens history or a picture, clears inputs or
 * submits the feedback.
 */
package app.databinding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.binding3.TouchListeners
import app.coroutine.launchRequestWithLoading
import app.config2.UserCenterViewModel
import app.home.ContentViewModel
import app.home.LoadingRequestBlock
import app.home.SaveFeedbackTask
import callback.ClickListener
import app.main.PreviewPictureActivity
import app.main.UrlArgsSetter
import com.alibaba.android.arouter.launcher.ARouter
import com.b.R
import com.google.android.material.imageview.ShapeableImageView
import model.AccountStrings
import moden.FeedbackActivity
import moden.FeedbackHistoryActivity

/**
 * The os array from mapBindings holds views by layout slot. Seven slots go to ProfileBinding and
 * init takes others, so slot numbers here, in init and in sViewsWithIds must stay in step with the
 * layout.
 */
class FeedbackActivityBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    ProfileBinding(bindingComponent, root, os[7] as EditText
        , os[6] as ImageView
        , os[9] as ImageView
        , os[8] as ShapeableImageView
        , os[3] as ImageView
        , os[15] as ImageView
        , os[2] as TextView
), ClickListener.ClickHandler {

    /**
     * mapBindings walks root and fills a 16-slot array, using sViewsWithIds to place views that
     * have ids but no binding expressions at slots 12 to 15.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds)
    )

    /**
     * Inverse listener for questionInput, attached by setTextWatcher during a full-rebind pass; it
     * writes the text into contentViewModel.urlInput.
     */
    @JvmField
    val questionWatcher: InverseBindingListener
    /**
     * Inverse listener for emailInput, attached in the same pass; it writes the text into
     * contentViewModel.nameInput.
     */
    @JvmField
    val emailWatcher: InverseBindingListener

    /**
     * Pending-change bits are 0x1 inputValid, 0x2 profileData, 0x4 urlInput, 0x8 unreadFlag, 0x10
     * nameInput, 0x20 contentViewModel set, 0x40 activity set, 0x80 userCenterViewModel set and
     * 0x100 full rebind. Every write happens under synchronized(this), and init replaces the
     * starting -1 with 0x100 before any pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Layout root from slot 0; init makes it the binding's root tag, and the full-rebind pass
     * gives it the TouchListeners handler.
     */
    @JvmField
    val root: ConstraintLayout

    /**
     * Slot 1; clicking it runs callback id 1, which finishes the activity.
     */
    @JvmField
    val backButton: ImageView
    /**
     * Slot 10; shows feedback_tips_upload_file_size from profileData.
     */
    @JvmField
    val questionHint: TextView
    /**
     * Slot 11; shows c_confirm as its label, and its enabled state follows inputValid.
     */
    @JvmField
    val submitButton: TextView
    /**
     * Slot 4; its visibility follows unreadFlag.
     */
    @JvmField
    val pictureView: ShapeableImageView
    /**
     * Slot 5; two-way bound to nameInput, with account_email as its hint.
     */
    @JvmField
    val emailInput: EditText
    /**
     * True while any dirty bit, including the 0x100 set in init, is still waiting for
     * executeBindings to clear it.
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
     * Assigns rather than ORs 0x100. Every mask in executeBindings includes that bit, so the next
     * pass refreshes every view and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
     * inputValid, 1 profileData, 2 urlInput, 3 unreadFlag, 4 nameInput. Returning true makes the
     * base class schedule a rebind; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, mObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeContentViewModelInputValid(mObject as MediatorLiveData<Boolean?>?, fieldId)
            1 -> return onChangeUserCenterViewModelProfileData(mObject as NonNullLiveData<AccountStrings?>?, fieldId)
            2 -> return onChangeContentViewModelUrlInput(mObject as MutableLiveData<String?>?, fieldId)
            3 -> return onChangeUserCenterViewModelUnreadFlag(mObject as NonNullLiveData<Boolean?>?, fieldId)
            4 -> return onChangeContentViewModelNameInput(mObject as MutableLiveData<String?>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks bit 0x1; any other fieldId leaves the flags alone and returns false, so
     * no rebind is requested.
     */
    private fun onChangeContentViewModelInputValid(contentViewModelInputValid: MediatorLiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern for profileData with bit 0x2, which drives every hint and label text.
     */
    private fun onChangeUserCenterViewModelProfileData(
        userCenterViewModelProfileData: NonNullLiveData<AccountStrings?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern for urlInput with bit 0x4, which feeds the questionInput text.
     */
    private fun onChangeContentViewModelUrlInput(contentViewModelUrlInput: MutableLiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern for unreadFlag with bit 0x8, which feeds pictureView visibility.
     */
    private fun onChangeUserCenterViewModelUnreadFlag(userCenterViewModelUnreadFlag: NonNullLiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern for nameInput with bit 0x10, which feeds the emailInput text and the clear
     * button visibility.
     */
    private fun onChangeContentViewModelNameInput(contentViewModelNameInput: MutableLiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Stores one of three variables by id (44 contentViewModel, 17 activity, 16
     * userCenterViewModel), marks its bit, notifies that property and requests a rebind. Any other
     * id returns false, so the caller can tell this layout lacks that variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            contentViewModel = value as ContentViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (17 == variableId) {
            (value as FeedbackActivity?).also { activity = it }
            synchronized(this) {
                // No mask in executeBindings contains 0x40, so setting the activity schedules a
                // pass that changes no view; activity is read only inside onClick.
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            userCenterViewModel = value as UserCenterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Copies and zeroes the flags under the lock, so changes that arrive mid-pass set fresh bits
     * and cause another pass instead of being lost. It then reads LiveData values for each dirty
     * group and writes only the matching views.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var contentViewModelInputValid: MediatorLiveData<Boolean>? = null
        var contentViewModelInputValidGetValue = false
        var profileDataObserveAsStateGetValueAccountEmail: String? = null
        var profileDataObserveAsStateGetValueFeedbackQuestion: String? = null
        var profileDataObserveAsStateGetValueFeedbackTipsUploadFileSize: String? = null
        var profileDataObserveAsStateGetValueCConfirm: String? = null
        var profileDataObserveAsStateGetValueFeedback: String? = null
        var contentViewModelUrlInput: MutableLiveData<String?>? = null
        var contenturlInputGetValue: String? = null
        var contentViewModelNameInput: MutableLiveData<String?>? = null
        var contentViewModelNameInputGetValue: String? = null
        var nameInputNotNull = false
        var unreadFlagObserveAsStateGetValueFlag = false
        var unreadFlag: NonNullLiveData<Boolean>? = null
        var profileDataObserveAsStateGetValue: AccountStrings? = null
        var profileData: NonNullLiveData<AccountStrings>? = null
        // 0x135 covers everything read from contentViewModel: its variable bit 0x20, full rebind
        // 0x100, and the inputValid, urlInput and nameInput bits.
        if (dirtyFlags and 0x135L !=
            0L
        ) {

            // 0x121 means the view model was replaced, a full rebind is due, or inputValid
            // changed.
            if (dirtyFlags and 0x121L !=
                0L
            ) {
                if (contentViewModel != null) {
                    contentViewModelInputValid = contentViewModel!!.inputValid
                }
                // Registering slot 0 on every matching pass follows a replaced view model; a null
                // view model passes null, which drops any earlier observer on that slot.
                updateLiveDataRegistration(
                    0,
                    contentViewModelInputValid
                )
                // safeUnbox turns a missing value into false, so the submit button stays disabled
                // until inputValid holds true.
                contentViewModelInputValidGetValue =
                    ViewDataBinding.safeUnbox(contentViewModelInputValid?.value)
            }
            // 0x124 covers the view model, full rebind and urlInput.
            if (dirtyFlags and 0x124L !=
                0L
            ) {
                if (contentViewModel != null) {
                    contentViewModelUrlInput = contentViewModel!!.urlInput
                }
                updateLiveDataRegistration(2, contentViewModelUrlInput)
                if (contentViewModelUrlInput != null) {
                    contenturlInputGetValue = contentViewModelUrlInput.value
                }
            }
            if (dirtyFlags and 0x130L !=
                0L
            ) {
                if (contentViewModel != null) {
                    contentViewModelNameInput = contentViewModel!!.nameInput
                }
                updateLiveDataRegistration(4, contentViewModelNameInput)
                if (contentViewModelNameInput != null) {
                    contentViewModelNameInputGetValue = contentViewModelNameInput.value
                }
                // The null test is recorded in the local dirtyFlags, not in mDirtyFlags, so the
                // 0x200 and 0x400 bits last for this pass only.
                nameInputNotNull = contentViewModelNameInputGetValue != null
                // 0x400: the name input holds a value, 0x200: it holds none
                if (nameInputNotNull) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
        }

        // 0x18A groups the userCenterViewModel reads: its variable bit 0x80, full rebind,
        // unreadFlag 0x8 and profileData 0x2.
        if (dirtyFlags and 0x18AL != 0L) {
            if (dirtyFlags and 0x188L != 0L) {
                if (userCenterViewModel != null) {
                    unreadFlag = userCenterViewModel!!.unreadFlag
                }
                updateLiveDataRegistration(3, unreadFlag)
                unreadFlagObserveAsStateGetValueFlag = ViewDataBinding.safeUnbox(unreadFlag?.value)
            }
            if (dirtyFlags and 0x182L != 0L) {
                if (userCenterViewModel != null) {
                    profileData = userCenterViewModel!!.profileData
                }
                updateLiveDataRegistration(1, profileData)
                if (profileData != null) {
                    profileDataObserveAsStateGetValue = profileData.value
                }
                // When profileData holds no value, the five strings stay null and the setters
                // below receive null, which clears those hints and texts.
                if (profileDataObserveAsStateGetValue != null) {
                    profileDataObserveAsStateGetValueAccountEmail = profileDataObserveAsStateGetValue.account_email
                    profileDataObserveAsStateGetValueFeedbackQuestion = profileDataObserveAsStateGetValue.feedback_question
                    profileDataObserveAsStateGetValueFeedbackTipsUploadFileSize = profileDataObserveAsStateGetValue.feedback_tips_upload_file_size
                    profileDataObserveAsStateGetValueCConfirm = profileDataObserveAsStateGetValue.c_confirm
                    profileDataObserveAsStateGetValueFeedback = profileDataObserveAsStateGetValue.feedback
                }
            }
        }

        // Worked cases: nameInput "ab" sets 0x400 and length 2 gives true; "" sets 0x400 but
        // length 0 gives false; null sets 0x200 and gives false.
        val emailInputNotEmpty = dirtyFlags and 0x400L != 0L &&
            (contentViewModelNameInputGetValue?.length ?: 0) > 0
        // Outside the 0x130 group this yields false, but it is then never applied, because the
        // setVisible call below sits under the same mask.
        val clearEmailVisible = if (dirtyFlags and 0x130L != 0L) {
            if (nameInputNotNull) emailInputNotEmpty else false
        } else {
            false
        }
        // Profile strings go to hints and labels together; questionInput and contentText come from
        // ProfileBinding.
        if (dirtyFlags and 0x182L !=
            0L
        ) {
            questionInput
                .setHint(profileDataObserveAsStateGetValueFeedbackQuestion)
            TextViewBindingAdapter.setText(
                questionHint,
                profileDataObserveAsStateGetValueFeedbackTipsUploadFileSize
            )
            TextViewBindingAdapter.setText(
                submitButton,
                profileDataObserveAsStateGetValueCConfirm
            )
            emailInput.setHint(profileDataObserveAsStateGetValueAccountEmail)
            TextViewBindingAdapter.setText(
                contentText, profileDataObserveAsStateGetValueFeedback
            )
        }
        if (dirtyFlags and 0x124L !=
            0L
        ) {
            // TextViewBindingAdapter.setText skips the view when the text is unchanged, so echoing
            // a value the watcher just wrote neither loops nor resets the cursor.
            TextViewBindingAdapter.setText(questionInput, contenturlInputGetValue)
        }
        // Only invalidateAll sets 0x100, so watchers and click handlers are attached on a full
        // rebind, not on every data change.
        if (dirtyFlags and 0x100L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                questionInput, null, null, null, questionWatcher
            )
            // Each ClickListener carries the id that onClick switches on: clearEmailButton 3,
            // imgDelete 5, imgFile 4, historyButton 2, backButton 1, submitButton 6.
            BindingAdapters.setClickListener(clearEmailButton, 0, clearEmailCallback)
            BindingAdapters.setClickListener(imgDelete, 0, clearPictureCallback)
            BindingAdapters.setClickListener(imgFile, 0, pickPictureCallback)
            BindingAdapters.setClickListener(historyButton, 0, historyCallback)
            root.setOnTouchListener(TouchListeners)
            BindingAdapters.setClickListener(backButton, 0, backCallback)
            BindingAdapters.setClickListener(submitButton, 0, submitCallback)
            TextViewBindingAdapter.setTextWatcher(
                emailInput, null, null, null, emailWatcher
            )
        }
        if (dirtyFlags and 0x130L !=
            0L
        ) {
            BindingAdapters.setVisible(
                clearEmailButton,
                clearEmailVisible
            )
            TextViewBindingAdapter.setText(emailInput, contentViewModelNameInputGetValue)
        }
        if (dirtyFlags and 0x121L !=
            0L
        ) {
            // Enabled only when inputValid currently holds true.
            submitButton.setEnabled(contentViewModelInputValidGetValue)
        }
        if (dirtyFlags and 0x188L != 0L) {
            // Receives false when unreadFlag or its value is null.
            BindingAdapters.setVisible(
                pictureView, unreadFlagObserveAsStateGetValueFlag
            )
        }
    }

    /**
     * Copies the current questionInput text into contentViewModel.urlInput. With no view model
     * bound, the edit is not stored anywhere.
     */
    private inner class QuestionWatcher : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(questionInput)
            val viewModel = contentViewModel
            if (viewModel != null) {
                val inputValid = viewModel.urlInput
                if (inputValid != null) {
                    inputValid.value = value
                }
            }
        }
    }

    /**
     * Copies emailInput text into nameInput; that emission marks 0x10 through onFieldChange, which
     * re-evaluates the clear button visibility.
     */
    private inner class EmailWatcher : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(emailInput)
            val viewModel = contentViewModel
            if (viewModel != null) {
                val inputValid = viewModel.nameInput
                if (inputValid != null) {
                    inputValid.value = value
                }
            }
        }
    }

    /**
     * Created in init with fixed ids; each routes its click back to onClick of this binding.
     */
    @JvmField
    val clearEmailCallback: callback.ClickListener
    @JvmField
    val clearPictureCallback: callback.ClickListener
    @JvmField
    val pickPictureCallback: callback.ClickListener
    @JvmField
    val submitCallback: callback.ClickListener
    @JvmField
    val backCallback: callback.ClickListener
    @JvmField
    val historyCallback: callback.ClickListener
    /**
     * Each branch reads the bound variable at click time and does nothing when it is null.
     */
    override fun onClick(callbackId: Int) {
        when (callbackId) {
            1 -> {
                run {
                    val activity = activity
                    activity?.let { activity.finish() }
                }
            }

            // Opens FeedbackHistoryActivity from the bound activity.
            2 -> {
                run {
                    val activity = activity
                    activity?.let {
                        startActivityLogged(activity, Intent(activity, FeedbackHistoryActivity::class.java))
                    }
                }
            }

            // Sets nameInput to an empty string; the clear button then hides, because its
            // visibility needs a length above zero.
            3 -> {
                run {
                    val viewModel4 = contentViewModel
                    viewModel4?.run { nameInput.value = "" }
                }
            }

            4 -> {
                run {
                    val activity7 = activity
                    activity7?.run {
                        // Inside run, viewModel is the activity's own property, not this binding's
                        // contentViewModel, and the cast throws if it holds another type.
                        val selectedUri = (viewModel as ContentViewModel).selectedUri
                        val uri = selectedUri.value
                        // With no file selected yet, the picker is launched for image and video
                        // types; once a file is selected, it is shown instead.
                        if (uri == null) {
                            pickImageLauncher.launch(arrayOf("image/*", "video/*"))
                        } else {
                            // When autoStart is true, the in-app preview opens with the uri packed
                            // into a Bundle by UrlArgsSetter; otherwise the uri string goes to the
                            // ARouter route.
                            val autoStart = (viewModel as ContentViewModel).autoStart
                            if (autoStart) {
                                val argsSetter = UrlArgsSetter(uri.toString())
                                val previewIntent = Intent(this, PreviewPictureActivity::class.java)
                                val bundle = Bundle()
                                argsSetter.invoke(bundle)
                                previewIntent.putExtras(bundle)
                                startActivityCompatLogged(this, previewIntent, null)
                            } else {
                                ARouter.getInstance().build("/main/LPlayerActivity")
                                    .withString("uri", uri.toString()).navigation()
                            }
                        }
                    }
                }
            }

            // Removes the selected file by clearing selectedUri and resetting currentPath to an
            // empty string.
            5 -> {
                run {
                    val viewModel5 = contentViewModel
                    viewModel5?.run {
                        selectedUri.value = null
                        currentPath = ""
                    }
                }
            }

            // Builds a SaveFeedbackTask from the activity's view model and three int extras of the
            // launching intent, each 0 when absent. Its saveFeedback then runs through
            // launchRequestWithLoading with a LoadingRequestBlock.
            6 -> {
                run {
                    val activity8 = activity
                    activity8?.run {
                        val viewModel = viewModel as ContentViewModel
                        viewModel.launchRequestWithLoading(
                            SaveFeedbackTask(
                                viewModel,
                                intent?.getIntExtra("videoId", 0),
                                intent?.getIntExtra("seasonsIndex", 0),
                                intent?.getIntExtra("episodesIndex", 0)
                            )::saveFeedback, LoadingRequestBlock(viewModel)
                        )
                    }
                }
            }
        }
    }

    /**
     * Watchers and callbacks must exist before invalidateAll, because the first pass attaches
     * them. setTag(null) clears the binding tags that mapBindings used to find the views, and
     * setRootTag ties the root to this binding.
     */
    init {
        questionWatcher = QuestionWatcher()
        emailWatcher = EmailWatcher()
        questionInput.setTag(null)
        clearEmailButton.setTag(null)
        imgDelete.setTag(null)
        imgFile.setTag(null)
        historyButton.setTag(null)
        this.root = os[0] as ConstraintLayout
        this.root.setTag(null)
        backButton = os[1] as ImageView
        backButton.setTag(null)
        questionHint = os[10] as TextView
        questionHint.setTag(null)
        submitButton = os[11] as TextView
        submitButton.setTag(null)
        pictureView = os[4] as ShapeableImageView
        pictureView.setTag(null)
        emailInput = os[5] as EditText
        emailInput.setTag(null)
        contentText.setTag(null)
        setRootTag(root)
        clearEmailCallback = callback.ClickListener(this, 3)
        clearPictureCallback = callback.ClickListener(this, 5)
        pickPictureCallback = callback.ClickListener(this, 4)
        submitCallback = callback.ClickListener(this, 6)
        backCallback = callback.ClickListener(this, 1)
        historyCallback = callback.ClickListener(this, 2)
        invalidateAll()
    }

    companion object {
        /**
         * Maps id-only views to fixed slots 12 to 15 of the os array; slot 15, imgPlay, is one of
         * the views passed to ProfileBinding.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.clTitle, 12)
            sViewsWithIds!!.put(R.id.ly_email, 13)
            sViewsWithIds!!.put(R.id.constraintLayout2, 14)
            sViewsWithIds!!.put(R.id.imgPlay, 15)
        }

        // Logs the call for SafeDK, then starts the activity; a null intent is ignored.
        @JvmStatic
        fun startActivityLogged(activity: Activity, intent: Intent?) {
            if (intent == null) {
                return
            }
            // Uses the activity itself as the starting context, so no new-task flag is needed.
            activity.startActivity(intent)
        }

        // Logs the call for SafeDK, then starts the activity through ContextCompat; a null intent is ignored.
        @JvmStatic
        fun startActivityCompatLogged(context: Context, intent: Intent?, options: Bundle?) {
            if (intent == null) {
                return
            }
            // options is passed through unchanged and may be null.
            ContextCompat.startActivity(context, intent, options)
        }
    }

}
