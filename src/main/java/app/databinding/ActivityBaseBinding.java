/*
 * Abstract data-binding base for a screen layout. It holds final references to the app bar, the
 * floating action button, the swipe-refresh container, five recycler views, two text views and an
 * AdBannerView stored as root. It also declares four public bindable variables (episodes model,
 * layout manager, settings handler, view model) that are not set here. The constructor only
 * receives views that are already inflated, and it passes six to ViewDataBinding as the number of
 * observable local fields that can be registered.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.config2.UserCenterViewModel;
import app.home.PagedListViewModel;
import app.payment2.AdBannerView;
import app.ui.FilterActivity;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fab;
    @Bindable
    public PagedListViewModel episodesModel;
    @Bindable
    public RecyclerView.LayoutManager layoutManager;
    @Bindable
    public UserCenterViewModel settingsHandler;
    @Bindable
    public FilterActivity viewModel;
    @NonNull
    public final AdBannerView root;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RecyclerView recyclerView3;
    @NonNull
    public final RecyclerView recyclerView4;
    @NonNull
    public final RecyclerView recyclerView5;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Each view argument is stored unchanged in its matching final field. The adBannerView
     * argument becomes root, so root refers to the banner view, not to the view passed to super.
     */
    public ActivityBaseBinding(Object obj, View view, AdBannerView adBannerView, AppBarLayout appBarLayout, FloatingActionButton floatingActionButton, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, TextView textView, TextView textView2) {
        super(obj, view, 6);
        this.root = adBannerView;
        this.appBar = appBarLayout;
        this.fab = floatingActionButton;
        this.swipeRefresh = swipeRefreshLayout;
        this.recyclerView1 = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.textView1 = textView;
        this.textView2 = textView2;
    }
}
