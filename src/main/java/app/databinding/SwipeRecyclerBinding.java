/*
 * Abstract binding base for refreshable list layouts. It holds the root, recycler and
 * swipe-refresh views and three bindable variables (layout manager, UserCenterViewModel and
 * SearchResultFragment) that RefreshListBinding3 sets through setVariable and reads in
 * executeBindings and onRefresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config2.UserCenterViewModel;
import app.screen.state.SearchResultFragment;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

  @Bindable
  public UserCenterViewModel model;

  @Bindable
  public SearchResultFragment viewModel;

  public SwipeRecyclerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    // There are 2 observable local fields: RefreshListBinding3 registers model.freeUserFlag in
    // slot 0 and viewModel.isEmptyLiveData in slot 1.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
