/*
 * Binds a layout holding one TextView that has no bound expressions. The constructor maps the view
 * and calls invalidateAll, and executeBindings only clears the dirty flag without touching any
 * view. hasPendingBindings is therefore true from construction until the first executeBindings
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding2 extends SingleTextBaseBinding {

    public long mDirtyFlags;

    public SingleTextBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings is asked for one slot, and the TextView at index 0 is handed to the base
        // class as tvText.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.tvText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here, and any nonzero value means a rebind is pending.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
