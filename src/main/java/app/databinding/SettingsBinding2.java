/*
 * Settings screen binding. It fills the header and row labels from the view model's
 * AccountStrings, passes the user's login state to setVisible on the logout text, toggles the
 * account row with a show flag, and turns six taps into actions on the bound TK activity. Setters
 * and LiveData callbacks set dirty bits. executeBindings snapshots and clears them, re-registers
 * the profileData and user LiveData in observer slots 0 and 1, and pushes only the affected
 * values. Each ClickListener carries a fixed id that brings the tap back into onClick, which acts
 * only when an activity has been set.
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
import androidx.lifecycle.LifecycleOwnerKt;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.ToastUtils;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.controller.BaseBindingActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.dialog.CacheManager;
import model.SN;
import model.AccountStrings;
import model.LanguageActivity;
import model.TK;
import model.UserSession;
import app.payment.ClearCacheJob;
import app.payment.FinishOnResultLambda;
import app.ui.LoginActivity;
import databinding.ActivitySettingsBinding;

public final class SettingsBinding2 extends ActivitySettingsBinding implements ClickListener.ClickHandler {
    /**
     * Gives views without binding expressions their slots 13 to 18 in the 19-entry array from
     * mapBindings, so the superclass can receive views such as tvCurLanguage and tvVersion by
     * index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 1 strings, 2 user, 4 activity, 8 show flag, 16 view model, 32 everything
    public long dirtyFlags = -1;
    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView accountText;
    /**
     * Tap dispatchers with ids 1 to 6, wired in executeBindings: 1 is the app icon, 2 the account
     * row, 3 the language row, 4 the cache row, 5 the update row and 6 the logout text.
     */
    @Nullable
    public final ClickListener mCallback1;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback3;
    @Nullable
    public final ClickListener mCallback4;
    @Nullable
    public final ClickListener mCallback5;
    @Nullable
    public final ClickListener mCallback6;
    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final TextView languageText;

    @NonNull
    public final TextView versionText;

    static {
        sViewsWithIds.put(R.id.clTitle, 13);
        sViewsWithIds.put(R.id.tvCurLanguage, 14);
        sViewsWithIds.put(R.id.imageView1, 15);
        sViewsWithIds.put(R.id.imageView14, 16);
        sViewsWithIds.put(R.id.tvVersion, 17);
        sViewsWithIds.put(R.id.imageView15, 18);
    }

    public SettingsBinding2(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The slot array is built before either constructor body runs, so the superclass can be
        // handed its views directly in the super call.
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view, 19));
    }

    private SettingsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Views with binding expressions occupy slots 0 to 12 and the id-mapped ones occupy 13 to
        // 18. Nine of them go to the superclass, and each tag cleared below removes the layout's
        // binding marker from that view.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[5], (ConstraintLayout) objArr[10], (TextView) objArr[9], (TextView) objArr[14], (TextView) objArr[12], (TextView) objArr[2], (TextView) objArr[17]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[13];
        ImageView imageView = (ImageView) objArr[15];
        ImageView imageView2 = (ImageView) objArr[16];
        ImageView imageView3 = (ImageView) objArr[18];
        this.accountLayout.setTag((Object) null);
        this.cacheLayout.setTag((Object) null);
        this.languageLayout.setTag((Object) null);
        this.updateLayout.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ImageView imageView4 = (ImageView) objArr[1];
        this.appIcon = imageView4;
        imageView4.setTag((Object) null);
        TextView textView = (TextView) objArr[11];
        this.languageText = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) objArr[4];
        this.cacheSizeText = textView2;
        textView2.setTag((Object) null);
        TextView textView3 = (TextView) objArr[6];
        this.accountText = textView3;
        textView3.setTag((Object) null);
        TextView textView4 = (TextView) objArr[8];
        this.versionText = textView4;
        textView4.setTag((Object) null);
        this.cacheStatusText.setTag((Object) null);
        this.logoutText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(view);
        // The listeners exist before invalidateAll queues the first full bind, which attaches them
        // under bit 32.
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view, int i) {
        return ViewDataBinding.mapBindings(dataBindingComponent, view, i, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so the binding is pending from construction; invalidateAll
            // then narrows it to the full-refresh bit 32.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the profileData LiveData and slot 1 the user LiveData, both registered in
        // executeBindings. A change with property id 0 sets bit 1 or bit 2 respectively and
        // returns true so a rebind follows. Any other slot or property id is ignored.
        if (i == 0) {
            NonNullLiveData nonNullLiveData = (NonNullLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            NonNullLiveData nonNullLiveData2 = (NonNullLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Handles ids 17 (activity, bit 4), 36 (show flag, bit 8) and 16 (view model, bit 16);
        // each one stores the value, marks its bit, notifies and requests a rebind. Other ids
        // return false. No group in executeBindings tests bit 4, because the activity is only read
        // when a tap arrives.
        if (17 == i) {
            this.mActivity = (TK) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (36 == i) {
            this.mShowFlag = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        } else if (16 != i) {
            return false;
        } else {
            this.mViewModel = (UserCenterViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.mShowFlag;
        UserCenterViewModel userCenterViewModel = this.mViewModel;
        // 40 = 32|8, so account-row visibility follows the show flag. A null flag unboxes to
        // false, and false is passed to setVisible.
        long j2 = 40 & j;
        boolean z2 = j2 != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        // 51 = 32|16|2|1, so this branch runs when either LiveData, the view model or everything
        // changed; the inner tests 49 and 50 narrow it to the strings or to the user. Example:
        // setting a new view model sets bit 16, which hits both masks, so both LiveData are
        // re-registered on the new model.
        if ((51 & j) != 0) {
            AccountStrings value = null;
            if ((j & 49) != 0) {
                NonNullLiveData<AccountStrings> nonNullLiveData = userCenterViewModel != null ? userCenterViewModel.profileData : null;
                // Re-registering slot 0 replaces any earlier LiveData observer. With a null view
                // model the slot is left empty and every label falls back to null.
                updateLiveDataRegistration(0, nonNullLiveData);
                value = nonNullLiveData != null ? nonNullLiveData.getValue() : null;
            }
            if (value != null) {
                str7 = value.getSettings_calculating();
                str2 = value.getSettings_language();
                str5 = value.getSettings_accounts_and_security();
                str6 = value.getSettings();
                str3 = value.getSettings_clear_the_cache();
                str = value.getSettings_log_out();
                str4 = value.getSettings_app_update();
            } else {
                str = null;
                str2 = null;
                str3 = null;
                str4 = null;
                str5 = null;
                str6 = null;
                str7 = null;
            }
            if ((j & 50) != 0) {
                NonNullLiveData<UserSession> nonNullLiveData2 = userCenterViewModel != null ? userCenterViewModel.user : null;
                updateLiveDataRegistration(1, nonNullLiveData2);
                UserSession value2 = nonNullLiveData2 != null ? nonNullLiveData2.getValue() : null;
                // A missing view model, LiveData or user counts as not logged in, so false is
                // passed to setVisible for the logout text.
                z = value2 != null ? value2.isLogin() : false;
            } else {
                z = false;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
            str6 = null;
            str7 = null;
            z = false;
        }
        if (j2 != 0) {
            BindingAdapters.setVisible(this.accountLayout, z2);
        }
        // Listeners are attached only on a full invalidate, because the callbacks are final and
        // never change afterwards.
        if ((j & 32) != 0) {
            BindingAdapters.setClickListener(this.accountLayout, 0, this.mCallback2);
            BindingAdapters.setClickListener(this.cacheLayout, 0, this.mCallback4);
            BindingAdapters.setClickListener(this.languageLayout, 0, this.mCallback3);
            BindingAdapters.setClickListener(this.updateLayout, 0, this.mCallback5);
            BindingAdapters.setClickListener(this.appIcon, 0, this.mCallback1);
            BindingAdapters.setClickListener(this.logoutText, 0, this.mCallback6);
        }
        // All seven labels share mask 49 and are set together; each one is null when no
        // AccountStrings value is available.
        if ((j & 49) != 0) {
            TextViewBindingAdapter.setText(this.languageText, str4);
            TextViewBindingAdapter.setText(this.cacheSizeText, str5);
            TextViewBindingAdapter.setText(this.accountText, str2);
            TextViewBindingAdapter.setText(this.versionText, str3);
            TextViewBindingAdapter.setText(this.cacheStatusText, str7);
            TextViewBindingAdapter.setText(this.logoutText, str);
            TextViewBindingAdapter.setText(this.titleText, str6);
        }
        if ((50 & j) != 0) {
            BindingAdapters.setVisible(this.logoutText, z);
        }
    }

    @Override
    public final void onClick(int i) {
        boolean z = false;
        switch (i) {
            case 1:
                Activity activity = this.mActivity;
                if (activity != null) {
                    z = true;
                }
                if (z) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                TK settingsActivity = this.mActivity;
                if (settingsActivity != null) {
                    z = true;
                }
                if (z) {
                    // Account row: a logged-in user opens SN and anyone else goes to
                    // LoginActivity. Login state comes from the shared
                    // UserCenterViewModel.instance, not from the bound view model.
                    if (UserCenterViewModel.instance.isLoggedIn()) {
                        startActivitySafely(settingsActivity, new Intent(settingsActivity, SN.class));
                        return;
                    } else {
                        startActivitySafely(settingsActivity, new Intent(settingsActivity, LoginActivity.class));
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                TK settingsActivity2 = this.mActivity;
                if (settingsActivity2 != null) {
                    z = true;
                }
                if (z) {
                    startActivitySafely(settingsActivity2, new Intent(settingsActivity2, LanguageActivity.class));
                    return;
                }
                return;
            case 4:
                TK settingsActivity3 = this.mActivity;
                if (settingsActivity3 != null) {
                    z = true;
                }
                if (z) {
                    // -1 means the cache size is still being calculated
                    if (settingsActivity3.cacheSize == -1L) {
                        // While the size is unknown, this only shows the calculating text as a
                        // toast and starts no cleaning.
                        ToastUtils.show(0, UserCenterViewModel.instance.profileData.getValue().getSettings_calculating());
                        return;
                    }
                    // The status label switches to the cleaning text before the job starts. If
                    // getBinding returns null, only this label step is skipped and the job still
                    // launches.
                    ActivitySettingsBinding settingsBinding = settingsActivity3.getBinding();
                    TextView textView = settingsBinding != null ? settingsBinding.cacheStatusText : null;
                    if (textView != null) {
                        textView.setText(UserCenterViewModel.instance.profileData.getValue().getSettings_cleaning());
                    }
                    // ClearCacheJob runs on the IO dispatcher inside the activity's lifecycle
                    // scope, so it is cancelled when that lifecycle is destroyed and does not
                    // block the main thread.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsActivity3), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearCacheJob(settingsActivity3));
                    return;
                }
                return;
            case 5:
                BaseBindingActivity baseBindingActivity = this.mActivity;
                if (baseBindingActivity != null) {
                    z = true;
                }
                if (z) {
                    // Update row: the update check is given the activity's own activity field
                    // rather than mActivity itself, and it is skipped when that field is null.
                    BaseBindingActivity hostActivity = baseBindingActivity.activity;
                    if (hostActivity != null) {
                        boolean enabled = CacheManager.enabled;
                        CacheManager.Companion.check(hostActivity, true, true);
                    }
                }
                return;
            case 6:
                TK settingsActivity5 = this.mActivity;
                if (settingsActivity5 != null) {
                    z = true;
                }
                if (z) {
                    // Logout: shows loading, stores an empty UserSession through updateUser with
                    // argument 4, then requests fresh user info and hands the result to a
                    // FinishOnResultLambda built around this activity.
                    settingsActivity5.showLoading();
                    UserCenterViewModel.instance.updateUser(new UserSession(), 4);
                    UserCenterViewModel.instance.refreshUserInfo(new FinishOnResultLambda(settingsActivity5));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Starts the intent on the given activity and returns without doing anything when the intent
     * is null. Every caller in onClick passes an activity it has already checked for null.
     */
    public static void startActivitySafely(Activity p0, Intent p1) {
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
