/*
 * Binds one model.Trailer to a row with a thumbnail and a title. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then loads the cover URL with a default
 * drawable and sets the title. No observable is registered, so later edits to the same item's
 * fields show only after setItem or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.key.R;

public final class ItemBinding extends ItemHeaderBinding {

    /**
     * Dirty bits: 0x1 means the item was set and 0x2 is a full invalidation. A nonzero value means
     * a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public ItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Three slots are filled from tagged views. No id map is passed.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (com.google.android.material.imageview.ShapeableImageView) bindings[1], (TextView) bindings[2]);
        this.thumbnailImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2L is included in the 0x3 masks, so the first pass binds the views even
                // before any item is set.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 5 is the binding id of the item variable
            if (5 == variableId) {
                // This goes through setItem so that the flag, the notification and the rebind
                // match a direct call. A value of another type fails the cast with
                // ClassCastException.
                setItem((model.Trailer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable model.Trailer Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemCoverUrl = null;
        model.Trailer item = mItem;
        int imgDefaultMovie = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // The default drawable is passed on every bind. With a null item, loadImageUrl
                // gets a null URL together with this default, and the title is set to null.
                imgDefaultMovie = R.drawable.img_default_movie;
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.coverUrl
                    itemCoverUrl = item.coverUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding3.BindingAdapters.loadImageUrl(this.thumbnailImage, itemCoverUrl, imgDefaultMovie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
