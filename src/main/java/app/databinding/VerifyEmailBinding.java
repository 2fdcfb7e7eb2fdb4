/*
 * Binds an email-verification screen to three variables: a VerifyCodeViewModel whose LiveData
 * values drive input text, visibility and enabled state, a UserCenterViewModel whose
 * AccountStrings supply hints and labels, and a TM model that the click handlers act on. Each
 * variable or observed LiveData sets one bit in pendingFlags. executeBindings snapshots and clears
 * those bits, re-reads only the sources whose bits are set, and pushes the results into the views.
 * Three InverseBindingListeners copy edited text back into view-model LiveData, and five
 * ClickListener instances route taps through onClick by numeric id. The constructor must end with
 * invalidateAll so that the first pass attaches the listeners and fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.TouchListeners;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.coroutine.RequestKt;
import app.dialog.EmailCodeDialog;
import app.home.VerifyCodeViewModel;
import app.payment.ChangeEmailAction;
import app.payment.ConfirmClickCallback;
import app.payment.ConfirmClickJob;
import app.payment.NextClickCallback;
import app.payment.NextClickJob;
import app.payment.SendCodeAction;
import model.AccountStrings;
import model.TM;

/**
 * Implements ClickHandler so that each ClickListener created in the constructor calls back into
 * onClick with its own id; most views come from VerifyEmailBindingBase, filled from the bindings
 * array.
 */
public final class VerifyEmailBinding extends VerifyEmailBindingBase implements ClickListener.ClickHandler {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Slot 0 of the bindings array; it receives the shared touch listener on a full refresh.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slot 9; it shows account_get, is visible only while resendSecondsLeft is exactly 0, and its
     * tap opens the change-email dialog through id 4.
     */
    @NonNull
    public final TextView resendText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView titleText;
    /**
     * Built once in the constructor with ids 1 to 5 and attached only on a full refresh; onClick
     * switches on those ids, so an id here must keep matching its case there.
     */
    @Nullable
    public final ClickListener nextClickListener;
    @Nullable
    public final ClickListener resendClickListener;
    @Nullable
    public final ClickListener changeEmailClickListener;
    @Nullable
    public final ClickListener backClickListener;
    @Nullable
    public final ClickListener sendCodeClickListener;

    static {
        viewIdMap = new SparseIntArray();
        VerifyEmailBinding.viewIdMap.put(R.id.clTitle, 16);
        VerifyEmailBinding.viewIdMap.put(R.id.clCode1, 17);
        VerifyEmailBinding.viewIdMap.put(R.id.clCode2, 18);
    }

    /**
     * Each watcher reads one EditText and writes the string into one VerifyCodeViewModel LiveData;
     * executeBindings attaches them only when the full-refresh bit is set.
     */
    public final InverseBindingListener firstCodeWatcher;
    public final InverseBindingListener newEmailWatcher;
    public final InverseBindingListener secondCodeWatcher;

    /**
     * Dirty bits, guarded by synchronizing on this. Bits 0 to 12 follow the LiveData slot of the
     * same number; 0x2000, 0x4000 and 0x8000 stand for the three variables; 0x10000 is a full
     * refresh that every mask in executeBindings includes. For example, a phoneNumber change sets
     * 0x1000, which only the 0x13000 mask tests.
     */
    public long pendingFlags;

    public VerifyEmailBinding(@NonNull final View view, @Nullable final DataBindingComponent bc) {
        // mapBindings walks the view tree and returns 19 entries, one per binding slot or id'd
        // view; the private constructor casts them by index.
        this(view, bc, ViewDataBinding.mapBindings(bc, view, 19, null, viewIdMap));
    }

