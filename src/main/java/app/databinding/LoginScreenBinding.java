/*
 * Drives a sign-up screen built on AuthFormBinding's views. It shows labels from the strings'
 * profileData LiveData and keeps the two edit fields in sync with the view model's errorMessage
 * and hint LiveData in both directions. It also enables the submit button from
 * getSubmitEnabledRight. setVariable and onFieldChange only set dirty bits and request a rebind;
 * executeBindings then snapshots and clears the bits, re-reads and re-registers just the sources
 * whose bits are set, and writes to the views. Clicks return through onClick, which acts on the
 * bound RegisterActivity.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.TouchListeners;
import app.config2.UserCenterViewModel;
import app.coroutine.RequestKt;
import app.home.ConfirmClickJob;
import app.home.ResultRequestInitializer;
import app.home.VerifyCodeViewModel;
import app.ui.RegisterActivity;

import com.app.R;

import model.AccountStrings;
import callback.ClickListener;

public final class LoginScreenBinding extends AuthFormBinding implements ClickListener.ClickHandler {
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final ClickListener backClick;
    @Nullable
    public final ClickListener iconClick;
    @Nullable
    public final ClickListener signUpClick;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Bits 1, 2, 4 and 8 mean submitEnabled, profileData, errorMessage or hint changed. Bits 16,
     * 32 and 64 mean viewModel, state or strings was replaced, and 128 means a full refresh. The
     * -1 start value is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        // The title layout has no binding tag, so mapBindings finds it by this id and puts it in
        // slot 9 of the ten-slot array.
        viewIds.put(R.id.clTitle, 9);
    }

    public LoginScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 3 to 8 of the mapped array go to the AuthFormBinding views; slots 0 to 2 are the
        // root, the icon and the footer.
        super(bindingComponent, root, (Button) objects[6], (EditText) objects[4],
                (EditText) objects[5], (TextView) objects[3], (TextView) objects[7], (TextView) objects[8]);
        ConstraintLayout titleLayout = (ConstraintLayout) objects[9];
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) objects[1];
        this.iconView.setTag(null);
        this.footerLayout = (ConstraintLayout) objects[2];
        this.footerLayout.setTag(null);
        this.signUpLabel.setTag(null);
        this.passwordHint.setTag(null);
        this.signInLink.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onClick switches on. As wired in executeBindings, 3
        // goes to the sign-in link, 1 to the icon and 2 to the submit button.
        this.backClick = new ClickListener(this, 3);
        this.iconClick = new ClickListener(this, 1);
        this.signUpClick = new ClickListener(this, 2);
        invalidateAll();
    }

    // 1: icon closes the screen, 2: submit starts the request, 3: sign-in link closes the screen
    @Override
    public void onClick(int sourceId) {
        // With state still null, before setVariable with id 17, every click does nothing.
        if (sourceId == 1) {
            Activity activity = this.state;
            if (activity != null) {
                activity.finish();
            }
        } else if (sourceId == 2) {
            RegisterActivity activity = this.state;
            if (activity != null) {
                // Hands the activity, a ConfirmClickJob and a ResultRequestInitializer built on
                // it, plus the formatted loading text, to RequestKt.launchRequestWithDialog.
                RequestKt.launchRequestWithDialog(activity, new ConfirmClickJob(activity), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true,
                        new ResultRequestInitializer(activity));
            }
        } else if (sourceId == 3) {
            Activity activity = this.state;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 128 is set, and every mask in executeBindings includes that bit, so every block
            // runs on the next pass.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (44 == variableId) {
            this.viewModel = (VerifyCodeViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        } else if (17 == variableId) {
            this.state = (RegisterActivity) variable;
            synchronized (this) {
                // No view expression uses state, so bit 32 appears in no mask of executeBindings;
                // onClick reads state directly at click time.
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 != variableId) {
            return false;
        } else {
            this.strings = (UserCenterViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is submitEnabled, 1
        // profileData, 2 errorMessage and 3 hint. Each maps to the matching bit 1, 2, 4 or 8.
        if (localFieldId == 0) {
            MediatorLiveData<Boolean> mediatorLiveData = (MediatorLiveData) object;
            // Only fieldId 0, a change to the LiveData value as a whole, sets the bit. Returning
            // true makes the base class request a rebind.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            z = true;
            return true;
        } else if (localFieldId == 1) {
            NonNullLiveData<AccountStrings> nonNullLiveData = (NonNullLiveData<AccountStrings>) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            z = true;
            return true;
        } else if (localFieldId == 2) {
            MutableLiveData<String> mutableLiveData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            z = true;
            return true;
        } else if (localFieldId != 3) {
            return false;
        } else {
            MutableLiveData<String> mutableLiveData2 = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            z = true;
            return true;
        }
    }

    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerifyCodeViewModel vm = this.viewModel;
        UserCenterViewModel strings2 = this.strings;
        // bit 128 is only set by invalidateAll: listeners are attached then
        long setupFlags = dirtyFlags2 & 128;
        View.OnTouchListener touchListener;
        if (setupFlags != 0) {
            touchListener = TouchListeners.touchListener;
        } else {
            touchListener = null;
        }
        boolean safeSubmitEnabled;
        String emailText;
        String passwordText;
        // 157 is 128, 16, 8, 4 and 1 combined: any change to the view model or to one of its three
        // sources. The inner masks narrow it: 148 (128, 16, 4) for errorMessage and 152 (128, 16,
        // 8) for hint.
        if ((dirtyFlags2 & 157) != 0) {
            // 145 is 128, 16 and 1: a full refresh, a new view model or a submitEnabled change.
            // For example, flags of 16 alone (a new view model) pass 157, 145, 148 and 152, so all
            // three sources are re-registered.
            if ((dirtyFlags2 & 145) != 0) {
                LiveData submitEnabled;
                if (vm != null) {
                    submitEnabled = vm.getSubmitEnabledRight();
                } else {
                    submitEnabled = null;
                }
                // Re-registering moves the observer to the current view model's LiveData, and a
                // null source drops it. LiveData is only observed once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, submitEnabled);
                // safeUnbox turns a null source or a null value into false, so the submit button
                // stays disabled until the view model reports true.
                safeSubmitEnabled = ViewDataBinding.safeUnbox(submitEnabled != null ? (Boolean) submitEnabled.getValue() : null);
            } else {
                safeSubmitEnabled = false;
            }
            if ((dirtyFlags2 & 148) != 0) {
                LiveData errorMessage;
                if (vm != null) {
                    errorMessage = vm.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                updateLiveDataRegistration(2, errorMessage);
                if (errorMessage != null) {
                    emailText = (String) errorMessage.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((dirtyFlags2 & 152) != 0) {
                LiveData hint;
                if (vm != null) {
                    hint = vm.getHint();
                } else {
                    hint = null;
                }
                updateLiveDataRegistration(3, hint);
                if (hint != null) {
                    passwordText = (String) hint.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
        } else {
            safeSubmitEnabled = false;
            passwordText = null;
            emailText = null;
        }
        // 194 is 128, 64 and 2: a full refresh, new strings or a profileData change. View-model
        // bits alone do not re-read the labels.
        long stringsFlags = dirtyFlags2 & 194;
        String signUpText = null;
        String createAccountText = null;
        String accountText = null;
        String passwordHintText = null;
        String passwordLengthText = null;
        String signInText = null;
        if (stringsFlags != 0) {
            NonNullLiveData<AccountStrings> profileData;
            if (strings2 != null) {
                profileData = strings2.profileData;
            } else {
                profileData = null;
            }
            updateLiveDataRegistration(1, profileData);
            AccountStrings accountStrings = profileData != null ? profileData.getValue() : null;
            // With a null AccountStrings all six texts stay null and are written as null to the
            // button text, the hints and the labels.
            if (accountStrings != null) {
                signUpText = accountStrings.getAccount_sign_up();
                createAccountText = accountStrings.getAccount_create_an_account();
                passwordHintText = accountStrings.getAccount_password();
                passwordLengthText = accountStrings.getAccount_password_length();
                signInText = accountStrings.getAccount_have_an_account_sign_in();
                accountText = accountStrings.getAccount();
            }
        }
        if ((dirtyFlags2 & 145) != 0) {
            // Guarded by 145 again because safeSubmitEnabled defaults to false on passes that did
            // not read the source, and writing that would wrongly disable the button.
            this.submitButton.setEnabled(safeSubmitEnabled);
        }
        if (stringsFlags != 0) {
            TextViewBindingAdapter.setText(this.submitButton, signUpText);
            this.emailField.setHint(accountText);
            this.passwordField.setHint(passwordHintText);
            TextViewBindingAdapter.setText(this.signUpLabel, createAccountText);
            TextViewBindingAdapter.setText(this.passwordHint, passwordLengthText);
            BindingAdapters.setHtmlText(this.signInLink, signInText);
        }
        if (setupFlags != 0) {
            // Click, touch and text-change listeners are attached only on the full-refresh pass;
            // later passes leave them in place.
            BindingAdapters.setClickListener(this.submitButton, 0, this.signUpClick);
            // Only the inverse-binding listener is supplied, so each text change calls
            // emailWatcher or passwordWatcher.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordWatcher);
            this.rootLayout.setOnTouchListener(touchListener);
            BindingAdapters.setClickListener(this.iconView, 0, this.iconClick);
            this.footerLayout.setOnTouchListener(touchListener);
            BindingAdapters.setClickListener(this.signInLink, 0, this.backClick);
        }
        if ((dirtyFlags2 & 148) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // the value a watcher just wrote back does not reset the field or loop.
            TextViewBindingAdapter.setText(this.emailField, emailText);
        }
        if ((dirtyFlags2 & 152) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, passwordText);
        }
    }

    public final InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of emailField and copies the text into the view model's
            // errorMessage LiveData. That marks bit 4 and feeds the same text back on the next
            // pass. With no view model or a null LiveData the edit is dropped.
            String value = TextViewBindingAdapter.getTextString(emailField);
            VerifyCodeViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> errorMessage = vm.getErrorMessage();
                if (errorMessage != null) {
                    errorMessage.setValue(value);
                }
            }
        }
    };
    public final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for passwordField, into the hint LiveData (bit 8).
            String value = TextViewBindingAdapter.getTextString(passwordField);
            VerifyCodeViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> hint = vm.getHint();
                if (hint != null) {
                    hint.setValue(value);
                }
            }
        }
    };
}
