/*
 * Binds a login screen layout to three variables, a VerifyCodeViewModel, a LoginActivity and a
 * UserCenterViewModel, and routes its clicks back into that activity. Setting a variable or
 * receiving a LiveData change ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views whose masks match. Profile
 * strings from UserCenterViewModel supply the button text, hints and labels, while the view
 * model's submit flag, error message and hint LiveData drive the login button state and the two
 * inputs. Typed text flows back through two inverse binding listeners.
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

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.TouchListeners;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.coroutine.RequestKt;
import app.home.ConfirmClickCoroutine;
import app.home.RequestLoadingInitializer;
import app.home.VerifyCodeViewModel;
import app.ui.GetCodeViewModel;
import app.ui.LoginActivity;
import app.ui.RegisterActivity;
import app.ui.ResetPasswordActivity;
import model.AccountStrings;

public final class LoginBinding extends LoginViewBinding implements ClickListener.ClickHandler {

    /**
     * Maps the clTitle layout id to slot 10 of the array that mapBindings fills, for a view found
     * by id rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clTitle, 10);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Bit layout: 0x1 submit flag, 0x2 profile data, 0x4 error message, 0x8 hint, 0x10 viewModel,
     * 0x20 activity, 0x40 userCenter, 0x80 full rebind. The initial -1 is replaced by 0x80 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final ClickListener resetPasswordClick;

    @Nullable
    public final ClickListener loginClick;

    @Nullable
    public final ClickListener registerClick;

    @Nullable
    public final ClickListener getCodeClick;

    @Nullable
    public final ClickListener closeClick;

    public LoginBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Asks mapBindings for an array of 11 view slots, using viewsWithIds to fill slot 10; the
        // private constructor then casts the slots by index.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, viewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private LoginBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {

        // Casts each slot to the type the parent constructor expects; a layout change that moves a
        // view to another slot makes these casts fail with ClassCastException.
        super(bindingComponent, rootView
                , (Button) bindings[6]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );

        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the view's tag free for other code.
        this.loginButton.setTag(null);

        this.accountInput.setTag(null);

        this.passwordInput.setTag(null);

        this.topLayout = (ConstraintLayout) bindings[0];
        this.topLayout.setTag(null);

        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);

        this.bottomLayout = (ConstraintLayout) bindings[2];
        this.bottomLayout.setTag(null);

        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);

        this.passwordLoginText.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.emailLoginText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(rootView);

        // The ids 1 to 5 given to the listeners are the cases onClick switches on. They are
        // created before invalidateAll so the first binding pass can attach them.
        resetPasswordClick = new ClickListener(this, 4);
        loginClick = new ClickListener(this, 2);
        registerClick = new ClickListener(this, 5);
        getCodeClick = new ClickListener(this, 3);
        closeClick = new ClickListener(this, 1);

        // Sets only bit 0x80, which every mask in executeBindings includes, so the first pass
        // binds every view.
        invalidateAll();
    }

    /**
     * Each case reads the activity variable at click time and does nothing while it is null. Case
     * 1 finishes the activity, and 2 launches a ConfirmClickCoroutine request with a loading
     * dialog. Cases 3 and 5 open GetCodeViewModel and RegisterActivity for result with request
     * code 1, and 4 opens ResetPasswordActivity.
     */
    @Override
    public final void onClick(int id) {

        Activity activity = null;

        switch (id) {
            case 1:
                activity = this.activity;
                if ((activity != null)) {
                    activity.finish();
                }
                break;

            case 2:
                LoginActivity activity3 = this.activity;
                if ((activity3 != null)) {
                    // The dialog text comes from the loading string resource; the coroutine and
                    // the loading initializer both receive the same activity.
                    RequestKt.launchRequestWithDialog(activity3, new ConfirmClickCoroutine(activity3), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true, new RequestLoadingInitializer(activity3));
                }
                break;

            case 3:
                LoginActivity activity2 = this.activity;
                if ((activity2 != null)) {
                    // Uses request code 1, the same code as the register case below.
                    safeStartActivityForResult(activity2, new Intent(activity2, GetCodeViewModel.class), 1);
                }
                break;

            case 4:
                LoginActivity activity1 = this.activity;
                if ((activity1 != null)) {
                    safeStartActivity(activity1, new Intent(activity1, ResetPasswordActivity.class));
                }
                break;

            case 5:
                LoginActivity activity4 = this.activity;
                if ((activity4 != null)) {
                    safeStartActivityForResult(activity4, new Intent(activity4, RegisterActivity.class), 1);
                }
                break;
        }
    }

    /**
     * Inverse listener attached to accountInput. On each text change it copies the input's text
     * into the view model's getErrorMessage() LiveData, which executeBindings writes back into
     * accountInput under bit 0x4. Nothing is stored while viewModel or that LiveData is null.
     */
    public final InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputValue = TextViewBindingAdapter.getTextString(accountInput);
            VerifyCodeViewModel vm = viewModel;

            boolean variableSet = (vm != null);
            if (variableSet) {

                MutableLiveData<String> errorMessageLiveData = vm.getErrorMessage();

                boolean liveDataSet = (errorMessageLiveData != null);
                if (liveDataSet) {
                    // The write-back does not loop, because TextViewBindingAdapter.setText returns
                    // early when the text is unchanged.
                    errorMessageLiveData.setValue(((String) (emailInputValue)));
                }
            }
        }
    };

    /**
     * Same pattern for passwordInput: it copies the text into getHint(), which executeBindings
     * writes back into passwordInput under bit 0x8.
     */
    public final InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String passwordInputValue = TextViewBindingAdapter.getTextString(passwordInput);
            VerifyCodeViewModel viewModel1 = viewModel;

            boolean variableSet = (viewModel1 != null);
            if (variableSet) {

                MutableLiveData<String> hintLiveData = viewModel1.getHint();

                boolean liveDataSet = (hintLiveData != null);
                if (liveDataSet) {
                    hintLiveData.setValue(((String) (passwordInputValue)));
                }
            }
        }
    };

    /**
     * Dirty bits are copied and cleared under the lock, so a change that arrives mid-pass sets
     * fresh bits for the next pass instead of being lost. Each affected LiveData is then
     * re-registered and read, and only views whose masks hit are updated. Example: a new
     * profileData value sets 0x2, which hits only 0xc2, so just the button text, the hints and the
     * labels are refreshed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerifyCodeViewModel viewModel1 = this.viewModel;
        UserCenterViewModel userCenterVm = this.userCenter;
        View.OnTouchListener typeTouchAndroidcontentViewViewOnTouchListener0Touch = null;
        boolean unboxViewModelSubmitEnabledRightValue = false;
        String viewModelErrorMessageValue = null;
        String viewModelHintValue = null;
        String userCenterProfileDataValueAccountPasswordLogin = null;
        String userCenterProfileDataValueAccountPassword = null;
        String userCenterProfileDataValueAccountAccountLogin = null;
        String userCenterProfileDataValueAccountForgotPassword = null;
        String userCenterProfileDataValueAccountEmailLogin = null;
        String userCenterProfileDataValueAccountNoAccountSignUp = null;
        String userCenterProfileDataValueAccountLogin = null;

        // The shared touch listener is fetched only on a full rebind, the same case in which it is
        // attached below.
        if ((dirtyFlags & 0x80L) != 0) {

            typeTouchAndroidcontentViewViewOnTouchListener0Touch = TouchListeners.touchListener;
        }

        // 0x9d is the union of the three view model masks, so these LiveData are looked up only
        // when viewModel changed, one of them fired, or everything is invalid.
        if ((dirtyFlags & 0x9dL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                LiveData<Boolean> viewModelSubmitEnabledRightLiveData = null;
                if (viewModel1 != null) {

                    viewModelSubmitEnabledRightLiveData = viewModel1.getSubmitEnabledRight();
                }

                // Registering under local id 0 replaces any earlier observer, so swapping view
                // models stops updates from the old LiveData; a null LiveData just unregisters the
                // slot.
                updateLiveDataRegistration(0, viewModelSubmitEnabledRightLiveData);

                // safeUnbox turns a missing view model, LiveData or value into false, which
                // disables the login button.
                unboxViewModelSubmitEnabledRightValue = ViewDataBinding.safeUnbox(
                        viewModelSubmitEnabledRightLiveData != null ? viewModelSubmitEnabledRightLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x94L) != 0) {

                LiveData<String> viewModelErrorMessageLiveData = null;
                if (viewModel1 != null) {

                    viewModelErrorMessageLiveData = viewModel1.getErrorMessage();
                }

                updateLiveDataRegistration(2, viewModelErrorMessageLiveData);

                if (viewModelErrorMessageLiveData != null) {

                    viewModelErrorMessageValue = viewModelErrorMessageLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x98L) != 0) {

                LiveData<String> viewModelHintLiveData = null;
                if (viewModel1 != null) {

                    viewModelHintLiveData = viewModel1.getHint();
                }

                updateLiveDataRegistration(3, viewModelHintLiveData);

                if (viewModelHintLiveData != null) {

                    viewModelHintValue = viewModelHintLiveData.getValue();
                }
            }
        }

        // 0xc2 covers a new userCenter (0x40), a profileData change (0x2) or a full rebind. All
        // seven strings stay null if the view model, its LiveData or its value is null.
        if ((dirtyFlags & 0xc2L) != 0) {

            NonNullLiveData<AccountStrings> userCenterProfileDataLiveData = null;
            if (userCenterVm != null) {

                userCenterProfileDataLiveData = userCenterVm.profileData;
            }

            updateLiveDataRegistration(1, userCenterProfileDataLiveData);

            AccountStrings userCenterProfileDataValue = null;
            if (userCenterProfileDataLiveData != null) {

                userCenterProfileDataValue = userCenterProfileDataLiveData.getValue();
            }

            if (userCenterProfileDataValue != null) {

                userCenterProfileDataValueAccountPasswordLogin = userCenterProfileDataValue.getAccount_password_login();
                userCenterProfileDataValueAccountPassword = userCenterProfileDataValue.getAccount_password();
                userCenterProfileDataValueAccountAccountLogin = userCenterProfileDataValue.getAccount_account_login();
                userCenterProfileDataValueAccountForgotPassword = userCenterProfileDataValue.getAccount_forgot_password();
                userCenterProfileDataValueAccountEmailLogin = userCenterProfileDataValue.getAccount_email_login();
                userCenterProfileDataValueAccountNoAccountSignUp = userCenterProfileDataValue.getAccount_no_account_sign_up();
                userCenterProfileDataValueAccountLogin = userCenterProfileDataValue.getAccount_login();
            }
        }

        if ((dirtyFlags & 0x91L) != 0) {

            this.loginButton.setEnabled(unboxViewModelSubmitEnabledRightValue);
        }

        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.loginButton, userCenterProfileDataValueAccountLogin);

            this.accountInput.setHint(userCenterProfileDataValueAccountAccountLogin);

            this.passwordInput.setHint(userCenterProfileDataValueAccountPassword);

            BindingAdapters.setStyledText(this.titleText, userCenterProfileDataValueAccountNoAccountSignUp);

            TextViewBindingAdapter.setText(this.passwordLoginText, userCenterProfileDataValueAccountPasswordLogin);

            TextViewBindingAdapter.setText(this.forgotPasswordText, userCenterProfileDataValueAccountForgotPassword);

            TextViewBindingAdapter.setText(this.emailLoginText, userCenterProfileDataValueAccountEmailLogin);
        }

        // Listeners and text watchers are wired only on a full rebind. They read viewModel and
        // activity themselves when they fire, so later variable changes need no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdapters.setOnClick(this.loginButton, 0, this.loginClick);

            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.emailChangeListener);

            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordChangeListener);

            this.topLayout.setOnTouchListener(typeTouchAndroidcontentViewViewOnTouchListener0Touch);

            BindingAdapters.setOnClick(this.iconImage, 0, this.closeClick);

            this.bottomLayout.setOnTouchListener(typeTouchAndroidcontentViewViewOnTouchListener0Touch);

            BindingAdapters.setOnClick(this.titleText, 0, this.registerClick);

            BindingAdapters.setOnClick(this.forgotPasswordText, 0, this.resetPasswordClick);

            BindingAdapters.setOnClick(this.emailLoginText, 0, this.getCodeClick);
        }

        if ((dirtyFlags & 0x94L) != 0) {

            TextViewBindingAdapter.setText(this.accountInput, viewModelErrorMessageValue);
        }

        if ((dirtyFlags & 0x98L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelHintValue);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including 0x20, which no view depends
     * on.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Routes a change from a registered LiveData, keyed by the local id used in
     * updateLiveDataRegistration, to the handler that sets its dirty bit. Returning true makes
     * ViewDataBinding schedule a rebind, and unknown ids report no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnabledRight((MediatorLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeUserCenterProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
            case 2:
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole observable changed.
    private boolean onChangeViewModelSubmitEnabledRight(MediatorLiveData<Boolean> ViewModelSubmitEnabledRight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds mask 0xc2, which refreshes the seven profile strings.
     */
    private boolean onChangeUserCenterProfileData(NonNullLiveData<AccountStrings> UserCenterProfileData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 feeds masks 0x9d and 0x94, which reread only the error message.
     */
    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds masks 0x9d and 0x98, which reread only the hint.
     */
    private boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts three generated variable ids: 44 for viewModel, 17 for activity and 16 for
     * userCenter. Each one stores the value, sets its bit, notifies that property and requests a
     * rebind. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            this.viewModel = (VerifyCodeViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        } else if (17 == variableId) {
            // Bit 0x20 matches no mask in executeBindings, so a new activity takes effect only
            // through the field that onClick reads.
            this.activity = (LoginActivity) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            this.userCenter = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns without starting anything when the intent is null; exceptions from startActivity are
     * not caught here and reach the caller.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same null guard, passing the request code through so the result comes back to that
     * activity's onActivityResult.
     */
    public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

}
