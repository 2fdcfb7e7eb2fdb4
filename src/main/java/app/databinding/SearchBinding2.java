/*
 * Abstract binding for a search layout with a query field, icon, result list under a
 * pull-to-refresh, and empty-state title, message and count texts. It holds a view model and a
 * FeedbackMsgActivity as bindable variables, and the super call sets five observed local field
 * slots.
 */
package app.databinding;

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

import app.config2.UserCenterViewModel;

import moden.FeedbackMsgActivity;

public abstract class SearchBinding2 extends ViewDataBinding {
    @Bindable
    public UserCenterViewModel feedbackViewModel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final ConstraintLayout defaultLayout;
    @NonNull
    public final TextView emptyTitleView;
    @NonNull
    public final TextView emptyMessageView;
    @NonNull
    public final EditText queryView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView resultsView;
    @Bindable
    public FeedbackMsgActivity searchViewModel;
    @NonNull
    public final ConstraintLayout stateLayout;

    /**
     * Parameter and field names differ: rootLayout is stored as stateLayout and contentLayout as
     * defaultLayout. The two ConstraintLayouts and three TextViews share types, so argument order
     * alone decides which view each field holds.
     */
    public SearchBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
        ConstraintLayout contentLayout, EditText queryView, ImageView iconView,
        RecyclerView resultsView, SwipeRefreshLayout refreshLayout, TextView emptyTitleView,
        TextView emptyMessageView, TextView countView) {
        super(_bindingComponent, _root, 5);
        this.iconView = iconView;
        this.countView = countView;
        this.defaultLayout = contentLayout;
        this.emptyTitleView = emptyTitleView;
        this.emptyMessageView = emptyMessageView;
        this.queryView = queryView;
        this.refreshLayout = refreshLayout;
        this.resultsView = resultsView;
        this.stateLayout = rootLayout;
    }
}
