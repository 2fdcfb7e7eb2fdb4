/*
 * Concrete binding that fills a login form from two view models and routes its clicks. setVariable
 * records a dirty bit for each new variable and requests a rebind, and onFieldChange does the same
 * for each observed LiveData by registration id. executeBindings then takes and clears the bit set
 * under a lock and updates only the views whose mask intersects it. On the full-rebind pass it
 * also installs click handlers, touch listeners and text watchers. Click handlers call onClick
 * with a fixed id, and two inverse listeners write edited text back into the view model.
 */
package app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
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

import com.b.R;

import app.ui.GetCodeViewModel;
import app.ui.RegisterActivity;
import app.ui.ResetPasswordActivity;
import app.dialog.EmailCodeDialog;
import app.home.SubmitStringLambda;
import app.home.ConfirmClickCoroutine3;
import app.home.CastRequestInit;
import app.home.VerifyCodeViewModel;
import app.coroutine.RequestKt;
import app.binding3.BindingAdapters;
import app.binding3.TouchListeners;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import callback.ClickListener;

import model.AccountStrings;

public final class LoginBindingImpl extends ProfileFormBinding implements ClickListener.ClickHandler {

   // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView signUpText;
    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView errorText;

    /**
     * Each handler forwards a fixed id to onClick: handlers 0 to 5 carry ids 2, 6, 5, 3, 1 and 4,
     * as set in the constructor.
     */
    @Nullable
    public final ClickListener clickHandler0;
    @Nullable
    public final ClickListener clickHandler1;
    @Nullable
    public final ClickListener clickHandler2;
    @Nullable
    public final ClickListener clickHandler3;
    @Nullable
    public final ClickListener clickHandler4;
    @Nullable
    public final ClickListener clickHandler5;

    /**
     * Maps the clTitle view id to binding slot 12, so mapBindings finds that view by id rather
     * than by tag. The constructor never reads slot 12.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(R.id.clTitle, 12);
    }

    /**
     * Bits 0x1 to 0x40 follow the seven observed LiveData sources by registration id. 0x80 marks
     * viewModel, 0x100 state, 0x200 strings and 0x400 a full rebind. The field starts at -1 (every
     * bit) until invalidateAll replaces it, and all access is guarded by this.
     */
    public long dirtyFlags = -1L;

    public LoginBindingImpl(@NonNull View v, @Nullable DataBindingComponent c) {
        // Collects 13 view slots from the layout, then hands the array to the private constructor.
        this(c, v, mapBindings(c, v, 13, null, sViewIdMap));
    }

    private LoginBindingImpl(@Nullable DataBindingComponent c, @NonNull View r, Object[] a) {

        // Slots 8, 5, 4, 3, 10 and 9 go to the parent constructor as its button, two edit texts
        // and three text views.
        super(c, r, (Button) a[8], (EditText) a[5], (EditText) a[4],
                (TextView) a[3], (TextView) a[10], (TextView) a[9]);


        // The tags served only to locate views during mapBindings, so each mapped view has its tag
        // reset to null.
        submitButton.setTag(null);

        emailField.setTag(null);
        passwordField.setTag(null);

        this.rootLayout = (ConstraintLayout) a[0];
        this.rootLayout.setTag(null);

        this.logoView = (ImageView) a[1];
        this.logoView.setTag(null);

        this.signUpText = (TextView) a[11];
        this.signUpText.setTag(null);

        this.formLayout = (ConstraintLayout) a[2];
        this.formLayout.setTag(null);

        this.forgotText = (TextView) a[6];
        this.forgotText.setTag(null);

        this.errorText = (TextView) a[7];
        this.errorText.setTag(null);

        signUpLabel.setTag(null);

        passwordHint.setTag(null);

        signInLink.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(r);
        // The id passed here, not the field suffix, decides which onClick case runs.
        clickHandler0 = new ClickListener(this, 2);
        clickHandler1 = new ClickListener(this, 6);
        clickHandler2 = new ClickListener(this, 5);
        clickHandler3 = new ClickListener(this, 3);
        clickHandler4 = new ClickListener(this, 1);
        clickHandler5 = new ClickListener(this, 4);

        // Sets the full-rebind bit and schedules the first executeBindings pass, which installs
        // listeners and texts.
        invalidateAll();
    }

