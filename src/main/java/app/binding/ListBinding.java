/*
 * Groups the views of a list screen that has a search field and a swipe-to-refresh list, plus one
 * bindable reference to the feedback activity. A subclass supplies the inflated views through the
 * constructor and does the binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.FeedbackMsgActivity;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    public FeedbackMsgActivity viewModel;

    public ListBinding(Object _bindingComponent, View _root, ConstraintLayout container,
        ConstraintLayout bottomBar, EditText searchInput, ImageView posterImage,
        RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText) {
      // Four observable-field listener slots are reserved in the base class. The views are stored
      // by position, so the argument order must match the field order.
      super(_bindingComponent, _root, 4);
      this.container = container;
      this.bottomBar = bottomBar;
      this.searchInput = searchInput;
      this.posterImage = posterImage;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.titleText = titleText;
    }
  }
