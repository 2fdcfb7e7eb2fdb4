/*
 * Base binding for a list layout with three bindable inputs: a LiveFunDialog that supplies the
 * adapter, a layout manager, and a MovieDetailViewModel that supplies the list data. One LiveData
 * slot is reserved for observing that data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LiveFunDialog;
import app.home.MovieDetailViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding{

     @NonNull
     public final RecyclerView recyclerView;

     @Bindable
     public LiveFunDialog categoryModel;

     @Bindable
     public RecyclerView.LayoutManager layoutManager;

     @Bindable
     public MovieDetailViewModel listModel;

    public RecyclerViewBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);


        this.recyclerView = recyclerView;

    }

}