    // Click handler dispatch (invoked from ClickListener)
    @Override
    public final void onClick(int clickId) {
        // Every case reads state at click time and does nothing when it is null. Ids 1 and 4
        // finish the activity, 2 shows an email code dialog, 3 launches a request with a loading
        // dialog, 5 opens ResetPasswordActivity and 6 opens RegisterActivity for a result.
        switch (clickId) {
            case 1: {
                Activity activity = state;
                boolean verified = activity != null;
                if (verified) {
                    activity.finish();
                }
                return;
            }
            case 2: {
                GetCodeViewModel target = state;
                boolean verified = target != null;
                if (verified) {
                    target.getClass();
                    EmailCodeDialog dialog = new EmailCodeDialog(new SubmitStringLambda(target));
                    dialog.show(target);
                }
                return;
            }
            case 3: {
                GetCodeViewModel target = state;
                boolean verified = target != null;
                if (verified) {
                    target.getClass();
                    // The coroutine body and the init callback both receive target, so they work
                    // on the screen that was current at the moment of the click.
                    RequestKt.launchRequestWithDialog(target,
                            new ConfirmClickCoroutine3(target),
                            app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true, new CastRequestInit(target));
                }
                return;
            }
            case 4: {
                Activity activity = state;
                boolean verified = activity != null;
                if (verified) {
                    activity.finish();
                }
                return;
            }
            case 5: {
                GetCodeViewModel target = state;
                boolean verified = target != null;
                if (verified) {
                    target.getClass();
                    Intent intent = new Intent(target, ResetPasswordActivity.class);
                    safedk_Activity_startActivity(target, intent);
                }
                return;
            }
            case 6: {
                GetCodeViewModel target = state;
                boolean verified = target != null;
                if (verified) {
                    target.getClass();
                    Intent intent = new Intent(target, RegisterActivity.class);
                    // Request code 1 identifies the RegisterActivity result when it returns to
                    // this screen.
                    safedk_ComponentActivity_startActivityForResult(target, intent, 1);
                }
                return;
            }
            // Unknown ids are ignored.
            default:
                return;
        }
    }

    /**
     * Bind source fields to view properties.
     */
    @Override
    public final void executeBindings() {
        long m;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            m = dirtyFlags;
            dirtyFlags = 0;
        }

        VerifyCodeViewModel viewModel = this.viewModel;
        UserCenterViewModel strings = this.strings;
        // The touch listener is built only on the full-rebind pass, the only pass that attaches it
        // to the two layouts.
        View.OnTouchListener touchListener = (m & 1024) != 0
                ? TouchListeners.LAYOUT_TOUCH_LISTENER
                : null;
        boolean enabled;
        String resendLabelValue;
        String phoneNumberValue;
        boolean visible1;
        boolean resendEnabled;
        String codeErrorValue;
        boolean visible2;

        // 1278 is 0x400 plus the viewModel bit 0x80 and the LiveData bits 0x2 to 0x40. When none
        // is set, every value below keeps its default and no view-model block runs.
        if ((m & 1278) == 0) {
            enabled = false;
            resendLabelValue = null;
            phoneNumberValue = null;
            visible1 = false;
            resendEnabled = false;
            codeErrorValue = null;
            visible2 = false;
        } else {
            // 1154 is 0x400, 0x80 and 0x2. Re-registering id 1 here moves the observer to the
            // current model's LiveData whenever viewModel is swapped.
            if ((m & 1154) != 0) {
                LiveData<Integer> secs = viewModel != null ? viewModel.getResendSecondsLeft() : null;
                updateLiveDataRegistration(1, secs);

                // safeUnbox turns a null value into 0. With 30 seconds left, visible1 is true and
                // visible2 false; 0 or null gives the reverse.
                int s = ViewDataBinding.safeUnbox(secs != null ? secs.getValue() : null);
                visible1 = s > 0;
                visible2 = s == 0;
            } else {
                visible1 = false;
                visible2 = false;
            }

            // 1156 is 0x400, 0x80 and 0x4; a null model or value unboxes to false.
            if ((m & 1156) != 0) {
                LiveData<Boolean> resendBtn = viewModel != null ? viewModel.getResendEnabled() : null;
                updateLiveDataRegistration(2, resendBtn);
                resendEnabled = ViewDataBinding.safeUnbox(resendBtn != null ? resendBtn.getValue() : null);
            } else {
                resendEnabled = false;
            }

            if ((m & 1160) != 0) {
                // 1160 is 0x400, 0x80 and 0x8. The same LiveData receives edits from
                // emailListener, so typed text flows back here.
                LiveData<String> emailErr = viewModel != null ? viewModel.getCodeError() : null;
                updateLiveDataRegistration(3, emailErr);
                if (emailErr != null) {
                    codeErrorValue = emailErr.getValue();
                } else {
                    codeErrorValue = null;
                }
            } else {
                codeErrorValue = null;
            }

            if ((m & 1168) != 0) {
                LiveData<Boolean> phoneLive = viewModel != null
                        ? viewModel.getPhoneTextOutput()
                        : null;
                updateLiveDataRegistration(4, phoneLive);
                // 1168 is 0x400, 0x80 and 0x10; null unboxes to false, which later disables
                // forgotText.
                enabled = ViewDataBinding.safeUnbox(phoneLive != null ? (Boolean) phoneLive.getValue() : null);
            } else {
                enabled = false;
            }

            if ((m & 1184) != 0) {
                LiveData<String> resendText = viewModel != null ? viewModel.getResendLabel() : null;
                updateLiveDataRegistration(5, resendText);
                if (resendText != null) {
                    resendLabelValue = resendText.getValue();
                } else {
                    resendLabelValue = null;
                }
            } else {
                resendLabelValue = null;
            }

            if ((m & 1216) != 0) {
                // 1216 is 0x400, 0x80 and 0x40. This is the LiveData that passwordListener writes
                // into.
                LiveData<String> phoneHint = viewModel != null ? viewModel.getPhoneNumber() : null;
                updateLiveDataRegistration(6, phoneHint);
                if (phoneHint != null) {
                    phoneNumberValue = phoneHint.getValue();
                } else {
                    phoneNumberValue = null;
                }
            } else {
                phoneNumberValue = null;
            }
        }

