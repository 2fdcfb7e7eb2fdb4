/*
 * Binds a dialog layout to a UserCenterViewModel and a DownloadAnimationDialog. The view model's
 * profileData supplies the title, the content and the second button's text, and both buttons send
 * their clicks to onClick. Setters and LiveData callbacks only OR bits into dirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views whose mask matches. Bit 1 means profileData changed, 2 a new dialog, 4 a new view model
 * and 8 a full refresh, which also attaches the click listeners. The first button opens the
 * configured download URL from the dialog fragment and the second dismisses it.
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.base.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import kotlin.collections.MapsKt;
import app.config2.AnalyticsTracker;
import app.config2.AppConfig;
import app.config2.UserCenterViewModel;
import kotlin.Pair;
import app.dialog.DownloadAnimationDialog;
import callback.ClickListener;
import app.main.MainApplication;
import model.AccountStrings;
import text.StringUtils;

/**
 * Each ClickListener carries an id (1 or 2) that comes back to onClick, so one handler serves both
 * buttons.
 */
public final class DownloadDialogBindingImpl extends DownloadDialogBinding implements ClickListener.ClickHandler {


    /**
     * Pending-change bitmask, guarded by synchronized(this); the constructor's invalidateAll
     * replaces this all-ones start value with 8.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the array that mapBindings fills; slots 5 to 9 are
        // found by id and slots 0 to 4 are the bound views found by tag, and these numbers must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.imgIcon, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvDes, 8);
        sViewsWithIds.put(R.id.tvDownload, 9);

    }

    @NonNull
    public final TextView contentText;

    public DownloadDialogBindingImpl( @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 10 covers slots 0 to 9, the bound views plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DownloadDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot, for example slot 6 is cast to
        // ShapeableImageView; a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ShapeableImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);
        ScrollView scrollView = (ScrollView) bindings[5];


        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.firstButton.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        this.secondButton.setTag(null);

        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);

        // listeners
        mCallback6 = new ClickListener(this, 1);
        // Id 2 sends second-button clicks to case 2 of onClick, as id 1 does for case 1.
        mCallback7 = new ClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills all three texts and attaches
        // both listeners.
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone is enough because both masks used in
            // executeBindings, 0xd and 0x8, contain it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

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
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        // Id 17 is the dialog. Its bit 2 is in no mask in executeBindings, because the dialog is
        // read only when a button is clicked.
        if (17 == variableId) {

            this.dialog = (DownloadAnimationDialog) variable;

            synchronized (this) {

                this.dirtyFlags |= 2L;

            }

            notifyPropertyChanged(17);

            super.requestRebind();

            return true;
        }


        // Id 16 is the view model; bit 4 is in mask 0xd, so a new view model rereads all three
        // strings.
        if (16 == variableId) {

            this.viewModel = (UserCenterViewModel) variable;

            synchronized (this) {

                this.dirtyFlags |= 4L;

            }

            notifyPropertyChanged(16);

            super.requestRebind();

            return true;
        }

        // Any other id is not handled here and returns false.
        return false;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the profileData LiveData registered in executeBindings; only fieldId 0
            // marks bit 1, which makes the three strings be read again.
            case 0 : {
                NonNullLiveData viewModelProfileData = (NonNullLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelProfileDataDownAnimationAppContent = null;

        java.lang.String viewModelProfileDataDownAnimationAppTitle = null;

        java.lang.String viewModelProfileDataCClose = null;

        UserCenterViewModel viewModel = this.viewModel;
        NonNullLiveData<AccountStrings> viewModelProfileData = null;
        AccountStrings viewModelProfileDataValue = null;
        // 0xd = 8 | 4 | 1, meaning a full refresh, a new view model or a profileData change. For
        // example, if only bit 1 is set, 1 & 13 = 1 and the strings are reread.
        boolean conditionBool = (dirtyFlags & 0xdL) != 0L;
        if (conditionBool) {


            if (viewModel != null) {
                // read viewModel.profileData
                viewModelProfileData = viewModel.profileData;
            }
            // Registering on every pass follows the current view model's LiveData, and passing
            // null when there is no view model drops the old observation.
            updateLiveDataRegistration(0, viewModelProfileData);


            if (viewModelProfileData != null) {
                // read viewModel.profileData.getValue()
                viewModelProfileDataValue = viewModelProfileData.getValue();
            }


            // With no view model or no value yet, the three strings stay null and are written as
            // null below.
            if (viewModelProfileDataValue != null) {
                // read viewModel.profileData.getValue().getDown_animation_app_content()
                viewModelProfileDataDownAnimationAppContent = viewModelProfileDataValue.getDown_animation_app_content();
                // read viewModel.profileData.getValue().getDown_animation_app_title()
                viewModelProfileDataDownAnimationAppTitle = viewModelProfileDataValue.getDown_animation_app_title();
                // read viewModel.profileData.getValue().getC_close()
                viewModelProfileDataCClose = viewModelProfileDataValue.getC_close();
            }
        }

        boolean conditionBool0 = (dirtyFlags & 0x8L) != 0L;
        // Listeners are attached only on a full refresh (bit 8), since the callback objects are
        // final.
        if (conditionBool0) {
            BindingAdapters.setClickListener(this.firstButton, 0, this.mCallback6);
            BindingAdapters.setClickListener(this.secondButton, 0, this.mCallback7);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.contentText, viewModelProfileDataDownAnimationAppContent);
            TextViewBindingAdapter.setText(this.titleText, viewModelProfileDataDownAnimationAppTitle);
            TextViewBindingAdapter.setText(this.secondButton, viewModelProfileDataCClose);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        switch(callbackArg_0) {
            case 1: {
                // Clicks that arrive before a dialog is set are ignored.
                boolean viewModelNotNull = this.dialog != null;
                if (viewModelNotNull) {
                    DownloadAnimationDialog dialog = this.dialog;

                    AppConfig config = AppConfig.INSTANCE;
                    String url = config.getDownloadAppUrl();
                    // A blank URL does nothing: no intent is started and no event is logged.
                    if (!StringUtils.isBlank(url)) {
                        // prefer the Play Store, fall back to any app that can view the link
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        intent.setPackage("com.android.vending");
                        MainApplication instance = MainApplication.getApp();
                        // resolveActivity is checked against the application's PackageManager; a
                        // null result means nothing in the named package handles the link.
                        if (intent.resolveActivity(MainApplication.Companion.getApp().getPackageManager()) == null) {
                            intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                        }
                        // A failure to start the activity is only logged and does not stop the
                        // analytics event below.
                        try {
                            safedk_Fragment_startActivity(dialog, intent);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        // The event is logged after the start attempt whether or not it succeeded,
                        // with the URL and a from=dialog entry.
                        AnalyticsTracker.INSTANCE.logEvent("download_animation_app",
                                MapsKt.<String, Object>mutableMapOf(new Pair<>("url", url), new Pair<>("from", "dialog")), null);
                    }
                }
                break;
            }
            case 2: {
                boolean viewModelNotNull = this.dialog != null;
                if (viewModelNotNull) {

                    // dismissAllowingStateLoss lets the close work even after the fragment's state
                    // has been saved.
                    this.dialog.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }

    /**
     * A null intent is ignored; otherwise the fragment starts the activity, and a fragment that is
     * not attached throws, which the caller's catch logs.
     */
    public static void safedk_Fragment_startActivity(Fragment fragment, Intent intent) {
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Attached to the first button in executeBindings and handled as case 1.
     */
    @Nullable
    public final ClickListener mCallback6;

    @Nullable
    public final ClickListener mCallback7;
}
