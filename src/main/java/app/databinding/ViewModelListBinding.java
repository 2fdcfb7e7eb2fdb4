/*
 * Holds the views of a list layout (a RecyclerView and an empty-state text) and one
 * UserCenterViewModel variable, which concrete subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.UserCenterViewModel;

public abstract class ViewModelListBinding extends ViewDataBinding {

    @Bindable
    public UserCenterViewModel viewModel;
    // views
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;

    public ViewModelListBinding(Object _bindingComponent, View rootView, RecyclerView recyclerView, TextView emptyText) {
        // One local slot is reserved for an observed value.
        super(_bindingComponent, rootView, 1);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Each concrete subclass supplies the body that stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable UserCenterViewModel ViewModel);
}
