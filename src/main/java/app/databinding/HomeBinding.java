/*
 * Holds the views of a tabbed screen (a container, a TabLayout, a title and a ViewPager2) and four
 * bindable variables for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.payment2.VipActivity;
import app.home.VipViewModel;
import app.config2.UserCenterViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    /**
     * By their declared types, user holds a VipActivity and state holds a VipViewModel. enabled is
     * a boxed Boolean, so it may be null.
     */
    @Bindable
    public VipActivity user;
    @Bindable
    public VipViewModel state;
    @Bindable
    public UserCenterViewModel viewModel;
    @Bindable
    public Boolean enabled;
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    public HomeBinding(Object _bindingComponent, View rootView, ConstraintLayout container, TabLayout tabLayout, TextView titleText, ViewPager2 viewPager) {
        // The 4 reserves four local slots for observed values that a subclass may register.
        super(_bindingComponent, rootView, 4);
        this.container = container;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
