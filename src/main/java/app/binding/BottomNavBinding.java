/*
 * Binds a layout with a content FrameLayout and a BottomNavigationView and no data variables, so
 * the only binding state is one dirty bit. The constructor finds the views through mapBindings and
 * then calls invalidateAll, which sets the bit and schedules a rebind. executeBindings only clears
 * that bit, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding extends BottomNavBindingBase {
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots of the bindings array found by id: slot 0 is the root, slot 1 the frame layout and
        // slot 2 the bottom navigation view, which matches the casts in the private constructor.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.bottomNavView, 2);
    }

    public BottomNavBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private BottomNavBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (BottomNavigationView) bindings[2], (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so any id is reported as handled and the value is
        // dropped.
        return true;
    }
}
