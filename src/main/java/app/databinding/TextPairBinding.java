/*
 * Shows the title and description of a CatalogItem in the two TextViews tvName and tvValue.
 * setItem, or setVariable with id 10, stores the item, sets dirty bit 1 and asks for a rebind,
 * while invalidateAll sets bit 2 to force a full pass. executeBindings reads and clears the flags
 * under the lock and writes both texts whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.CatalogItem;

public final class TextPairBinding extends ItemInfoBaseBinding {

    public long mDirtyFlags;

    public TextPairBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots are mapped: the root ConstraintLayout at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1],
                (TextView) bindings[2]);
        // -1 sets every bit only until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags that mapBindings used to locate each view are cleared once the views are held
        // in fields.
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted and cast to CatalogItem; every other id returns false without
        // touching the flags.
        if (10 == variableId) {
            this.setItem((CatalogItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setItem(@Nullable CatalogItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String itemTitle = null;
        String itemDescription = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the same lock means a setItem during this pass leaves bit
            // 1 set for the next pass.
            this.mDirtyFlags = 0;
        }
        CatalogItem item = this.item;
        // Mask 3 is bit 1 (new item) plus bit 2 (invalidateAll). A setItem after a completed pass
        // leaves the flags at 1, and 3 & 1 = 1 rebinds both texts.
        long itemVal = 3 & dirtyFlags;
        if (itemVal != 0) {
            // With a null item both strings stay null, so both TextViews are cleared.
            if (item != null) {
                itemDescription = item.description;
                itemTitle = item.title;
            }
        }

        if (itemVal != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemTitle);
            TextViewBindingAdapter.setText(this.tvValue, itemDescription);
        }

    }
}
