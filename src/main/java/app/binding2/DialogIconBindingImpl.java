/*
 * Finds the icon dialog's views in an inflated layout, hands them to DialogIconBinding and runs a
 * binding cycle that updates no views. The public constructor maps the views by id into an array.
 * The private one casts the slots into fields, tags the root and calls invalidateAll, which marks
 * the binding dirty and requests a rebind. executeBindings only clears the flags, so
 * hasPendingBindings turns false after one pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialogs.ConfirmDialog;

import com.common.R;

public final class DialogIconBindingImpl extends DialogIconBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 of the mapped array holds the root layout;
        // mapBindings uses this table to place each view it finds by id.
        viewIds.put(R.id.imgIcon, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.tvContent, 3);
        viewIds.put(R.id.btnCancel, 4);
        viewIds.put(R.id.btnConfirm, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public DialogIconBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private DialogIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The slot order differs from the parameter order: cancel is slot 4, confirm 5, icon 1,
        // content 3 and title 2, as set in viewIds.
        super(bindingComponent, root, (Button) objects[4], (Button) objects[5], (ImageView) objects[1], (TextView) objects[3], (TextView) objects[2]);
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
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only variable id 17 is reported as handled, and a value that is not a ConfirmDialog
        // throws ClassCastException at the cast; any other id returns false so the caller knows it
        // was not taken.
        if (17 == variableId) {
            // the dialog variable is accepted but not bound to any view
            ConfirmDialog dialog = (ConfirmDialog) value;
            return handled;
        } else {
            handled = false;
            return handled;
        }
    }
}
