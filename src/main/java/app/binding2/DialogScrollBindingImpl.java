/*
 * Finds the views of a scrolling text dialog and exposes them through DialogTextBinding without
 * binding any data to them. The public constructor maps seven slots by id. The private one casts
 * four of them into the base class fields, tags the root and calls invalidateAll to request a
 * rebind. executeBindings only clears the dirty flags, so once it runs hasPendingBindings returns
 * false until the next invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialogs.NoticeDialog;

import com.common.R;

public final class DialogScrollBindingImpl extends DialogTextBinding {

    /**
     * Maps view ids to slots 1 to 6; slot 0 is the root, which is why mapBindings is told there
     * are 7 slots.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.imageView31, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.scrollView2, 3);
        viewIds.put(R.id.tvContent, 4);
        viewIds.put(R.id.btnConfirm, 5);
        viewIds.put(R.id.tvCancel, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll stores 2; executeBindings resets the
     * value to 0.
     */
    public long dirtyFlags = -1;

    public DialogScrollBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private DialogScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Because the class extends DialogTextBinding, the cancel control must be a TextView in
        // slot 6 rather than a Button; any other view type there makes this cast throw.
        super(bindingComponent, root, (Button) objects[5], (TextView) objects[6], (TextView) objects[4], (TextView) objects[2]);
        // views without a field; the casts still check their types
        ImageView imageView31 = (ImageView) objects[1];
        ScrollView scrollView2 = (ScrollView) objects[3];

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
        // Accepts only variable id 17; a value that is not a NoticeDialog throws
        // ClassCastException at the cast, and any other id returns false.
        if (17 == variableId) {
            // the dialog variable is accepted but not bound to any view
            NoticeDialog dialog = (NoticeDialog) value;
            return handled;
        } else {
            handled = false;
            return handled;
        }
    }
}