        // These stay null unless the strings block below finds an AccountStrings value, so views
        // then show no text.
        String account_get = null;
        String account_password_login = null;
        String account_forgot_password = null;
        String account_email_login = null;
        String account_no_account_sign_up = null;
        String account_verification_code = null;
        String account_login = null;
        String account_input_email = null;

        // 1537 is 0x400, 0x200 and 0x1: a full rebind, a new strings model or a change in its
        // profileData. When profileData or its value is null, every text below is set to null.
        if ((m & 1537) != 0) {
            NonNullLiveData<AccountStrings> data = strings != null ? strings.profileData : null;
            updateLiveDataRegistration(0, data);

            AccountStrings item = null;

            if (data != null) {
                item = data.getValue();
            }

            if (item != null) {
                account_get = item.getAccount_get();
                account_password_login = item.getAccount_password_login();
                account_forgot_password = item.getAccount_forgot_password();
                account_email_login = item.getAccount_email_login();
                account_no_account_sign_up = item.getAccount_no_account_sign_up();
                account_verification_code = item.getAccount_verification_code();
                account_login = item.getAccount_login();
                account_input_email = item.getAccount_input_email();
            }
        }

        // The submit button's enabled state follows the resend flag, not the form contents.
        if ((m & 1156) != 0) {
            submitButton.setEnabled(resendEnabled);
        }

        if ((m & 1537) != 0) {
            TextViewBindingAdapter.setText(submitButton, account_login);
            emailField.setHint(account_verification_code);
            passwordField.setHint(account_input_email);
            // signUpText is rendered as HTML through BindingAdapters; the other strings are set as
            // plain text.
            BindingAdapters.setHtmlText(signUpText, account_no_account_sign_up);
            TextViewBindingAdapter.setText(forgotText, account_get);
            TextViewBindingAdapter.setText(signUpLabel, account_email_login);
            TextViewBindingAdapter.setText(passwordHint, account_forgot_password);
            TextViewBindingAdapter.setText(signInLink, account_password_login);
        }

