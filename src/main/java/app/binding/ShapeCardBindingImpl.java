/*
 * Binds a Trailer into a shaped-image card: the thumbnail goes to imageView through
 * BindingAdapters.loadImageUrl with the default movie drawable as placeholder, and the title goes
 * to titleText. setVariable with id 5 stores the item and sets bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings swaps the bits out under the lock and writes both views when either bit
 * is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;
import com.key.R;

import model.Trailer;

public final class ShapeCardBindingImpl extends ShapeCardBinding {

    public long mDirtyFlags = -1L;

    public ShapeCardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots found without an id table: 0 root, 1 image, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, null));
    }

    private ShapeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass writes both views, with the placeholder and null text if no item has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 drops a pending 0x1, which the 0x3 check treats the same way.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 5 is the binding variable id of the item
            if (5 == variableId) {
                // The cast happens before the field is written, so a wrong type throws and leaves
                // the binding unchanged.
                this.item = (Trailer) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Notifies observers of this binding that variable 5 changed.
                notifyPropertyChanged(5);
                super.requestRebind();
            }
            else {
                // Any other id is reported with false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock, so an update during binding sets new bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        String itemThumbnail = null;
        java.lang.String itemTitle = null;
        int placeholderRes = 0;
        Trailer item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                placeholderRes = R.drawable.img_default_movie;
                // A null item keeps the placeholder id and binds a null thumbnail and a null
                // title.
                if (item != null) {
                    // read item.thumbnail
                    itemThumbnail = item.thumbnail;
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image and title are written together in the same 0x3 pass.
            BindingAdapters.loadImageUrl(this.imageView, itemThumbnail, placeholderRes);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

}
