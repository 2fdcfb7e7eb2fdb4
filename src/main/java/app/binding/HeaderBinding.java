/*
 * Base binding for a screen with a PagingRecyclerView and a FeedbackHistoryActivity as viewModel;
 * ListScreenBinding2 supplies the data and listener wiring.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.PagingRecyclerView;

import ui.FeedbackHistoryActivity;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final PagingRecyclerView noDataView;
    @Bindable
    public FeedbackHistoryActivity viewModel;

    public HeaderBinding(Object _bindingComponent,
                                     View _root, PagingRecyclerView noDataView) {
        // Reserves two local observable slots, which ListScreenBinding2 uses for the viewModel's
        // historyItems and isLoading LiveData.
        super(_bindingComponent, _root, 2);
        this.noDataView = noDataView;
    }

}
