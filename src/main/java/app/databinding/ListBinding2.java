/*
 * Abstract binding for a pull-to-refresh list layout, exposing its RecyclerView and
 * SwipeRefreshLayout plus two bindable variables, a view model and a LiveFragment. The super call
 * sets the number of observed local field slots to four.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config2.UserCenterViewModel;
import app.home.list.LiveFragment;

public abstract class ListBinding2 extends ViewDataBinding {
    @Bindable
    public UserCenterViewModel feedbackViewModel;
    @Bindable
    public LiveFragment listState;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public ListBinding2(Object _bindingComponent, View _root, RecyclerView listView,
        SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 4);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
