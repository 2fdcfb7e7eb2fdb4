package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.payment2.VipGuideActivity;

/**
 * Base of the VIP guide screen (activity_vip_guide, {@link VipGuideBinding}): the back image, the
 * feature and price texts and the start button. Two observed slots: the activity's price text and
 * the UI strings.
 */
public abstract class VipGuideBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView featuresView;
    @NonNull
    public final TextView priceExplainView;
    @NonNull
    public final TextView freeWatchView;
    @NonNull
    public final TextView asLowAsView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView monthGetVipView;
    @NonNull
    public final View button;
    /** The guide screen itself (variable 17). */
    @Bindable
    @Nullable
    public VipGuideActivity activity;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel viewModel;

    public VipGuideBaseBinding(Object bindingComponent, View root, ImageView backImage,
            TextView featuresView, TextView priceExplainView, TextView freeWatchView,
            TextView asLowAsView, TextView priceView, TextView monthGetVipView, View button) {
        super(bindingComponent, root, 2);
        this.backImage = backImage;
        this.featuresView = featuresView;
        this.priceExplainView = priceExplainView;
        this.freeWatchView = freeWatchView;
        this.asLowAsView = asLowAsView;
        this.priceView = priceView;
        this.monthGetVipView = monthGetVipView;
        this.button = button;
    }
}
