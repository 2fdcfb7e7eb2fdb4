/*
 * Binds a captcha-entry dialog layout to an EmailCodeDialog and a UserCenterViewModel. The view
 * model's profileData supplies the input hint and the confirm label, while the dialog's inputText
 * LiveData and the code field are kept in sync in both directions. Setting a variable, a LiveData
 * change reported through onFieldChange, or invalidateAll each sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose masks match. Clicks on the close icon and the confirm label come back
 * through onClick with ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.TouchListeners;
import app.binding3.ToastUtils;
import app.config2.UserCenterViewModel;
import app.dialog.EmailCodeDialog;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.AccountStrings;

public final class CaptchaDialogBinding extends BaseCaptchaDialogBinding implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings which slot to fill for each view it finds by resource id, slots 4 to 7.
     * Slots 0 to 3 hold the root and the views it finds by binding tag.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // Writes the edited text back into the dialog's input LiveData
    public final InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs after each edit of etCode, and if dialog or its inputText is null the typed
            // text is dropped. Writing inputText sets bit 0x2 through the slot 1 observer, and the
            // rebind that follows writes the same text back into etCode.
            // TextViewBindingAdapter.setText leaves unchanged text alone, so this does not loop.
            String text = TextViewBindingAdapter.getTextString(etCode);
            EmailCodeDialog dialog = CaptchaDialogBinding.this.dialog;
            if (dialog != null) {
                MutableLiveData<String> inputText = dialog.inputText;
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };
    // values
    public long dirtyFlags = -1;
    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    // View Listeners
    @Nullable
    public final ClickListener confirmClickListener;
    @Nullable
    public final ClickListener cancelClickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.textView19, 4);
        VIEWS_WITH_IDS.put(R.id.imgCode, 5);
        VIEWS_WITH_IDS.put(R.id.progressBar, 6);
        VIEWS_WITH_IDS.put(R.id.view3, 7);
    }

    public CaptchaDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are mapped: the root at 0, ivClose at 1, etCode at 2, tvConfirm at 3, and
        // the id-mapped views at 4 to 7. The casts in the private constructor depend on this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private CaptchaDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[3], (View) bindings[7]);
        // Clears the tags that mapBindings used to locate these views.
        this.etCode.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // The numbers passed here are the sourceIds onClick switches on: 2 confirms and 1 closes.
        confirmClickListener = new ClickListener(this, 2);
        cancelClickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings installs the listeners and fills
        // every view.
        invalidateAll();
    }

    // variable ids: 17 = dialog, 16 = vm
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Bit layout of dirtyFlags: 0x1 means profileData changed, 0x2 means inputText changed,
        // 0x4 means dialog was set, 0x8 means vm was set, and 0x10 means full invalidation. Any
        // other id returns false, telling the caller this layout has no such variable.
        boolean success = true;
        if (17 == variableId) {
            this.dialog = (EmailCodeDialog) variable;
            // Bits are ORed under the instance lock because executeBindings reads and clears them
            // under the same lock.
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            this.vm = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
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
            // Assigns instead of ORing. 0x10 lies inside both masks used in executeBindings, 0x16
            // and 0x19, so this bit alone refreshes every view and sets the listeners.
            dirtyFlags = 0x10L;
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
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for vm.profileData and 1
        // for dialog.inputText. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
            case 1:
                return onChangeDialogText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmProfileData(NonNullLiveData<AccountStrings> ViewModelProfileData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole LiveData value, sets bit 0x1. Returning true
            // makes the caller request a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDialogText(MutableLiveData<String> DialogText, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String dialogTextGet = null;
        android.view.View.OnTouchListener binderTouchListener = null;
        String vmProfileDataCConfirm = null;
        String vmProfileDataAccountInputTheCaptcha = null;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a change that arrives during the
            // view updates sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailCodeDialog dialog = this.dialog;
        AccountStrings vmProfileDataGet = null;
        UserCenterViewModel vm = this.vm;
        LiveData<String> dialogText = null;
        NonNullLiveData<AccountStrings> vmProfileData = null;

        // The mask 0x16 covers a full invalidation, a new dialog, or a new inputText value. For
        // example, setting only vm leaves 0x8, which misses this mask, so etCode's text is not
        // rewritten.
        if ((dirtyFlags & 0x16L) != 0) {
            // read dialog.inputText
            dialogText = dialog != null ? dialog.inputText : null;
            // Points slot 1 at the current inputText and replaces whatever that slot observed
            // before. A null value removes the observation.
            updateLiveDataRegistration(1, dialogText);

            if (dialogText != null) {
                // read dialog.inputText.getValue()
                dialogTextGet = dialogText.getValue();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            binderTouchListener = TouchListeners.rootTouchListener;
        }
        // The mask 0x19 covers a full invalidation, a new vm, or a profileData change. A null vm
        // or a null value leaves both strings null, which clears the hint and the label.
        if ((dirtyFlags & 0x19L) != 0) {
            // read vm.profileData
            vmProfileData = vm != null ? vm.profileData : null;
            updateLiveDataRegistration(0, vmProfileData);
            vmProfileDataGet = vmProfileData != null ? vmProfileData.getValue() : null;

            if (vmProfileDataGet != null) {
                vmProfileDataCConfirm = vmProfileDataGet.getC_confirm();
                vmProfileDataAccountInputTheCaptcha = vmProfileDataGet.getAccount_input_the_captcha();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.etCode.setHint(vmProfileDataAccountInputTheCaptcha);
            TextViewBindingAdapter.setText(this.tvConfirm, vmProfileDataCConfirm);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, dialogTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation. The text watcher feeds inputListener, and the close
            // and confirm views get the click listeners built in the constructor.
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            BindingAdapters.setClickListener(this.ivClose, 0, cancelClickListener);
            this.rootLayout.setOnTouchListener(binderTouchListener);
            BindingAdapters.setClickListener(this.tvConfirm, 0, confirmClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                // close
                DialogFragment dialog = this.dialog;
                // dismissAllowingStateLoss still works after the host has saved its state, where
                // plain dismiss would throw.
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                // confirm: hand the entered code to the dialog's callback, or ask for one
                EmailCodeDialog dialog = this.dialog;
                if (dialog != null) {
                    // A null value shows a toast with the verification-code string from the view
                    // model singleton. An empty string is not null, so it is passed on to
                    // onConfirm.
                    String value = dialog.inputText.getValue();
                    if (value != null) {
                        Function1<String, Unit> onConfirm = dialog.onConfirm;
                        if (onConfirm != null) {
                            onConfirm.invoke(value);
                        }
                        // The dialog is dismissed whether or not onConfirm is set.
                        dialog.dismissAllowingStateLoss();
                    } else {
                        ToastUtils.show(0, UserCenterViewModel.INSTANCE.profileData.getValue().getAccount_input_verification_code());
                    }
                }
                break;
            }
        }
    }
}
