/*
 * Holds the views of a list layout (a RecyclerView and a text view) and four bindable variables,
 * including the LayoutManager, for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ListAdapterItem;
import app.home.MovieDetailViewModel;
import app.config2.UserCenterViewModel;

public abstract class ListBinding extends ViewDataBinding {

    @Bindable
    public ListAdapterItem listAdapterItem;
    @Bindable
    public MovieDetailViewModel listState;
    @Bindable
    public RecyclerView.LayoutManager layoutManager;
    @Bindable
    public UserCenterViewModel viewModel;
    // views
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(Object _bindingComponent, View rootView, RecyclerView recyclerView, TextView emptyText) {
        // The 3 reserves three local slots for observed values.
        super(_bindingComponent, rootView, 3);
        this.recyclerView = recyclerView;
        // The emptyText argument is stored in the field named textLeft.
        this.textLeft = emptyText;
    }
}
