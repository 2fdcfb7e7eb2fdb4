/*
 * Finds the views of a media options layout and keeps only the media container as a field; the
 * options list and the title get no field. The public constructor maps four slots by id. The
 * private one fills the base field, tags the root and calls invalidateAll, which sets one dirty
 * bit and requests a rebind. executeBindings clears that bit and touches no views, so the binding
 * reports no pending work after its first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.R;

public final class MediaOptionsBindingImpl extends MediaOptionsBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Uses slots 1 to 3 because slot 0 is the root ConstraintLayout, hence the four slots
        // passed to mapBindings.
        viewIds.put(R.id.mediaView, 1);
        viewIds.put(R.id.optionsView, 2);
        viewIds.put(R.id.tvTitle, 3);
    }

    public long dirtyFlags = -1;

    public MediaOptionsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private MediaOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Only slot 1 reaches the base class; a view with id mediaView that is not a FrameLayout
        // makes this cast throw.
        super(bindingComponent, root, (FrameLayout) objects[1]);
        // views without a field; the casts still check their types
        LinearLayout optionsView = (LinearLayout) objects[2];
        TextView tvTitle = (TextView) objects[3];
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
            // One bit is enough, since no variables or observed fields set any others.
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
