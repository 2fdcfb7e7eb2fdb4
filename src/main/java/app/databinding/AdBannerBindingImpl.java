/*
 * Binds a layout with a ConstraintLayout root and a MovieHorizontalAdLayout, but it binds no
 * variables and sets nothing on the views. Its dirty flag only records whether a first pass is
 * still pending. The constructor maps the views, clears the root's tag and calls invalidateAll,
 * which sets the flag and schedules a rebind. executeBindings then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

import app.payment2.MovieHorizontalAdLayout;

public final class AdBannerBindingImpl extends PlainBinding {
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The ad view's id fills slot 1 of the two-slot array that mapBindings returns, and slot 0
        // holds the root.
        viewIndexMap.put(R.id.adView, 1);
    }

    public AdBannerBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1;
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIndexMap);
        MovieHorizontalAdLayout adView = (MovieHorizontalAdLayout) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the -1 set above with 1, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every variable id without storing anything, so setting any variable on
        // this binding leaves the views as they are.
        return true;
    }
}
