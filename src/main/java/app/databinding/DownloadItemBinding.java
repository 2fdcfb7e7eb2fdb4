/*
 * Concrete binding for a download item layout: it locates its views through viewIdMap and hands
 * them to CoverItemBinding. It has no variables or expressions, so its whole rebind cycle is
 * setting one dirty bit and clearing it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DownloadItemBinding extends CoverItemBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Maps view ids to slots in the array built by mapBindings, where slot 0 is the root
        // ConstraintLayout. The constructor then passes slots 1, 2, 4, 5 and 3 to the superclass
        // in its parameter order, not in slot order.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgCover, 1);
        viewIdMap.put(R.id.imgIcon, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.tvDes, 4);
        viewIdMap.put(R.id.tvDownload, 5);
    }


    // variables
    public long dirtyFlags = -1;


    public DownloadItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // The 6 is the length of the bindings array: the root plus the five mapped views.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6,
                null, viewIdMap));
    }

    private DownloadItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules a rebind, so the first pass still runs even
        // though nothing is bound.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing; no code in this class reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending bit; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

}
