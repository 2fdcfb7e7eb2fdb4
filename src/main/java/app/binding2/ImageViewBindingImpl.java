/*
 * Binds a layout whose root is a ConstraintLayout holding a single ImageView found by id, and runs
 * a binding cycle that changes no views. The constructor maps two slots and stores slot 1 in the
 * base field. It then tags the root so the binding can be looked up from it and calls
 * invalidateAll. executeBindings only clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.R;

public final class ImageViewBindingImpl extends ImageViewBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The image goes in slot 1 because slot 0 is the root, which gives the two slots passed to
        // mapBindings.
        viewIds.put(R.id.imageView, 1);
    }

    public long dirtyFlags = -1;

    public ImageViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (ImageView) objects[1]);
        ((ConstraintLayout)objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough here, as no variables or observed fields add other flags; any
            // nonzero value keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
