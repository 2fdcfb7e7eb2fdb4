/*
 * Base binding for a layout holding a RecyclerView as listView and a TextView as emptyText, with
 * no bindable variables and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding
{
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView emptyText;

    public RecyclerListBinding2(final Object bindingComponent, final View root, final RecyclerView listView, final TextView emptyText) {
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
