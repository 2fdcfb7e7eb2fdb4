/*
 * Binding for a layout with a single mapped view, a MovieVerticalAdLayout, and no variables, so a
 * binding pass only clears a one-bit dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.payment2.MovieVerticalAdLayout;

public final class CustomViewBinding extends ContentBinding3 {

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public CustomViewBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings is asked for exactly one view with no include or id map, so slot 0 is the
        // only entry and is cast to the ad layout.
        super(dataBindingComponent, view, (MovieVerticalAdLayout) mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        content.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted and ignored, since no variable is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written here; clearing the flag only ends the pending state that
            // hasPendingBindings reports.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
