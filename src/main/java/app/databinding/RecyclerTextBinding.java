/*
 * Abstract binding pairing a RecyclerView with a TextView for the empty state, with no bindable
 * variables and no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView listView;

    public RecyclerTextBinding(Object _bindingComponent, View _root, RecyclerView listView2, TextView emptyText2) {
        super(_bindingComponent, _root, 0);
        this.listView = listView2;
        this.emptyText = emptyText2;
    }
}
