/*
 * Holds the views of a guidance layout (the root, an image view and a BeanFlipView) with no bound
 * variables or expressions. executeBindings only clears dirtyFlags, and setVariable returns true
 * for every id without storing anything, so the only effect is locating the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.b.R;

import net.BeanFlipView;

public final class GuidanceBinding extends BaseGuidanceBinding {

    /**
     * Slots 1 and 2 are filled by resource id, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // values
    public long dirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.imageView17, 1);
        VIEWS_WITH_IDS.put(R.id.guidanceView, 2);
    }

    public GuidanceBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private GuidanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BeanFlipView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the pending bits that invalidateAll set.
            this.dirtyFlags = 0;
        }
    }
}
