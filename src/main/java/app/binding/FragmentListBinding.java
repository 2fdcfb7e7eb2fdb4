/*
 * Holds references to the views of a searchable, refreshable list screen: an ad banner header, a
 * search field, an empty-state icon and text, the list and its swipe-refresh wrapper. It also
 * holds three bindable variables that a generated subclass fills in and binds. The views are
 * handed in once through the constructor and are final.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config2.UserCenterViewModel;
import app.payment.SearchViewModel;
import ui.BannerAdContainer;
import ui.SearchActivity;

public abstract class FragmentListBinding extends ViewDataBinding {

    @Bindable
    public UserCenterViewModel state;

    @Bindable
    public SearchViewModel listener;

    @Bindable
    public SearchActivity viewModel;

    @NonNull
    public final BannerAdContainer header;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    public FragmentListBinding(Object _bindingComponent, View _root, BannerAdContainer header,
                               EditText searchInput, ImageView emptyIcon, RecyclerView listView, SwipeRefreshLayout refreshLayout,
                               TextView emptyText) {
        // The 3 is the number of observable-field slots reserved for the subclass to register
        // change listeners on.
        super(_bindingComponent, _root, 3);
        this.header = header;
        this.searchInput = searchInput;
        this.emptyIcon = emptyIcon;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
