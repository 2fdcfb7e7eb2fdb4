package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.main.PagingRecyclerView;
import moden.FeedbackHistoryActivity;

/**
 * Base of the feedback history binding (activity_feedback_history, {@link FeedbackHistoryBinding}):
 * the title and the paging empty/list view. Variables: 17 the activity, 16 the user model.
 */
public abstract class ContentBinding2 extends ViewDataBinding {
    public final PagingRecyclerView noDataView;
    public final TextView titleView;

    @Bindable
    @Nullable
    public FeedbackHistoryActivity activity;
    @Bindable
    @Nullable
    public UserCenterViewModel feedbackViewModel;

    protected ContentBinding2(Object bindingComponent, View root, PagingRecyclerView noDataView, TextView titleView) {
        super(bindingComponent, root, 3);
        this.noDataView = noDataView;
        this.titleView = titleView;
    }
}
