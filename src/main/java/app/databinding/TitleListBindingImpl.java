/*
 * Binds a layout with a LinearLayout root, a title TextView and a RecyclerView, and hands both
 * child views to RecyclerListBinding2. It updates no views: executeBindings only clears the dirty
 * flag. invalidateAll sets bit 2 and requests a rebind, so hasPendingBindings reports true until
 * that pass runs. setVariable accepts only variable id 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.b.R;

import model.Movie;

public final class TitleListBindingImpl extends RecyclerListBinding2 {
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The title fills slot 1 and the list slot 2 of the three-slot array, and slot 0 is the
        // LinearLayout root.
        viewIndexMap.put(R.id.tvTitle, 1);
        viewIndexMap.put(R.id.recyclerView, 2);
    }

    public TitleListBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the superclass.
    private TitleListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The superclass takes the RecyclerView before the TextView, so slot 2 comes first here;
        // swapping them fails the casts.
        super(dataBindingComponent, view, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 set above with 2.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No view reads a variable, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (5 != i) {
            // Any other id returns false, telling the caller this binding has no such variable.
            return false;
        }
        // The cast requires a Movie or null for id 5; any other type throws a ClassCastException.
        Movie movie = (Movie) obj;
        return true;
    }
}
