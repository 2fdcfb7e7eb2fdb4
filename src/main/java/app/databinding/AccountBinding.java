/*
 * Keeps an account-settings screen's views in step with a view model and handles taps on that
 * screen. setVariable and the two observed LiveData values each set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits under the lock and refreshes only
 * the views whose inputs changed. The view model's profileData supplies the label strings, and its
 * user supplies the session values and the account-dependent enabled and visible states. Taps
 * reach onClick through four ClickListener instances, each tagged with a source id, and use the
 * activity variable to finish the screen or start another one.
 */
package app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import model.SN;
import model.AccountStrings;
import model.TL;
import model.TM;
import model.TO;
import model.UserSession;

public final class AccountBinding extends AccountBase implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the profileData value changed, 0x2 the user value changed, 0x4 the
     * activity was set, 0x8 the view model was set, and 0x10 is a full invalidation. Any nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    /**
     * The field names do not match the ids they pass back: mCallback3 sends 1 from avatarImage,
     * mCallback4 sends 2 from accountSetupLayout, mCallback5 sends 3 from passwordLayout, and
     * mCallback6 sends 4 from emailLayout. The id alone picks the case in onClick.
     */
    @Nullable
    public final ClickListener mCallback6;
    @Nullable
    public final ClickListener mCallback4;
    @Nullable
    public final ClickListener mCallback5;
    @Nullable
    public final ClickListener mCallback3;

    static {
        // Views found by id rather than by binding tag go into slots 13 and 14, after the tagged
        // slots 0 to 12. This is why mapBindings is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 13);
        sViewsWithIds.put(R.id.imageView15, 14);
    }
    // views
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final TextView tipsText;

    public AccountBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns one view per slot. The private
        // constructor then picks the views out of that array by index.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 15, null, sViewsWithIds));
    }

    private AccountBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots 3, 7, 9, 4, 5, 11 and 2 go to the base class in the order of its constructor's
        // parameters. The remaining slots become fields of this class.
        super(bindingComponent, rootView, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[2]);
        // Each captured view has its binding tag cleared, now that it is held in a field.
        this.accountSetupLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.emailLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.emailText = (TextView) bindings[10];
        this.emailText.setTag(null);
        this.tipsText = (TextView) bindings[12];
        this.tipsText.setTag(null);
        this.arrowIcon = (ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        this.passwordText = (TextView) bindings[8];
        this.passwordText.setTag(null);
        this.accountText.setTag(null);
        this.accountValueText.setTag(null);
        this.emailValueText.setTag(null);
        this.settingsTitleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from that
        // view.
        setRootTag(rootView);
        // listeners
        mCallback6 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 3);
        // Starting fully dirty makes the first executeBindings fill every view and attach the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the 0x10 bit is set here. Every mask in executeBindings includes it, so all
                // views refresh, and it is the only bit that attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows this layout has no such variable.
        boolean variableSet = true;
            // 17 is the binding id of the activity variable, 16 the one of the view model
            if (17 == variableId) {
                this.mActivity = (SN) variable;
                synchronized(this) {
                    // Bit 0x4 is tested by no mask in executeBindings, so setting the activity
                    // redraws nothing. onClick reads mActivity only when a tap arrives.
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(17);
                super.requestRebind();
            }
            else if (16 == variableId) {
                this.mViewModel = (UserCenterViewModel) variable;
                synchronized(this) {
                    // Bit 0x8 is part of both the 0x19 and 0x1a masks. The two LiveData
                    // registrations are therefore redone against the new model, and all text and
                    // state views refresh.
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(16);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means the whole observed value changed
        switch (localFieldId) {
            // Local id 0 is the profileData registration and 1 is the user registration. Returning
            // true makes the framework schedule a rebind; any other id returns false.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means that a change arriving while views
        // are being set adds fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCenterViewModel viewModel = mViewModel;
        // These defaults stay in place when the view model, a LiveData or its value is null: the
        // strings stay null and both booleans stay false.
        String viewModelAccountsAccountTipsAccount = null;
        String viewModelAccountsAccountEmail = null;
        String viewModelAccountsSettingsAccountsAndSecurity = null;
        String viewModelAccountsAccountChangePassword = null;
        String viewModelAccountsAccount = null;
        boolean viewModelUserValueIsSetAccount = false;
        boolean viewModelUserValueIsSetAccount2 = false;
        String viewModelUserValueEmail = null;
        String viewModelUserValueAccount = null;

        // 0x1b is the union of the two inner masks. The reads are skipped when only 0x4 (activity)
        // is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    NonNullLiveData<AccountStrings> viewModelAccounts = null;
                    if (viewModel != null) {
                        // read viewModel.accounts
                        viewModelAccounts = viewModel.profileData;
                    }
                    // Registration runs even when the LiveData is null, so the registered source
                    // follows the current model. Later value changes come back through
                    // onFieldChange with local id 0.
                    updateLiveDataRegistration(0, viewModelAccounts);

                    AccountStrings viewModelAccountsValue = null;
                    if (viewModelAccounts != null) {
                        // read viewModel.accounts.getValue
                        viewModelAccountsValue = viewModelAccounts.getValue();
                    }

                    if (viewModelAccountsValue != null) {
                        viewModelAccountsAccountTipsAccount = viewModelAccountsValue.getAccount_tips_account();
                        viewModelAccountsAccountEmail = viewModelAccountsValue.getAccount_email();
                        viewModelAccountsSettingsAccountsAndSecurity = viewModelAccountsValue.getSettings_accounts_and_security();
                        viewModelAccountsAccountChangePassword = viewModelAccountsValue.getAccount_change_password();
                        viewModelAccountsAccount = viewModelAccountsValue.getAccount();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    NonNullLiveData<UserSession> viewModelUser = null;
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.user;
                    }
                    // The user LiveData is registered under local id 1, so its changes set bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelUser);

                    UserSession viewModelUserValue = null;
                    if (viewModelUser != null) {
                        // read viewModel.user.getValue
                        viewModelUserValue = viewModelUser.getValue();
                    }

                    if (viewModelUserValue != null) {
                        viewModelUserValueEmail = viewModelUserValue.getEmail();
                        viewModelUserValueIsSetAccount = viewModelUserValue.isSetAccount();
                        viewModelUserValueAccount = viewModelUserValue.getAccount();
                    }
                    // read !viewModel.user.getValue.isSetAccount
                    viewModelUserValueIsSetAccount2 = !viewModelUserValueIsSetAccount;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: with isSetAccount true, accountSetupLayout gets setEnabled false and
            // arrowIcon gets setVisible false, while passwordLayout and accountValueText get
            // setVisible true. With no user value the states are reversed and both value texts
            // receive null.
            BindingAdapters.setEnabled(this.accountSetupLayout, viewModelUserValueIsSetAccount2);
            BindingAdapters.setVisible(this.passwordLayout, viewModelUserValueIsSetAccount);
            BindingAdapters.setVisible(this.arrowIcon, viewModelUserValueIsSetAccount2);
            BindingAdapters.setVisible(this.accountValueText, viewModelUserValueIsSetAccount);
            TextViewBindingAdapter.setText(this.accountValueText, viewModelUserValueAccount);
            TextViewBindingAdapter.setText(this.emailValueText, viewModelUserValueEmail);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only under bit 0x10, that is, on the first bind or after
            // invalidateAll. Because they never change, partial rebinds skip this step.
            BindingAdapters.setClickListener(this.accountSetupLayout, 0, mCallback4);
            BindingAdapters.setClickListener(this.passwordLayout, 0, mCallback5);
            BindingAdapters.setClickListener(this.emailLayout, 0, mCallback6);
            BindingAdapters.setClickListener(this.avatarImage, 0, mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // These five labels come from profileData. When its value is null, every one of them
            // receives null text.
            TextViewBindingAdapter.setText(this.emailText, viewModelAccountsAccountEmail);
            TextViewBindingAdapter.setText(this.tipsText, viewModelAccountsAccountTipsAccount);
            TextViewBindingAdapter.setText(this.passwordText, viewModelAccountsAccountChangePassword);
            TextViewBindingAdapter.setText(this.accountText, viewModelAccountsAccount);
            TextViewBindingAdapter.setText(this.settingsTitleText, viewModelAccountsSettingsAccountsAndSecurity);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case checks the activity first, so a tap made before the activity variable is set
        // does nothing. Case 1 finishes the activity.
        switch(sourceId) {
            case 1: {
                Activity activity = mActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                SN activity = mActivity;
                if (activity != null) {
                    // This case reads the user from the static UserCenterViewModel.instance rather
                    // than from mViewModel. It starts TL only while isSetAccount is false.
                    if (!UserCenterViewModel.instance.user.getValue().isSetAccount()) {
                        safedk_Activity_startActivity(activity, new Intent(activity, TL.class));
                    }
                }
                break;
            }
            case 3: {
                SN activity = mActivity;
                if (activity != null) {
                    // Cases 3 and 4 start TO and TM whenever the activity is set, with no other
                    // condition.
                    safedk_Activity_startActivity(activity, new Intent(activity, TO.class));
                }
                break;
            }
            case 4: {
                SN activity = mActivity;
                if (activity != null) {
                    safedk_Activity_startActivity(activity, new Intent(activity, TM.class));
                }
                break;
            }
        }
    }

    // logs the call for SafeDK before starting the activity
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        // A null intent returns without starting anything. Any other intent goes straight to
        // startActivity on the given activity.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
