/*
 * Abstract data binding base for a tabbed screen layout. It holds the close image, icon image,
 * title, TabLayout and ViewPager2 as final fields, plus two bindable variables: Viewmodel, typed
 * as VideoReminderActivity, and loginViewModel. A subclass such as ReminderTabsBinding fills these
 * from setVariable and reads them when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.config2.UserCenterViewModel;
import app.ui.VideoReminderActivity;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public VideoReminderActivity Viewmodel;

    @Bindable
    public UserCenterViewModel loginViewModel;

    public TabsBinding(Object _bindingComponent, View _root, ImageView Closeimage, TabLayout Tabatlayout, ImageView Iconimage, TextView Titletext, ViewPager2 Viewpager) {
        // Reserves two local observable slots, ids 0 and 1, which ReminderTabsBinding uses for the
        // profile data and hasReminders LiveData.
        super(_bindingComponent, _root, 2);
        this.closeImage = Closeimage;
        this.tabLayout = Tabatlayout;
        this.iconImage = Iconimage;
        this.titleText = Titletext;
        this.viewPager = Viewpager;
    }

}