    private VerifyEmailBinding(final View view, final DataBindingComponent bc, final Object[] bindings) {
        // The slot indices must match the layout: 8, 12 and 11 are the three EditTexts, 5 and 6
        // are the two groups, and the rest are TextViews.
        super(bc, view, (EditText) bindings[8], (EditText) bindings[12], (EditText) bindings[11], (Group) bindings[5], (Group) bindings[6], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2]);
        this.firstCodeWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Copies the first code input into getCodeError, the same LiveData that
                // executeBindings writes back into firstCodeInput; with a null view model or null
                // LiveData the edit is dropped.
                final String text = TextViewBindingAdapter.getTextString(VerifyEmailBinding.this.firstCodeInput);
                final VerifyCodeViewModel verifyCodeViewModel = VerifyEmailBinding.this.verifyCodeViewModel;
                if (verifyCodeViewModel != null) {
                    if (verifyCodeViewModel.getCodeError() != null) {
                        verifyCodeViewModel.getCodeError().setValue(text);
                    }
                }
            }
        };
        this.newEmailWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Copies the new-email input into getPhoneError, whose value executeBindings feeds
                // back into newEmailInput.
                final String text = TextViewBindingAdapter.getTextString(VerifyEmailBinding.this.newEmailInput);
                final VerifyCodeViewModel verifyCodeViewModel = VerifyEmailBinding.this.verifyCodeViewModel;
                if (verifyCodeViewModel != null) {
                    if (verifyCodeViewModel.getPhoneError() != null) {
                        verifyCodeViewModel.getPhoneError().setValue(text);
                    }
                }
            }
        };
        this.secondCodeWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Copies the second code input into getPasswordError, whose value executeBindings
                // feeds back into secondCodeInput.
                final String text = TextViewBindingAdapter.getTextString(VerifyEmailBinding.this.secondCodeInput);
                final VerifyCodeViewModel verifyCodeViewModel = VerifyEmailBinding.this.verifyCodeViewModel;
                if (verifyCodeViewModel != null) {
                    if (verifyCodeViewModel.getPasswordError() != null) {
                        verifyCodeViewModel.getPasswordError().setValue(text);
                    }
                }
            }
        };
        // Sets every bit, but invalidateAll at the end replaces this with 0x10000 alone, which
        // every mask still matches.
        this.pendingFlags = -1L;
        // mapBindings has already located each view through its tag, so these tags are cleared.
        this.firstCodeInput.setTag((Object)null);
        this.secondCodeInput.setTag((Object)null);
        this.newEmailInput.setTag((Object)null);
        this.firstCodeGroup.setTag((Object)null);
        this.secondCodeGroup.setTag((Object)null);
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag((Object)null);
        this.backIcon = ((ImageView)bindings[1]);
        this.backIcon.setTag((Object)null);
        this.titleText = ((TextView)bindings[10]);
        this.titleText.setTag((Object)null);
        this.sendCodeText = ((TextView)bindings[13]);
        this.sendCodeText.setTag((Object)null);
        this.timerText = ((TextView)bindings[14]);
        this.timerText.setTag((Object)null);
        this.resendText = ((TextView)bindings[9]);
        this.resendText.setTag((Object)null);
        this.notReceiveText.setTag((Object)null);
        this.confirmText.setTag((Object)null);
        this.nextButton.setTag((Object)null);
        this.phoneNumberText.setTag((Object)null);
        this.changeEmailText.setTag((Object)null);
        // Associates this binding with the root view so that it can be looked up from that view
        // later.
        this.setRootTag(view);
        // Each ClickListener carries the id that onClick switches on; executeBindings decides
        // which view gets which listener.
        this.nextClickListener = new ClickListener(this, 2);
        this.resendClickListener = new ClickListener(this, 3);
        this.changeEmailClickListener = new ClickListener(this, 4);
        this.backClickListener = new ClickListener(this, 1);
        this.sendCodeClickListener = new ClickListener(this, 5);
        // Schedules the first executeBindings pass, which attaches the listeners and fills every
        // view.
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId) {
        switch (sourceId) {
            case 1: {
                // Id 1, on backIcon: finishes through the TM model.
                final TM setEmailModel = VerifyEmailBinding.this.setEmailModel;
                if (setEmailModel != null) {
                    setEmailModel.finish();
                }
                break;
            }
            case 5: {
                final TM setEmailModel = VerifyEmailBinding.this.setEmailModel;
                if (setEmailModel != null) {
                    // Id 5, on sendCodeText: opens an EmailCodeDialog wrapping a SendCodeAction
                    // and shows it with the same TM; case 4 differs only in using
                    // ChangeEmailAction.
                    new EmailCodeDialog(new SendCodeAction(setEmailModel)).show(setEmailModel);
                }
                break;
            }
            case 4: {
                final TM setEmailModel = VerifyEmailBinding.this.setEmailModel;
                if (setEmailModel != null) {
                    new EmailCodeDialog(new ChangeEmailAction(setEmailModel)).show(setEmailModel);
                }
                break;
            }
            case 3: {
                final TM setEmailModel = VerifyEmailBinding.this.setEmailModel;
                if (setEmailModel != null) {
                    // Id 3, on confirmText: runs ConfirmClickJob through launchRequestWithDialog
                    // with the localized loading string, then hands the result to
                    // ConfirmClickCallback; case 2, on nextButton, does the same with NextClickJob
                    // and NextClickCallback.
                    RequestKt.launchRequestWithDialog(setEmailModel, new ConfirmClickJob(setEmailModel), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true, new ConfirmClickCallback(setEmailModel));
                }
                break;
            }
            case 2: {
                final TM setEmailModel = VerifyEmailBinding.this.setEmailModel;
                if (setEmailModel != null) {
                    RequestKt.launchRequestWithDialog(setEmailModel, new NextClickJob(setEmailModel), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true, new NextClickCallback(setEmailModel));
                }
                break;
            }
        }
    }

    /**
     * Runs in two halves. First, each block re-reads one source only when its mask hits; then a
     * second set of blocks writes the views under the same masks. A local left at null or false by
     * a skipped read is therefore never written, with one exception: nextEnabled is guarded by
     * codeDirty.
     */
    @Override
    public final void executeBindings() {
        long pendingFlags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views are being written sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        View.OnTouchListener onTouchListener = null;
        final VerifyCodeViewModel verifyCodeViewModel = this.verifyCodeViewModel;
        final UserCenterViewModel userCenterViewModel = this.userCenterViewModel;
        // The touch listener is chosen only on a full refresh; on other passes it stays null but
        // is never applied, because the setter below tests the same bit.
        if ((pendingFlags & 0x10000L) != 0x0L) {
            onTouchListener = TouchListeners.INSTANCE;
        }
        String passwordError = null;
        boolean requestCodeLoading = false;
        boolean countdownRunning = false;
        boolean countdownFinished = false;
        String rightLabel = null;
        String codeError = null;
        boolean hasCode = false;
        boolean phoneIsLoading = false;
        boolean firstStep = false;
        boolean secondStep = false;
        boolean rightCountdownRunning = false;
        boolean rightCountdownFinished = false;
        String phoneError = null;
        boolean confirmEnabled = false;
        String resendLabel = null;
        String phoneNumber = null;
        // Each source block follows one pattern: its mask is its own bit, plus the
        // verifyCodeViewModel bit 0x2000 and the full-refresh bit. updateLiveDataRegistration
        // observes the LiveData in that slot and swaps out any earlier one, and the value is read
        // only if the LiveData exists. With no view model, every value stays null or false.
        if ((pendingFlags & 0x12001L) != 0x0L) {
            LiveData<String> data;
            if (verifyCodeViewModel != null) {
                data = verifyCodeViewModel.getPasswordError();
            }
            else {
                data = null;
            }
            this.updateLiveDataRegistration(0, data);
            if (data != null) {
                passwordError = data.getValue();
            }
        }
        if ((pendingFlags & 0x12002L) != 0x0L) {
            LiveData<Boolean> data2;
            if (verifyCodeViewModel != null) {
                data2 = verifyCodeViewModel.getCodeTextOutput();
            }
            else {
                data2 = null;
            }
            this.updateLiveDataRegistration(1, data2);
            // safeUnbox turns a null Boolean into false, so a LiveData with no value yet leaves
            // sendCodeText disabled.
            requestCodeLoading = ViewDataBinding.safeUnbox(data2 != null ? data2.getValue() : null);
        }
        if ((pendingFlags & 0x12008L) != 0x0L) {
            LiveData<Integer> data3;
            if (verifyCodeViewModel != null) {
                data3 = verifyCodeViewModel.getResendSecondsLeft();
            }
            else {
                data3 = null;
            }
            this.updateLiveDataRegistration(3, data3);
            // A null value unboxes to 0, which counts as finished. For example, 30 gives running
            // true and finished false, 0 gives the reverse, and a negative count makes both false,
            // so titleText and resendText both get false.
            final int secondsLeft = ViewDataBinding.safeUnbox(data3 != null ? data3.getValue() : null);
            countdownRunning = secondsLeft > 0;
            countdownFinished = secondsLeft == 0;
        }
        if ((pendingFlags & 0x12010L) != 0x0L) {
            LiveData<String> data4;
            if (verifyCodeViewModel != null) {
                data4 = verifyCodeViewModel.getResendLabelRight();
            }
            else {
                data4 = null;
            }
            this.updateLiveDataRegistration(4, data4);
            if (data4 != null) {
                rightLabel = data4.getValue();
            }
        }
        // Kept as a local because the later write to firstCodeInput and nextEnabled test it again
        // after the read block.
        final long codeDirty = pendingFlags & 0x12020L;
        if (codeDirty != 0x0L) {
            LiveData<String> data5;
            if (verifyCodeViewModel != null) {
                data5 = verifyCodeViewModel.getCodeError();
            }
            else {
                data5 = null;
            }
            this.updateLiveDataRegistration(5, data5);
            if (data5 != null) {
                codeError = data5.getValue();
            }
            // The result is recorded as one of two bits added only to the local copy: 0x40000 when
            // a code string exists, 0x20000 when it is null. The length test further down reads
            // 0x40000.
            hasCode = (codeError != null);
            if (codeDirty != 0x0L) {
                if (hasCode) {
                    pendingFlags |= 262144L;
                }
                else {
                    pendingFlags |= 131072L;
                }
            }
        }
        if ((pendingFlags & 0x12040L) != 0x0L) {
            LiveData<Boolean> data6;
            if (verifyCodeViewModel != null) {
                data6 = verifyCodeViewModel.getPhoneTextOutput();
            }
            else {
                data6 = null;
            }
            this.updateLiveDataRegistration(6, data6);
            phoneIsLoading = ViewDataBinding.safeUnbox(data6 != null ? data6.getValue() : null);
        }
        if ((pendingFlags & 0x12080L) != 0x0L) {
            LiveData<Integer> data7;
            if (verifyCodeViewModel != null) {
                data7 = verifyCodeViewModel.getResendSeconds();
            }
            else {
                data7 = null;
            }
            this.updateLiveDataRegistration(7, data7);
            // The value selects the step: 1 makes firstStep true, 2 makes secondStep true, and
            // anything else, including null unboxed to 0, leaves both false.
            final int step = ViewDataBinding.safeUnbox(data7 != null ? data7.getValue() : null);
            firstStep = (step == 1);
            secondStep = (step == 2);
        }
        if ((pendingFlags & 0x12100L) != 0x0L) {
            LiveData<Integer> data8;
            if (verifyCodeViewModel != null) {
                data8 = verifyCodeViewModel.getResendSecondsRight();
            }
            else {
                data8 = null;
            }
            this.updateLiveDataRegistration(8, data8);
            // Same split as resendSecondsLeft, for the timer pair: a positive count shows
            // timerText, and exactly 0 shows sendCodeText.
            final int secondsLeftRight = ViewDataBinding.safeUnbox(data8 != null ? data8.getValue() : null);
            rightCountdownRunning = secondsLeftRight > 0;
            rightCountdownFinished = secondsLeftRight == 0;
        }
        if ((pendingFlags & 0x12200L) != 0x0L) {
            LiveData<String> data9;
            if (verifyCodeViewModel != null) {
                data9 = verifyCodeViewModel.getPhoneError();
            }
            else {
                data9 = null;
            }
            this.updateLiveDataRegistration(9, data9);
            if (data9 != null) {
                phoneError = data9.getValue();
            }
        }
        if ((pendingFlags & 0x12400L) != 0x0L) {
            LiveData<Boolean> data10;
            if (verifyCodeViewModel != null) {
                data10 = verifyCodeViewModel.getResendEnabledRight();
            }
            else {
                data10 = null;
            }
            this.updateLiveDataRegistration(10, data10);
            confirmEnabled = ViewDataBinding.safeUnbox(data10 != null ? data10.getValue() : null);
        }
        if ((pendingFlags & 0x12800L) != 0x0L) {
            LiveData<String> data11;
            if (verifyCodeViewModel != null) {
                data11 = verifyCodeViewModel.getResendLabel();
            }
            else {
                data11 = null;
            }
            this.updateLiveDataRegistration(11, data11);
            if (data11 != null) {
                resendLabel = data11.getValue();
            }
        }
        if ((pendingFlags & 0x13000L) != 0x0L) {
            LiveData<String> data12;
            if (verifyCodeViewModel != null) {
                data12 = verifyCodeViewModel.getPhoneNumber();
            }
            else {
                data12 = null;
            }
            this.updateLiveDataRegistration(12, data12);
            if (data12 != null) {
                phoneNumber = data12.getValue();
            }
        }
        String account_verification_code = null;
        String account_input_new_email = null;
        String account_get = null;
        String account_next = null;
        String account_change_email = null;
        String c_confirm = null;
        String account_not_receive_email_code = null;
        // Labels and hints come from UserCenterViewModel.profileData in slot 2, so this mask uses
        // the 0x8000 variable bit instead of 0x2000. If the LiveData or its AccountStrings is
        // null, all seven strings stay null and the views get null text and hints.
        if ((pendingFlags & 0x18004L) != 0x0L) {
            NonNullLiveData<AccountStrings> data13;
            if (userCenterViewModel != null) {
                data13 = userCenterViewModel.profileData;
            }
            else {
                data13 = null;
            }
            this.updateLiveDataRegistration(2, data13);
            AccountStrings value;
            if (data13 != null) {
                value = data13.getValue();
            }
            else {
                value = null;
            }
            if (value != null) {
                account_verification_code = value.getAccount_verification_code();
                account_input_new_email = value.getAccount_input_new_email();
                account_get = value.getAccount_get();
                account_next = value.getAccount_next();
                account_change_email = value.getAccount_change_email();
                c_confirm = value.getC_confirm();
                account_not_receive_email_code = value.getAccount_not_receive_email_code();
            }
        }
        boolean codeComplete = false;
        // Set only when codeError was dirty and non-null. Its length is counted: "123456" gives 6
        // and codeComplete true, while "12345" gives false.
        if ((pendingFlags & 0x40000L) != 0x0L) {
            int length;
            if (codeError != null) {
                length = codeError.length();
            }
            else {
                length = 0;
            }
            codeComplete = (length == 6);
        }
        // the next button is enabled only once a six-character code has been entered
        final boolean nextEnabled = codeDirty != 0x0L && hasCode && codeComplete;
        // account_get serves as text for both sendCodeText and resendText, and
        // account_verification_code serves as the hint for both code inputs.
        if ((pendingFlags & 0x18004L) != 0x0L) {
            this.firstCodeInput.setHint((CharSequence)account_verification_code);
            this.secondCodeInput.setHint((CharSequence)account_verification_code);
            this.newEmailInput.setHint((CharSequence)account_input_new_email);
            TextViewBindingAdapter.setText(this.sendCodeText, account_get);
            TextViewBindingAdapter.setText(this.resendText, account_get);
            TextViewBindingAdapter.setText(this.notReceiveText, account_not_receive_email_code);
            TextViewBindingAdapter.setText(this.confirmText, c_confirm);
            TextViewBindingAdapter.setText(this.nextButton, account_next);
            TextViewBindingAdapter.setText(this.changeEmailText, account_change_email);
        }
        if (codeDirty != 0x0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // stops the watcher that feeds this same LiveData from looping and keeps the cursor
            // from jumping.
            TextViewBindingAdapter.setText(this.firstCodeInput, codeError);
            // Worked through: a null codeError gives false, "12345" gives false, and "123456"
            // gives true. The button is written only when codeDirty is set, so other passes leave
            // its enabled state alone.
            BindingAdapters.setViewEnabled(this.nextButton, nextEnabled);
        }
        // Listeners are attached only on a full refresh, so they are set once per invalidateAll.
        if ((pendingFlags & 0x10000L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher((TextView)this.firstCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.firstCodeWatcher);
            TextViewBindingAdapter.setTextWatcher((TextView)this.secondCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.secondCodeWatcher);
            TextViewBindingAdapter.setTextWatcher((TextView)this.newEmailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.newEmailWatcher);
            this.rootLayout.setOnTouchListener(onTouchListener);
            // Click mapping: id 1 goes to backIcon, 4 to resendText, 5 to sendCodeText, 3 to
            // confirmText and 2 to nextButton, matching the onClick cases.
            BindingAdapters.setClickListener(this.backIcon, 0, this.backClickListener);
            BindingAdapters.setClickListener(this.resendText, 0, this.changeEmailClickListener);
            BindingAdapters.setClickListener(this.sendCodeText, 0, this.sendCodeClickListener);
            BindingAdapters.setClickListener(this.confirmText, 0, this.resendClickListener);
            BindingAdapters.setClickListener(this.nextButton, 0, this.nextClickListener);
        }
        if ((pendingFlags & 0x12001L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondCodeInput, passwordError);
        }
        if ((pendingFlags & 0x12200L) != 0x0L) {
            TextViewBindingAdapter.setText(this.newEmailInput, phoneError);
        }
        // Step 1 shows the first code group together with nextButton; step 2 shows the second
        // group together with confirmText.
        if ((pendingFlags & 0x12080L) != 0x0L) {
            BindingAdapters.setViewVisible(this.firstCodeGroup, firstStep);
            BindingAdapters.setViewVisible(this.secondCodeGroup, secondStep);
            BindingAdapters.setViewVisible(this.confirmText, secondStep);
            BindingAdapters.setViewVisible(this.nextButton, firstStep);
        }
        // titleText is shown while the left countdown runs, and resendText once it reaches exactly
        // 0.
        if ((pendingFlags & 0x12008L) != 0x0L) {
            BindingAdapters.setViewVisible(this.titleText, countdownRunning);
            BindingAdapters.setViewVisible(this.resendText, countdownFinished);
        }
        if ((pendingFlags & 0x12800L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, resendLabel);
        }
        if ((pendingFlags & 0x12002L) != 0x0L) {
            // sendCodeText is enabled exactly when codeTextOutput holds true; resendText and
            // confirmText below follow phoneTextOutput and resendEnabledRight in the same way.
            BindingAdapters.setViewEnabled(this.sendCodeText, requestCodeLoading);
        }
        if ((pendingFlags & 0x12100L) != 0x0L) {
            BindingAdapters.setViewVisible(this.sendCodeText, rightCountdownFinished);
            BindingAdapters.setViewVisible(this.timerText, rightCountdownRunning);
        }
        if ((pendingFlags & 0x12010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.timerText, rightLabel);
        }
        if ((pendingFlags & 0x12040L) != 0x0L) {
            BindingAdapters.setViewEnabled(this.resendText, phoneIsLoading);
        }
        if ((pendingFlags & 0x12400L) != 0x0L) {
            BindingAdapters.setViewEnabled(this.confirmText, confirmEnabled);
        }
        // Bit 0x1000 arrives from onFieldChange for slot 12, the phone-number LiveData.
        if ((pendingFlags & 0x13000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumber);
        }
    }

    /**
     * Any bit counts, including 0x4000 from setting the TM model, even though no view write in
     * executeBindings tests that bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    /**
     * Overwrites the flags rather than ORing them, leaving only 0x10000; because every mask
     * includes that bit, the next pass re-reads and rewrites everything and reattaches the
     * listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 65536L;
        }
        this.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and the bit set is 1 shifted left by that slot; for example,
     * slot 5 (codeError) sets 0x20. Only fieldId 0, a change of the whole value, is accepted;
     * returning true marks the binding dirty, and false leaves it untouched.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 12: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Variable ids 44, 17 and 16 map to verifyCodeViewModel, setEmailModel and
     * userCenterViewModel. Each stores the cast value, sets its dirty bit, notifies listeners of
     * that property and schedules a rebind. Any other id returns false with no change, and a value
     * of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (44 == variableId) {
            this.verifyCodeViewModel = (VerifyCodeViewModel)variable;
            synchronized (this) {
                this.pendingFlags |= 0x2000L;
            }
            this.notifyPropertyChanged(44);
            super.requestRebind();
        }
        else if (17 == variableId) {
            // The TM model matters only to onClick, which reads it on each tap.
            this.setEmailModel = (TM)variable;
            synchronized (this) {
                this.pendingFlags |= 0x4000L;
            }
            this.notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            if (16 != variableId) {
                handled = false;
                return handled;
            }
            this.userCenterViewModel = (UserCenterViewModel)variable;
            synchronized (this) {
                this.pendingFlags |= 0x8000L;
            }
            this.notifyPropertyChanged(16);
            super.requestRebind();
        }
        return handled;
    }
}
