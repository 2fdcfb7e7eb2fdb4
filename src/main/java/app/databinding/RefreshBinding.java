/*
 * Holds the views of a refreshable list screen (a back image, a RecyclerView, a SmartRefreshLayout
 * and an empty-state text) and three bindable variables for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.ChannelListActivity;
import app.list.ChannelAdapter;
import app.config2.UserCenterViewModel;

public abstract class RefreshBinding extends ViewDataBinding {

    /**
     * By their declared types, listItem holds a ChannelListActivity and adapterState holds a
     * ChannelAdapter. All three fields are public, with no setter here.
     */
    @Bindable
    public ChannelListActivity listItem;
    @Bindable
    public ChannelAdapter adapterState;
    @Bindable
    public UserCenterViewModel viewModel;
    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshBinding(Object _bindingComponent, View rootView, ImageView backImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView emptyText) {
        // The 7 reserves seven local slots for observed values that a subclass may register.
        super(_bindingComponent, rootView, 7);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
