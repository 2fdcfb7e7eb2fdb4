/*
 * Binds a VIP guide screen to a VipGuideActivity and a UserCenterViewModel. Five TextViews take
 * their strings from the view model's profileData, the price TextView follows the activity's price
 * LiveData, and three click callbacks close or leave the activity. Dirty bits are 1 for a price
 * change, 2 for a profileData change, 4 for a new activity, 8 for a new view model and 16 for a
 * full invalidate. executeBindings registers the price LiveData as slot 0 and profileData as slot
 * 1, which onFieldChange maps back to bits 1 and 2.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.payment2.VipActivity;
import app.payment2.VipGuideActivity;
import model.AccountStrings;

public final class VipGuideBinding extends VipGuideBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ClickListener closeCallback;
    @Nullable
    public final ClickListener dismissCallback;
    @Nullable
    public final ClickListener startCallback;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three images without bindings are located by id into slots 9 to 11.
        sViewsWithIds.put(R.id.imageView23, 9);
        sViewsWithIds.put(R.id.imageView28, 10);
        sViewsWithIds.put(R.id.imageView29, 11);
    }

    public VipGuideBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are twelve slots: the root at 0, the bound views at 1 to 8 and the id-mapped
        // images at 9 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private VipGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (View) bindings[3]);
        // Static views of the layout; they are only checked for their type.
        ImageView imageView23 = (ImageView) bindings[9];
        ImageView imageView28 = (ImageView) bindings[10];
        ImageView imageView29 = (ImageView) bindings[11];
        this.mDirtyFlags = -1;
        this.backImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.featuresView.setTag(null);
        this.priceExplainView.setTag(null);
        this.freeWatchView.setTag(null);
        this.asLowAsView.setTag(null);
        this.priceView.setTag(null);
        this.monthGetVipView.setTag(null);
        this.button.setTag(null);
        this.setRootTag(root);
        // Id 1 on the back image finishes, id 2 on the button opens VipActivity and then finishes,
        // and id 3 on the free-watch text finishes.
        this.startCallback = new ClickListener(this, 2);
        this.closeCallback = new ClickListener(this, 3);
        this.dismissCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    private boolean onChangeActivityPriceText(MutableLiveData<String> activityPriceDisplay, int fieldId) {
        // Only field id 0 on the price LiveData sets bit 1, which the price mask 21 reads.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> profileData, int fieldId) {
        // Only field id 0 on profileData sets bit 2, which the text mask 26 reads.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            // Slot 0 is the price LiveData and slot 1 is profileData, matching the
            // updateLiveDataRegistration calls; swapping them would set the wrong bit.
            case 0:
                changed = this.onChangeActivityPriceText((MutableLiveData<String>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // A new activity sets bit 4, so getPriceText is called again and the observer moves to
            // its LiveData.
            this.activity = (VipGuideActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            this.notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            // A new view model sets bit 8, so profileData is re-read and re-observed.
            this.viewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            this.notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        String activityPriceDisplayGet = null;
        String profileDataVipGuideFreeWatch = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VipGuideActivity Activity = this.activity;
        LiveData<String> priceText = null;
        String activityPriceDisplay = null;
        UserCenterViewModel viewModel = this.viewModel;
        NonNullLiveData<AccountStrings> profileData = null;
        AccountStrings profileDataGet = null;
        String profileDataVipGuideAsLowAs = null;
        String profileDataVipGuideFeatures = null;
        String profileDataVipGuideMonthGetVip = null;
        String profileDataVipGuidePriceExplain = null;
        // 21 is 16 | 4 | 1. A price update sets bit 1, and 21 & 1 = 1 refreshes the price while 26
        // & 1 = 0 leaves the five profile texts alone.
        long priceDirty = 21L & dirtyFlags;
        if (priceDirty != 0) {
            if (Activity != null) {
                priceText = Activity.getPriceText();
            }

            // The registration call runs even when priceText is null, so the observer slot always
            // tracks the current activity's LiveData or none.
            this.updateLiveDataRegistration(0, priceText);
            if (priceText != null) {
                activityPriceDisplay = priceText.getValue();
            }

            activityPriceDisplayGet = activityPriceDisplay;
        }

        // 26 is 16 | 8 | 2, so the five profile texts are redone on a full invalidate, a new view
        // model or a profileData update.
        long profileDirty = 26L & dirtyFlags;
        if (profileDirty != 0) {
            if (viewModel != null) {
                profileData = viewModel.profileData;
            }

            this.updateLiveDataRegistration(1, profileData);
            if (profileData != null) {
                profileDataGet = profileData.getValue();
            }

            // If profileData or its value is null, all five strings stay null and those TextViews
            // are cleared.
            if (profileDataGet != null) {
                profileDataVipGuideFreeWatch = profileDataGet.getVip_guide_free_watch();
                profileDataVipGuideAsLowAs = profileDataGet.getVip_guide_as_low_as();
                profileDataVipGuideFeatures = profileDataGet.getVip_guide_features();
                profileDataVipGuideMonthGetVip = profileDataGet.getVip_guide_month_get_vip();
                profileDataVipGuidePriceExplain = profileDataGet.getVip_guide_price_explain();
            }
        }

        // The padding setup, the line painting on freeWatchView and the three listeners depend on
        // no variable, so they run only on a full invalidate.
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setPaddingAndMargin(this.backImage, null, null,
                    Boolean.TRUE, null, null, null);
            BindingAdapters.setClickListener(this.backImage, 0, this.dismissCallback);
            BindingAdapters.paintLine(this.freeWatchView, false, true);
            BindingAdapters.setClickListener(this.freeWatchView, 0, this.closeCallback);
            BindingAdapters.setClickListener(this.button, 0, this.startCallback);
        }

        if (profileDirty != 0) {
            TextViewBindingAdapter.setText(this.featuresView, profileDataVipGuideFeatures);
            TextViewBindingAdapter.setText(this.priceExplainView, profileDataVipGuidePriceExplain);
            TextViewBindingAdapter.setText(this.freeWatchView, profileDataVipGuideFreeWatch);
            TextViewBindingAdapter.setText(this.asLowAsView, profileDataVipGuideAsLowAs);
            TextViewBindingAdapter.setText(this.monthGetVipView, profileDataVipGuideMonthGetVip);
        }

        if (priceDirty != 0) {
            // A null activity, LiveData or value clears the price text.
            TextViewBindingAdapter.setText(this.priceView, activityPriceDisplayGet);
        }

    }

    @Override
    public final void onClick(int callbackId) {
        switch (callbackId) {
            case 1: {
                // Each branch does nothing when no activity is set.
                VipGuideActivity Activity = this.activity;
                boolean ActivityNotNull = Activity != null;
                if (ActivityNotNull) {
                    Activity.finish();
                }
                break;
            }
            case 2: {
                VipGuideActivity Activity = this.activity;
                boolean ActivityNotNull = Activity != null;
                if (ActivityNotNull) {
                    // VipActivity is launched first, and then the guide activity finishes.
                    startActivityLogged(Activity, new Intent(Activity, VipActivity.class));
                    Activity.finish();
                }
                break;
            }
            case 3: {
                VipGuideActivity Activity = this.activity;
                boolean ActivityNotNull = Activity != null;
                if (ActivityNotNull) {
                    Activity.finish();
                }
                break;
            }
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Activity activity, Intent intent) {
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
