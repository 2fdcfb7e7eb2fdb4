package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.config2.UserCenterViewModel;
import app.home.LabelViewModel;
import app.payment2.M3u8DownloadActivity;

/**
 * Base of the downloads screen (activity_d, {@link TitleTabBinding}): back button, tabs, the edit /
 * cancel / delete texts of the title bar, the storage summary and the pager. Variables: 44
 * labelViewModel, 17 activity, 16 userCenterViewModel.
 */
public abstract class TitleTabBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final TabLayout tabLayout;
    public final TextView actionText;
    public final TextView cancelText;
    public final TextView summaryText;
    public final TextView editText;
    public final ViewPager2 viewPager;

    @Bindable
    protected LabelViewModel labelViewModel;

    @Bindable
    protected M3u8DownloadActivity activity;

    @Bindable
    protected UserCenterViewModel userCenterViewModel;

    protected TitleTabBaseBinding(Object bindingComponent, View root, ImageView backImage, TabLayout tabLayout,
                                  TextView actionText, TextView cancelText, TextView summaryText, TextView editText,
                                  ViewPager2 viewPager) {
        super(bindingComponent, root, 5);
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.actionText = actionText;
        this.cancelText = cancelText;
        this.summaryText = summaryText;
        this.editText = editText;
        this.viewPager = viewPager;
    }
}
