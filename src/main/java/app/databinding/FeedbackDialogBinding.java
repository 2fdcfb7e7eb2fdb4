/*
 * Binds a feedback dialog layout to two variables, a FeedbackDialog and a UserCenterViewModel, and
 * keeps its views in step with their LiveData. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and refreshes only the views whose source bits are set. Label texts come from the view
 * model's profileData, while the comment box, option visibility and submit state come from the
 * dialog. Text typed into commentInput is written back to dialog.subtitleText through an inverse
 * listener, and clicks on the icon, submit and cancel views arrive in onClick, which acts only
 * when a dialog is bound.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.b.R;

import app.coroutine.RequestKt;
import app.dialog.FeedbackDialog;
import app.dialog.LoadingRequestBuilder;
import app.dialog.SubmitFeedbackSuspend;
import callback.ClickListener;
import callback.ClickListener.ClickHandler;
import moden.FeedbackActivity;

public final class FeedbackDialogBinding extends FeedbackDialogBindingBase implements ClickHandler {

    /**
     * Maps views that carry no binding tag to their slot in the bindings array: the radioGroup is
     * found by its id and stored at index 10, which the private constructor then passes to the
     * base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 10);
    }
    // listeners
    @Nullable
    public final ClickListener mboundView2;
    /**
     * Created with number 2 and attached to tvSubmit in executeBindings, so its clicks reach
     * onClick case 2, which starts the submit request.
     */
    @Nullable
    public final ClickListener mboundView6;
    /**
     * Created with number 3 and attached to tvCancel, so its clicks reach onClick case 3, which
     * dismisses the dialog.
     */
    @Nullable
    public final ClickListener mboundView9;
    // Inverse Binding Event Handlers
    public final InverseBindingListener commentInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when commentInput's text changes, once setTextWatcher has registered this listener
        // on a full pass. If no dialog is bound, or it has no subtitleText LiveData, the typed
        // text is dropped.
        @Override
        public void onChange() {
            // copies the edited text back into dialog.subtitleText
            String text = TextViewBindingAdapter.getTextString(commentInput);
            FeedbackDialog dialog = FeedbackDialogBinding.this.dialog;
            if (dialog != null) {
                MutableLiveData<String> dialogSubtitleText = dialog.getSubtitleText();
                if (dialogSubtitleText != null) {
                    // Setting the value fires onFieldChange case 3, which marks 0x8 and reruns the
                    // commentInput setText. TextViewBindingAdapter.setText leaves the view alone
                    // when the text is unchanged, so this round trip does not loop.
                    dialogSubtitleText.setValue(text);
                }
            }
        }
    };
    // flag mapping
    //         flag 0 (0x1L): dialog.submitEnabled
    //         flag 1 (0x2L): viewModel.profileData
    //         flag 2 (0x4L): dialog.subtitleChecked
    //         flag 3 (0x8L): dialog.subtitleText
    //         flag 4 (0x10L): dialog
    //         flag 5 (0x20L): viewModel
    //         flag 6 (0x40L): null
    // </flag mapping>

    public FeedbackDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Scans root for 11 bindable views, with the radioGroup found through sViewsWithIds, and
        // hands the resulting array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FeedbackDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout. Indices 1 to 10 become the base class's view
        // fields in the order listed; for example, index 7 is commentInput and index 2 is
        // feedbackIcon.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags by which mapBindings located these views.
        this.commentInput.setTag(null);
        this.feedbackIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.option4.setTag(null);
        this.quickFeedbackText.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mboundView2 = new ClickListener(this, 1);
        // The numbers 1, 2 and 3 given here are the sourceId values that onClick switches on. All
        // three listeners must exist before the first executeBindings pass scheduled by
        // invalidateAll, because that pass attaches them.
        mboundView6 = new ClickListener(this, 2);
        mboundView9 = new ClickListener(this, 3);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x40 and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so one pass refreshes all views.
                // The text watcher and click listeners are attached only under this bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still waiting for executeBindings to consume it. The
        // lock matches the one used wherever bits are set and cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 stores the dialog and marks 0x10, so every dialog-driven view is re-read on the
        // next pass. Id 16 does the same for viewModel with 0x20, which re-reads every label.
        if (17 == variableId) {
            this.dialog = (app.dialog.FeedbackDialog) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (16 == variableId) {
            this.viewModel = (app.config2.UserCenterViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            // Any other id is rejected with false and leaves the state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData changes. localFieldId is the slot given to
        // updateLiveDataRegistration in executeBindings, and slots 0 to 3 map to bits 0x1, 0x2,
        // 0x4 and 0x8. Only fieldId 0 sets a bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                // dialog.submitEnabled
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.profileData
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // dialog.subtitleChecked
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                // dialog.subtitleText
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        // Slots outside 0 to 3 are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogSubtitleTextGetValue = null;
        app.dialog.FeedbackDialog dialog = this.dialog;
        app.config2.UserCenterViewModel viewModel = this.viewModel;
        java.lang.String viewModelProfileDataGetValueGetFeedbackHintQuickFeedback = null;
        boolean dialogSubmitEnabledSafeUnboxGetValue = false;
        java.lang.String viewModelProfileDataGetValueGetFeedbackCannotPlay = null;
        java.lang.String viewModelProfileDataGetValueGetFeedbackSubtitleMismatch = null;
        java.lang.String viewModelProfileDataGetValueGetFeedbackContentMismatch = null;
        java.lang.String viewModelProfileDataGetValueGetCSubmit = null;
        java.lang.String viewModelProfileDataGetValueGetCCancel = null;
        java.lang.String viewModelProfileDataGetValueGetFeedbackWantSubtitle = null;
        java.lang.String viewModelProfileDataGetValueGetFeedbackQuickFeedback = null;
        app.binding3.NonNullLiveData<model.AccountStrings> viewModelProfileData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogSubtitleChecked = null;
        boolean dialogSubtitleCheckedSafeUnboxGetValue = false;
        java.lang.Boolean dialogSubmitEnabledGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> dialogSubmitEnabled = null;
        java.lang.Boolean dialogSubtitleCheckedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogSubtitleText = null;
        boolean dialogSubtitleOptionsVisible = false;
        model.AccountStrings viewModelProfileDataGetValue = null;

        // Each mask combines the full-refresh bit 0x40 and the dialog bit 0x10 with one LiveData
        // bit; here 0x51 adds 0x1 for submitEnabled. For example, a lone subtitleText change
        // leaves mDirtyFlags at 0x8, so only the 0x58 blocks run and only commentInput's text is
        // set again.
        if ((dirtyFlags & 0x51L) != 0) {

                if (dialog != null) {
                    // read dialog.submitEnabled
                    dialogSubmitEnabled = dialog.getSubmitEnabled();
                }
                // Registering on each pass ties slot 0 to the current dialog's submitEnabled,
                // replacing the registration for any earlier dialog's LiveData.
                updateLiveDataRegistration(0, dialogSubmitEnabled);


                // A missing dialog, a missing LiveData or a null value all reach safeUnbox as
                // null, which yields false.
                if (dialogSubmitEnabled != null) {
                    // read dialog.submitEnabled.getValue()
                    dialogSubmitEnabledGetValue = dialogSubmitEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.submitEnabled.getValue())
                dialogSubmitEnabledSafeUnboxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (dialog != null) {
                    // read dialog.subtitleChecked
                    dialogSubtitleChecked = dialog.getSubtitleChecked();
                }
                // Slot 2 tracks subtitleChecked, whose unboxed value decides commentInput's
                // visibility below.
                updateLiveDataRegistration(2, dialogSubtitleChecked);


                if (dialogSubtitleChecked != null) {
                    // read dialog.subtitleChecked.getValue()
                    dialogSubtitleCheckedGetValue = dialogSubtitleChecked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.subtitleChecked.getValue())
                dialogSubtitleCheckedSafeUnboxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogSubtitleCheckedGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

                if (dialog != null) {
                    // read dialog.subtitleText
                    dialogSubtitleText = dialog.getSubtitleText();
                }
                // Slot 3 tracks subtitleText. A null value is handed to setText unchanged.
                updateLiveDataRegistration(3, dialogSubtitleText);


                if (dialogSubtitleText != null) {
                    // read dialog.subtitleText.getValue()
                    dialogSubtitleTextGetValue = dialogSubtitleText.getValue();
                }
        }
        // subtitleOptionsVisible is read as a plain field, not a LiveData, so it is re-read only
        // on a full pass or when the dialog variable is set. Changing it alone updates no view.
        if ((dirtyFlags & 0x50L) != 0 && dialog != null) {
                // read dialog.subtitleOptionsVisible
                dialogSubtitleOptionsVisible = dialog.subtitleOptionsVisible;
        }
        // 0x62 is the full bit, the viewModel bit 0x20 and the profileData bit 0x2. Every label
        // string comes from the one AccountStrings value held there.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileData
                    viewModelProfileData = viewModel.profileData;
                }
                updateLiveDataRegistration(1, viewModelProfileData);


                if (viewModelProfileData != null) {
                    // read viewModel.profileData.getValue()
                    viewModelProfileDataGetValue = viewModelProfileData.getValue();
                }


                // With no view model, no profileData or a null value, every label string stays
                // null and is passed to the views as null.
                if (viewModelProfileDataGetValue != null) {
                    // read viewModel.profileData.getValue().getFeedback_cannot_play()
                    viewModelProfileDataGetValueGetFeedbackCannotPlay = viewModelProfileDataGetValue.getFeedback_cannot_play();
                    // read viewModel.profileData.getValue().getFeedback_subtitle_mismatch()
                    viewModelProfileDataGetValueGetFeedbackSubtitleMismatch = viewModelProfileDataGetValue.getFeedback_subtitle_mismatch();
                    // read viewModel.profileData.getValue().getFeedback_content_mismatch()
                    viewModelProfileDataGetValueGetFeedbackContentMismatch = viewModelProfileDataGetValue.getFeedback_content_mismatch();
                    // read viewModel.profileData.getValue().getC_submit()
                    viewModelProfileDataGetValueGetCSubmit = viewModelProfileDataGetValue.getC_submit();
                    // read viewModel.profileData.getValue().getC_cancel()
                    viewModelProfileDataGetValueGetCCancel = viewModelProfileDataGetValue.getC_cancel();
                    // read viewModel.profileData.getValue().getFeedback_hint_quick_feedback()
                    viewModelProfileDataGetValueGetFeedbackHintQuickFeedback = viewModelProfileDataGetValue.getFeedback_hint_quick_feedback();
                    // read viewModel.profileData.getValue().getFeedback_want_subtitle()
                    viewModelProfileDataGetValueGetFeedbackWantSubtitle = viewModelProfileDataGetValue.getFeedback_want_subtitle();
                    // read viewModel.profileData.getValue().getFeedback_quick_feedback()
                    viewModelProfileDataGetValueGetFeedbackQuickFeedback = viewModelProfileDataGetValue.getFeedback_quick_feedback();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // commentInput is shown or hidden according to subtitleChecked, and it is refreshed
            // whenever slot 2, the dialog or the full bit is dirty.
            app.binding3.BindingAdapters.setVisible(this.commentInput, dialogSubtitleCheckedSafeUnboxGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.commentInput.setHint(viewModelProfileDataGetValueGetFeedbackHintQuickFeedback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option1, viewModelProfileDataGetValueGetFeedbackCannotPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option2, viewModelProfileDataGetValueGetFeedbackContentMismatch);
            // option3 and option4 get their texts here from profileData, but their visibility
            // comes from dialog.subtitleOptionsVisible further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option3, viewModelProfileDataGetValueGetFeedbackWantSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option4, viewModelProfileDataGetValueGetFeedbackSubtitleMismatch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickFeedbackText, viewModelProfileDataGetValueGetFeedbackQuickFeedback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, viewModelProfileDataGetValueGetCCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, viewModelProfileDataGetValueGetCSubmit);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Runs on the 0x58 bits, which include the round trip started by the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, dialogSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Done only on the full pass. The watcher feeds commentInputandroidTextAttrChanged,
            // and the click listeners are wired with mboundView2 on feedbackIcon, mboundView9 on
            // tvCancel and mboundView6 on tvSubmit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentInputandroidTextAttrChanged);
            app.binding3.BindingAdapters.setClickListener(this.feedbackIcon, 0, mboundView2);
            app.binding3.BindingAdapters.setClickListener(this.tvCancel, 0, mboundView9);
            app.binding3.BindingAdapters.setClickListener(this.tvSubmit, 0, mboundView6);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // option3 and option4 share one visibility value, which is refreshed only by the 0x50
            // bits.
            app.binding3.BindingAdapters.setVisible(this.option3, dialogSubtitleOptionsVisible);
            app.binding3.BindingAdapters.setVisible(this.option4, dialogSubtitleOptionsVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // tvSubmit's enabled state follows submitEnabled, with a null value or a missing
            // dialog passed as false.
            app.binding3.BindingAdapters.setEnabled(this.tvSubmit, dialogSubmitEnabledSafeUnboxGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // dialog == null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        app.dialog.FeedbackDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNotNull = false;


        // sourceId is the number each ClickListener was created with: 1 is the feedbackIcon
        // listener, 2 the tvSubmit one and 3 the tvCancel one.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNotNull = (dialog) != (null);
                // dialog != null
                if (dialogJavaLangObjectNotNull) {


                    // Opens FeedbackActivity with the dialog's context and then dismisses the
                    // dialog. dismissAllowingStateLoss does not throw if the host's state was
                    // already saved.
                    startActivitySafely(dialog, new Intent(dialog.getContext(), FeedbackActivity.class));
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNotNull = (dialog) != (null);
                // dialog != null
                if (dialogJavaLangObjectNotNull) {


                    // Starts the feedback submission through launchRequestWithDialog with a
                    // SubmitFeedbackSuspend built on this dialog and the loading string. The
                    // dialog is not dismissed in this case.
                    RequestKt.launchRequestWithDialog(dialog, new SubmitFeedbackSuspend(dialog), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true, new LoadingRequestBuilder(dialog));
                }
                break;
            }
            case 3: {
                // dialog == null
                dialogJavaLangObjectNull = (dialog) == (null);
                // dialog == null
                if (dialogJavaLangObjectNull) {
                    // A null dialog ends the call before any dismissal.
                    return;
                }
                // dialog.dismissAllowingStateLoss()
                dialog.dismissAllowingStateLoss();
                break;
            }
        }
    }

    /**
     * Starts the intent from the given fragment and returns without effect on a null intent.
     * onClick always passes a newly built intent.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.submitEnabled
        flag 1 (0x2L): viewModel.profileData
        flag 2 (0x4L): dialog.subtitleChecked
        flag 3 (0x8L): dialog.subtitleText
        flag 4 (0x10L): dialog
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