        // This block runs only on the full-rebind pass, so the listeners are set once and stay in
        // place afterward. submitButton gets id 3, logoView id 1, signUpText id 6, forgotText id
        // 2, passwordHint id 5 and signInLink id 4.
        if ((m & 1024) != 0) {
            BindingAdapters.setClickListener(submitButton, 0, clickHandler3);

            // The watcher's after-change callback is emailListener, which pushes each edit back
            // into the view model.
            TextViewBindingAdapter.setTextWatcher(
                    emailField, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(
                    passwordField, null, null, null, passwordListener);
            rootLayout.setOnTouchListener(touchListener);

            BindingAdapters.setClickListener(logoView, 0, clickHandler4);
            BindingAdapters.setClickListener(signUpText, 0, clickHandler1);

            formLayout.setOnTouchListener(touchListener);

            BindingAdapters.setClickListener(forgotText, 0, clickHandler0);
            BindingAdapters.setClickListener(passwordHint, 0, clickHandler2);
            BindingAdapters.setClickListener(signInLink, 0, clickHandler5);
        }

        if ((m & 1160) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // That stops the emailListener round trip from repeating or moving the cursor.
            TextViewBindingAdapter.setText(emailField, codeErrorValue);
        }

        if ((m & 1216) != 0) {
            TextViewBindingAdapter.setText(passwordField, phoneNumberValue);
        }

        if ((m & 1168) != 0) {
            // Passes the flag from the 1168 block to forgotText's enabled state.
            BindingAdapters.setEnabled(forgotText, enabled);
        }

        // forgotText and errorText get opposite flags computed from the same seconds value.
        if ((m & 1154) != 0) {
            BindingAdapters.setVisible(forgotText, visible2);
            BindingAdapters.setVisible(errorText, visible1);
        }

        if ((m & 1184) != 0) {
            TextViewBindingAdapter.setText(errorText, resendLabelValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that executeBindings and the setters use.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Mark all fields dirty.
     */
    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Assignment rather than OR replaces all pending bits with 0x400 alone. Every mask in
            // executeBindings includes 0x400, so the next pass refreshes everything.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * Listen to stale fields; return true to trigger rebind.
     */
    @Override
    public final boolean onFieldChange(int sourceId, Object source, int changeSrc) {
        // sourceId is the id passed to updateLiveDataRegistration, and each case sets bit 1 <<
        // sourceId. For example, id 3 sets 0x8, which the 1160 mask picks up. Only changeSrc 0
        // marks the binding dirty; any other value returns false and triggers no rebind.
        switch (sourceId) {
            case 0: {
                NonNullLiveData<AccountStrings> liveData = (NonNullLiveData<AccountStrings>) source;

                boolean mark = changeSrc == 0x0;
                if (mark) {
                    // invalidate
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                }

                return mark;
            }
            case 1: {
                MutableLiveData<Integer> liveData = (MutableLiveData<Integer>) source;

                boolean mark = changeSrc == 0x0;
                if (mark) {
                    // invalidate
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                }

                return mark;
            }
            case 2: {
                MediatorLiveData<Boolean> liveData = (MediatorLiveData<Boolean>) source;

                boolean mark = changeSrc == 0x0;
                if (mark) {
                    // invalidate
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                }

                return mark;
            }
            case 3: {
                MutableLiveData<String> liveData = (MutableLiveData<String>) source;

                boolean mark = changeSrc == 0x0;
                if (mark) {
                    // invalidate
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                }

                return mark;
            }
            case 4: {
                LiveData<Boolean> liveData = (LiveData<Boolean>) source;

                boolean mark = changeSrc == 0x0;
                if (mark) {
                    // invalidate
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                }

                return mark;
            }
            case 5: {
                LiveData<String> liveData = (LiveData<String>) source;

                boolean mark = changeSrc == 0x0;
                if (mark) {
                    // invalidate
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                }

                return mark;
            }
            case 6: {
                MutableLiveData<String> liveData = (MutableLiveData<String>) source;

                boolean mark = changeSrc == 0x0;
                if (mark) {
                    // invalidate
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                }

                return mark;
            }
            // Unknown source ids never trigger a rebind.
            default:
                return false;
        }
    }

    /**
     * Set binding variable; returns false for an unknown variable id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Variable ids 44, 17 and 16 map to viewModel, state and strings, setting bits 0x80, 0x100
        // and 0x200. No mask in executeBindings contains 0x100, so a new state updates no view;
        // the click handlers read it when clicked.
        if (44 == variableId) {

            VerifyCodeViewModel m = (VerifyCodeViewModel) value;
            viewModel = m;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            // Observers of this binding are told about the change before the rebind is scheduled.
            notifyPropertyChanged(44);
            super.requestRebind();
            return true;

        } else if (17 == variableId) {

            GetCodeViewModel v = (GetCodeViewModel) value;
            state = v;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
            return true;

        } else if (16 == variableId) {

            UserCenterViewModel s = (UserCenterViewModel) value;
            strings = s;
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Used by click id 5; a null intent returns without starting anything.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Used by click id 6 with request code 1; a null intent returns without starting anything.
     */
    public static void safedk_ComponentActivity_startActivityForResult(ComponentActivity activity,
            Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Inverse side of the emailField two-way binding. It reads the field's text and stores it in
     * getCodeError, doing nothing if the model or the LiveData is null. The value then comes back
     * through registration id 3 to the same field.
     */
    public final InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextViewBindingAdapter.getTextString(emailField);
            VerifyCodeViewModel vm = viewModel;

            boolean hasVM = vm != null;
            if (hasVM) {
                MutableLiveData<String> codeError = vm.getCodeError();
                boolean hasData = codeError != null;
                if (hasData) {
                    codeError.setValue(textValue);
                }
            }
        }
    };

    /**
     * Inverse side of the passwordField two-way binding. Text goes into getPhoneNumber, which is
     * observed as registration id 6 and bound back to passwordField.
     */
    public final InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextViewBindingAdapter.getTextString(passwordField);
            VerifyCodeViewModel vm = viewModel;

            boolean hasVM = vm != null;
            if (hasVM) {
                MutableLiveData<String> phoneNumber = vm.getPhoneNumber();
                boolean hasData = phoneNumber != null;
                if (hasData) {
                    phoneNumber.setValue(textValue);
                }
            }
        }
    };
}
