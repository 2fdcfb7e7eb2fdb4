/*
 * Abstract data binding base for a pull-to-refresh list layout. It exposes a PagingRecyclerView
 * held as emptyState, a RecyclerView and a SwipeRefreshLayout, plus one bindable BaseViewModel
 * named listViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.BaseViewModel;
import app.main.PagingRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final PagingRecyclerView emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    public BaseViewModel listViewModel;

    public RefreshListBinding(Object _bindingComponent, View _root, PagingRecyclerView Emptystate, RecyclerView Recyclerview, SwipeRefreshLayout Refreshlayout) {
        // Zero local observable slots are reserved, so this base registers none of the LiveData
        // inside listViewModel itself.
        super(_bindingComponent, _root, 0);
        this.emptyState = Emptystate;
        this.recyclerView = Recyclerview;
        this.refreshLayout = Refreshlayout;
    }

}
