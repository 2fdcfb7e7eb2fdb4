/*
 * Abstract binding base for a swipe-to-refresh list layout. It holds the refresh layout, recycler
 * view and empty-state text as final fields, plus two bindable variables, a UserCenterViewModel
 * and a LanguageActivity, for subclass binding code.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config2.UserCenterViewModel;
import model.LanguageActivity;

public abstract class SwipeListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public UserCenterViewModel handler;

  @Bindable
  public LanguageActivity data;

  public SwipeListBinding(Object _bindingComponent, View _root,
      SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextView emptyText) {
    // 4 is the number of observable local fields a subclass may register.
    super(_bindingComponent, _root, 4);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
