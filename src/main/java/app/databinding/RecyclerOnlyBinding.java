/*
 * Base binding for a layout whose only exposed view is a RecyclerView; with zero LiveData slots it
 * observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding{

     @NonNull
     public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);


        this.recyclerView = recyclerView;

    }

}
