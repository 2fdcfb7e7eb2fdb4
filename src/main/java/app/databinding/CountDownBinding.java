/*
 * Binds a layout that has no variables. The constructor finds the views in one pass, and
 * executeBindings only clears the pending flag because no view value depends on data.
 * invalidateAll sets the single flag 0x1 and schedules a rebind, so hasPendingBindings reports
 * true until executeBindings resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public final class CountDownBinding extends AdCountDownBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts as -1 with all bits set, but the constructor overwrites it with 0x1 through
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        // Maps view ids to their slots in the array that mapBindings fills; mapBindings is asked
        // for 3 slots, indexes 0 to 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvShowAdCountDown, 1);
        viewIdMap.put(R.id.textView37, 2);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CountDownBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views found by a single mapBindings pass.
    private CountDownBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]
        );
        this.layout.setTag(null);
        // Stores this binding as the root view's tag so the binding can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The lock keeps a flag set from another thread from being lost while executeBindings
        // clears it.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
