/*
 * Concrete binding whose whole layout is a single RecyclerView. It has no variables or
 * expressions, so the dirty flags only record whether a first pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding extends RecyclerOnlyBinding {
    public long dirtyFlags;

    public RecyclerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot is mapped with no id table, so slot 0 is the root view itself, which must be a
        // RecyclerView for the cast to succeed.
        super(bindingComponent, root, ((RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
        // Set to -1 so all bits read as pending, then invalidateAll narrows it to 1 and schedules
        // a pass that clears it to 0.
        this.dirtyFlags = -1;
        // Clearing the tag removes the layout's binding marker from the view once mapBindings has
        // used it to find it.
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled even though the layout declares none.
        return true;
    }

}
