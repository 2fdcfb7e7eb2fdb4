/*
 * Base binding for a tabbed, refreshable list layout. It holds six views from the layout and four
 * bindable inputs: a CategoryFragment, a layout manager, a CategoryAdapter and a
 * UserCenterViewModel. The constructor reserves four LiveData slots for a subclass to observe.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.home.list.CategoryFragment;
import app.config2.UserCenterViewModel;
import app.home.CategoryAdapter;

public abstract class TabListBinding extends ViewDataBinding{

     @Bindable
     public CategoryFragment tabModel;

     @Bindable
     public RecyclerView.LayoutManager tabLayoutManager;

     @NonNull
     public final FrameLayout frame;

     @NonNull
     public final RecyclerView recyclerView;

     @Bindable
     public CategoryAdapter pageModel;

     @NonNull
     public final SwipeRefreshLayout refreshLayout;

     @NonNull
     public final TabLayout tabLayout;

     @NonNull
     public final TextView titleText;

     @Bindable
     public UserCenterViewModel headerModel;

     @NonNull
     public final TextView subtitleText;

    public TabListBinding(Object _bindingComponent, View _root, FrameLayout frame, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TabLayout tabLayout, TextView titleText, TextView subtitleText) {
        // Four is the size of the LiveData observer table, so a subclass may register at slot
        // indexes 0 to 3.
        super(_bindingComponent, _root, 4);


        this.frame = frame;

        this.recyclerView = recyclerView;

        this.refreshLayout = refreshLayout;

        this.tabLayout = tabLayout;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

    }

}
