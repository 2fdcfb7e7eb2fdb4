/*
 * Binds a language-picker screen: a LanguageActivity supplies the language list, an adapter and
 * pending and selected index LiveData, and a UserCenterViewModel supplies profile strings for the
 * confirm and settings-language texts. setVariable and four LiveData observers each set a dirty
 * bit, and executeBindings takes the bits under the lock, re-reads only the sources those bits
 * cover and updates the matching views. Clicks and swipe-to-refresh come back through onClick and
 * onRefresh, which call into the activity to finish, to confirm the pending language with a
 * request, or to refresh.
 */
package app.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.LocaleUtil;
import app.config2.UserCenterViewModel;
import app.coroutine.RequestKt;
import app.home.LanguageItemAdapter;
import app.payment.ConfirmClickCoroutine;
import app.payment.ModResultRequestInit;
import kotlin.Pair;

import com.b.R;

import java.util.List;
import java.util.Locale;

import model.AccountStrings;
import model.LanguageActivity;

import callback.ClickListener;
import callback.RefreshListener;

public final class SettingsBinding4 extends SwipeListBinding implements RefreshListener.RefreshHandler, ClickListener.ClickHandler {

    /**
     * clTitle has no binding tag and is found by id into slot 6 of seven; slots 0 to 5 hold the
     * root, header image, empty text, title text, swipe layout and list.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clTitle, 6);
    }

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView titleText;

    @Nullable
    public final ClickListener backListener;

    @Nullable
    public final ClickListener confirmListener;

    @Nullable
    public final RefreshListener refreshListener;

    /**
     * Bits 1, 2, 4 and 8 stand for pending index, languages, profile strings and selected index
     * (LiveData slots 0 to 3), 16 for data, 32 for handler and 64 for a full rebind; 0x80 and
     * 0x100 are only added inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public SettingsBinding4(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    // Views are mapped once and then handed to the base binding.
    private SettingsBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base binding takes the swipe layout, the list and the empty text, while the header
        // image and the title text are kept here.
        super(dataBindingComponent, view, (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        headerImage = (ImageView) bindings[1];
        headerImage.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        swipeRefresh.setTag(null);
        recyclerView.setTag(null);
        emptyText.setTag(null);
        setRootTag(view);
        // Each listener calls back into this binding with its id: 3 reaches onRefresh, while 1
        // (back) and 2 (confirm) reach onClick.
        refreshListener = new RefreshListener(this, 3);
        backListener = new ClickListener(this, 1);
        confirmListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 17 is the id for data and 16 for handler; any other id returns false.
        if (17 == i) {
            data = (LanguageActivity) obj;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
            return true;
        }
        if (16 != i) {
            return false;
        }
        handler = (UserCenterViewModel) obj;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String settingsLanguage;
        Integer value;
        boolean z;
        List list;
        LanguageItemAdapter languageItemAdapter;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        LanguageActivity languageActivity = data;
        UserCenterViewModel userCenterViewModel = handler;
        // 0x5B groups the activity-side bits (1, 2, 8, 16, 64), so a change that touches only the
        // handler or the profile skips this block.
        if ((j & 0x5B) != 0) {
            long j2 = j & 0x59;
            if (j2 != 0) {
                LiveData liveData;
                if (languageActivity != null) {
                    liveData = languageActivity.getPendingIndexLiveData();
                } else {
                    liveData = null;
                }
                // Registering in slot 0 makes later pending-index changes reach onFieldChange as
                // case 0, which sets bit 1; passing null drops any earlier observation.
                updateLiveDataRegistration(0, liveData);
                value = liveData != null ? (Integer) liveData.getValue() : null;
                // safeUnbox turns null into 0, so only an index of exactly -1 counts as nothing
                // pending; for example, a pending index of 2 gives true and adds 0x100.
                z = ViewDataBinding.safeUnbox(value) != -1;
                // 0x100 marks that the selected index must be compared as well
                if (j2 != 0) {
                    j = z ? j | 0x100 : j | 0x80;
                }
            } else {
                value = null;
                z = false;
            }
            if ((j & 0x52) != 0) {
                LiveData liveData2;
                if (languageActivity != null) {
                    liveData2 = languageActivity.getLanguagesLiveData();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                list = liveData2 != null ? (List) liveData2.getValue() : null;
            } else {
                list = null;
            }
            // The adapter has no observer, so it is fetched only when data itself changes or on a
            // full rebind (0x50).
            if ((j & 0x50) != 0 && languageActivity != null) {
                languageItemAdapter = languageActivity.getAdapter();
            } else {
                languageItemAdapter = null;
            }
        } else {
            list = null;
            value = null;
            languageItemAdapter = null;
            z = false;
        }
        // 0x64 covers the handler, its profile LiveData (bit 4) and a full rebind; a null handler
        // or a null profile value leaves both texts null.
        if ((j & 0x64) != 0) {
            NonNullLiveData<AccountStrings> nonNullLiveData;
            if (userCenterViewModel != null) {
                nonNullLiveData = userCenterViewModel.profileData;
            } else {
                nonNullLiveData = null;
            }
            updateLiveDataRegistration(2, nonNullLiveData);
            AccountStrings value3;
            if (nonNullLiveData != null) {
                value3 = nonNullLiveData.getValue();
            } else {
                value3 = null;
            }
            if (value3 != null) {
                settingsLanguage = value3.getSettings_language();
                str = value3.getC_confirm();
            } else {
                str = null;
                settingsLanguage = null;
            }
        } else {
            str = null;
            settingsLanguage = null;
        }
        boolean z2;
        // The selected index is observed and compared only while a pending index other than -1
        // exists; otherwise slot 3 keeps its earlier registration and z2 stays false.
        if ((j & 0x100) != 0) {
            LiveData liveData3;
            if (languageActivity != null) {
                liveData3 = languageActivity.getSelectedIndexLiveData();
            } else {
                liveData3 = null;
            }
            updateLiveDataRegistration(3, liveData3);
            z2 = (liveData3 != null ? (Integer) liveData3.getValue() : null) != value;
        } else {
            z2 = false;
        }
        // The title is visible only when an index is pending and the selected value is not the
        // same as the pending one; a pending -1 hides it whatever is selected.
        boolean z3 = (j & 0x59) != 0 ? z ? z2 : false : false;
        // The listeners are final fields, so they are bound only on a full rebind.
        if ((j & 0x40) != 0) {
            BindingAdapters.setClickListener(headerImage, 0, backListener);
            BindingAdapters.setClickListener(titleText, 0, confirmListener);
            BindingAdapters.setSwipeRefreshListener(swipeRefresh, refreshListener);
        }
        if ((j & 0x59) != 0) {
            BindingAdapters.setVisible(titleText, z3);
        }
        // The title shows the confirm string and the empty text shows the settings-language
        // string.
        if ((j & 0x64) != 0) {
            TextViewBindingAdapter.setText(titleText, str);
            TextViewBindingAdapter.setText(emptyText, settingsLanguage);
        }
        if ((j & 0x50) != 0) {
            BindingAdapters.setAdapter(recyclerView, languageItemAdapter);
        }
        if ((j & 0x52) != 0) {
            BindingAdapters.setListData(recyclerView, list);
        }
    }

    @Override
    public void onRefresh(int i) {
        // The id is not checked, and a refresh does nothing while data is null.
        LanguageActivity languageActivity = data;
        if (languageActivity != null) {
            languageActivity.refresh();
        }
    }

    @Override
    public void onClick(int i) {
        // Id 1 finishes the activity, id 2 confirms, and any other id does nothing; both paths do
        // nothing while data is null.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            LanguageActivity languageActivity = data;
            if (languageActivity != null) {
                LiveData liveData = languageActivity.getPendingIndexLiveData();
                Integer pendingIndex = (Integer) liveData.getValue();
                // -1 means nothing is pending and confirm stops; a null pending value does not
                // stop it, and index 0 is used below.
                if (pendingIndex != null && pendingIndex.intValue() == -1) {
                    return;
                }
                List<Pair<String, String>> value = languageActivity.getLanguagesLiveData().getValue();
                String code;
                if (value != null) {
                    Integer index = (Integer) liveData.getValue();
                    // The pending index picks a (String, String) pair whose first element is the
                    // code; for example, index 1 of [(a, A), (b, B)] gives b.
                    Pair pair2 = value.get((index == null ? Integer.valueOf(0) : index).intValue());
                    code = pair2 != null ? (String) pair2.getFirst() : null;
                } else {
                    code = null;
                }
                // The code is stored before the fallback, so the stored value stays null while the
                // request uses the locale tag.
                languageActivity.setSelectedCode(code);
                // Fall back to the system locale when no language is chosen
                if (code == null) {
                    Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                    if (locale != null) {
                        code = LocaleUtil.INSTANCE.formatLocaleTag(locale);
                    } else {
                        code = null;
                    }
                }
                // Loading is shown before the request starts; the coroutine carries the code and
                // ModResultRequestInit receives the activity.
                languageActivity.showLoading(null, false);
                RequestKt.launchRequestWithLifecycle(languageActivity, new ConfirmClickCoroutine(code), new ModResultRequestInit(languageActivity));
                return;
            }
            return;
        }
        Activity activity = data;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings except 0x100 includes 64, so this bit alone reruns
            // each block; the LiveData bits come from the observers instead.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The case number is the slot passed to updateLiveDataRegistration, and each handler sets
        // that slot's bit, 1 shifted left by the slot.
        switch (i) {
            case 0:
                return onChangePendingIndexLiveData((MutableLiveData) obj, i2);
            case 1:
                return onChangeLanguagesLiveData((MutableLiveData) obj, i2);
            case 2:
                return onChangeProfileData((NonNullLiveData) obj, i2);
            case 3:
                return onChangeSelectedIndexLiveData((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangePendingIndexLiveData(MutableLiveData mutableLiveData, int i) {
        // Only change id 0 marks the binding dirty; any other id is ignored and reported with
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeLanguagesLiveData(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeProfileData(NonNullLiveData nonNullLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeSelectedIndexLiveData(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }
}
