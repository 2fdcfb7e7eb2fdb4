/*
 * Binds a join-family dialog layout to a JoinDialog and a UserCenterViewModel. The view model's
 * profileData fills the title, content, invite tip, hint and button labels. The dialog's trans,
 * loadingState, hintTransform and inputText LiveData drive the tip text, the input's selected
 * state, the confirm button's enabled state and alpha, and the input text, and edits are written
 * back to inputText. Each source owns one dirtyFlags bit, set by setVariable or onFieldChange, and
 * executeBindings refreshes only the views whose masks match. Confirm starts a join request with
 * the entered text, and cancel dismisses the dialog.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.coroutine.RequestKt;
import app.dialog.JoinDialog;
import app.dialog.JoinFamilyCallback;
import app.dialog.JoinFamilyRequestAction;
import app.config2.UserCenterViewModel;
import callback.ClickListener;
import model.AccountStrings;

public final class FamilyJoinDialogBinding extends BaseFamilyJoinDialogBinding implements ClickListener.ClickHandler {

    // Writes the edited text back into the dialog's input LiveData
    public final InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Called after each edit of etInput. The new text goes into dialog.inputText, which
            // sets bit 0x10 through slot 4 and triggers a rebind that writes the same text back.
            // TextViewBindingAdapter.setText skips text that has not changed.
            String text = TextViewBindingAdapter.getTextString(etInput);
            JoinDialog dialog = FamilyJoinDialogBinding.this.dialog;
            if (dialog != null) {
                MutableLiveData<String> inputText = dialog.inputText;
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };
    // View Listeners
    @Nullable
    public final ClickListener confirmClickListener;
    @Nullable
    public final ClickListener cancelClickListener;
    // values
    public long dirtyFlags = -1;

    public FamilyJoinDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as the id map means all eight views, root included, are located by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private FamilyJoinDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and slots 1 to 7 are the text views, input and buttons, cast in the
        // order the superclass constructor takes them. The casts fail if the layout's tag
        // numbering changes.
        super(bindingComponent, root, (Button) bindings[6], (Button) bindings[7], (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.etInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvContent.setTag(null);
        this.tvTip.setTag(null);
        this.tvInvite.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // onClick treats 2 as confirm and 1 as cancel.
        confirmClickListener = new ClickListener(this, 2);
        cancelClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    // variable ids: 17 = dialog, 16 = vm
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Bit layout of dirtyFlags: 0x1 profileData, 0x2 trans, 0x4 loadingState, 0x8
        // hintTransform, 0x10 inputText, 0x20 dialog set, 0x40 vm set, and 0x80 full invalidation.
        // A new dialog sets only 0x20, which every dialog mask includes, so all four of its
        // LiveData are read and registered again.
        boolean success = true;
        if (17 == variableId) {
            this.dialog = (JoinDialog) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            this.vm = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every mask in executeBindings, so this bit alone refreshes all
            // views and installs the click listeners and the text watcher.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 profileData, 1 trans, 2
        // loadingState, 3 hintTransform and 4 inputText. Each handler sets its bit only for
        // fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeVmProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
            case 1:
                return onChangeDialogTrans((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeDialogLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeDialogHintTransform((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeDialogInputText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmProfileData(NonNullLiveData<AccountStrings> ViewModelProfileData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDialogTrans(MutableLiveData<String> DialogTrans, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDialogLoadingState(MutableLiveData<Boolean> DialogLoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDialogHintTransform(LiveData<Boolean> DialogHintTransform, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDialogInputText(MutableLiveData<String> DialogInputText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String dialogTransGet = null;
        String dialogInputTextGet = null;
        String accountStringsFamilyDialogJoinHint = null;
        String vmProfileDataFamilyDialogJoinTitle = null;
        String accountStringsFamilyDialogJoinContent = null;
        String vmProfileDataCConfirm = null;
        boolean dialogHintTransformBoolean = false;
        float dialogHintTransformBinderViewDBFloat = 0;
        String accountStringsCCancel = null;
        String accountStringsFamilyTipsInvite = null;
        boolean dialogLoadingStateBoolean = false;
        synchronized (this) {
            // Taken and cleared together under the lock, so a change that lands during the update
            // sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JoinDialog dialog = this.dialog;
        AccountStrings vmProfileDataGet = null;
        UserCenterViewModel vm = this.vm;
        LiveData<String> dialogTrans = null;
        LiveData<String> dialogInputText = null;
        NonNullLiveData<AccountStrings> vmProfileData = null;
        LiveData<Boolean> dialogLoadingState = null;
        LiveData<Boolean> dialogHintTransform = null;

        // 0xbe is the union of the four dialog masks below. When only vm or profileData changed,
        // the whole dialog block is skipped.
        if ((dirtyFlags & 0xbeL) != 0) {
            // 0xa2 covers a full invalidation, a new dialog, or a trans change.
            if ((dirtyFlags & 0xa2L) != 0) {
                // read dialog.trans
                dialogTrans = dialog != null ? dialog.trans : null;
                updateLiveDataRegistration(1, dialogTrans);

                if (dialogTrans != null) {
                    // read dialog.trans.getValue()
                    dialogTransGet = dialogTrans.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                // read dialog.loadingState
                dialogLoadingState = dialog != null ? dialog.loadingState : null;
                // A null dialog registers null for slot 2, which drops any earlier observation.
                updateLiveDataRegistration(2, dialogLoadingState);

                // read safeUnbox(dialog.loadingState.getValue())
                dialogLoadingStateBoolean = ViewDataBinding.safeUnbox(dialogLoadingState != null ? dialogLoadingState.getValue() : null);
            }
            // 0xa8 covers a full invalidation, a new dialog, or a hintTransform change.
            if ((dirtyFlags & 0xa8L) != 0) {
                // read dialog.hintTransform
                dialogHintTransform = dialog != null ? dialog.hintTransform : null;
                updateLiveDataRegistration(3, dialogHintTransform);

                // read safeUnbox(dialog.hintTransform.getValue())
                dialogHintTransformBoolean = ViewDataBinding.safeUnbox(dialogHintTransform != null ? dialogHintTransform.getValue() : null);

                if ((dirtyFlags & 0xa8L) != 0) {
                    if (dialogHintTransformBoolean) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // Example: hintTransform true gives alpha 1.0 and an enabled confirm button. False
                // or null gives alpha 0.5 and a disabled button.
                dialogHintTransformBinderViewDBFloat = (dialogHintTransformBoolean) ? 1.0f : 0.5f;
            }
            // 0xb0 covers a full invalidation, a new dialog, or an inputText change.
            if ((dirtyFlags & 0xb0L) != 0) {
                // read dialog.inputText
                dialogInputText = dialog != null ? dialog.inputText : null;
                updateLiveDataRegistration(4, dialogInputText);

                if (dialogInputText != null) {
                    // read dialog.inputText.getValue()
                    dialogInputTextGet = dialogInputText.getValue();
                }
            }
        }
        // 0xc1 covers a full invalidation, a new vm, or a profileData change. A null vm or a null
        // value leaves all six strings null, which clears the texts and the hint.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read vm.profileData
            vmProfileData = vm != null ? vm.profileData : null;
            updateLiveDataRegistration(0, vmProfileData);
            vmProfileDataGet = vmProfileData != null ? vmProfileData.getValue() : null;

            if (vmProfileDataGet != null) {
                accountStringsFamilyDialogJoinHint = vmProfileDataGet.getFamily_dialog_join_hint();
                accountStringsCCancel = vmProfileDataGet.getC_cancel();
                accountStringsFamilyTipsInvite = vmProfileDataGet.getFamily_tips_invite();
                vmProfileDataFamilyDialogJoinTitle = vmProfileDataGet.getFamily_dialog_join_title();
                vmProfileDataCConfirm = vmProfileDataGet.getC_confirm();
                accountStringsFamilyDialogJoinContent = vmProfileDataGet.getFamily_dialog_join_content();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.btnCancel, accountStringsCCancel);
            TextViewBindingAdapter.setText(this.btnConfirm, vmProfileDataCConfirm);
            this.etInput.setHint(accountStringsFamilyDialogJoinHint);
            TextViewBindingAdapter.setText(this.tvContent, accountStringsFamilyDialogJoinContent);
            TextViewBindingAdapter.setText(this.tvInvite, accountStringsFamilyTipsInvite);
            TextViewBindingAdapter.setText(this.tvTitle, vmProfileDataFamilyDialogJoinTitle);
        }
        // Listeners and the text watcher are set only on full invalidation, which the constructor
        // triggers.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setClickListener(this.btnCancel, 0, cancelClickListener);
            BindingAdapters.setClickListener(this.btnConfirm, 0, confirmClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            BindingAdapters.setEnabled(this.btnConfirm, dialogHintTransformBoolean);
            // View.setAlpha exists only from API level 11, hence the version check.
            if (getBuildSdkInt() >= 11) {
                this.btnConfirm.setAlpha(dialogHintTransformBinderViewDBFloat);
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // loadingState is reflected only through etInput's selected state.
            BindingAdapters.setSelected(this.etInput, dialogLoadingStateBoolean);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, dialogInputTextGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.tvTip, dialogTransGet);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                // cancel
                DialogFragment dialog = this.dialog;
                if (dialog != null) {
                    // dismissAllowingStateLoss avoids the exception that dismiss throws after the
                    // host has saved its state.
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                // confirm: send the join request with the entered text
                JoinDialog dialog = this.dialog;
                if (dialog != null) {
                    // A null value does nothing, while an empty string still starts a request. The
                    // dialog is not dismissed here. JoinFamilyCallback receives the same text and
                    // the dialog.
                    String value = dialog.inputText.getValue();
                    if (value != null) {
                        // launchRequestWithDialog receives the dialog, the request action built
                        // from the text, the formatted loading string, true, and the callback.
                        RequestKt.launchRequestWithDialog(dialog, new JoinFamilyRequestAction(value, null), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true, new JoinFamilyCallback(value, dialog));
                    }
                }
                break;
            }
        }
    }
}
