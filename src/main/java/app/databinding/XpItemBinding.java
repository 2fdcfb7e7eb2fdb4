/*
 * Concrete binding for a catalog row with a title and a description text under a root
 * ConstraintLayout, bound to one CatalogItem variable. setItem or setVariable stores the item,
 * marks bit 1 and schedules a rebind. executeBindings then copies the title and description into
 * the texts and applies the item's checked flag as the selected state of all three views.
 * invalidateAll marks bit 2, which refreshes the same views.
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

import app.binding3.BindingAdapters;
import model.CatalogItem;

public final class XpItemBinding extends TwoTextBinding {
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind; executeBindings acts whenever
     * either is set (mask 3).
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public XpItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three tagged slots with no id table: the root layout in slot 0 and the title and
        // description texts in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private XpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        // All bits start pending; invalidateAll then replaces them with 2, so the first pass runs
        // even before an item is set.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.descText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared under the lock so a setItem during the pass leaves
            // bit 1 for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogItem catalogitem = this.item;
        String viewDesc;
        String viewTitle;
        boolean viewItemCheck;
        // A null item blanks both texts and clears the selection rather than keeping the old row's
        // content. Example: after setItem(null), the flags are 1, so the texts become null and
        // nothing is selected.
        if ((dirtyFlags2 & 3) != 0 && catalogitem != null) {
            viewDesc = catalogitem.description;
            viewTitle = catalogitem.title;
            viewItemCheck = catalogitem.checked;
        } else {
            viewDesc = null;
            viewItemCheck = false;
            viewTitle = null;
        }
        // Selection is applied to the root and both texts so they all change look together when
        // checked flips.
        if ((dirtyFlags2 & 3) != 0) {
            BindingAdapters.setSelected(this.rootLayout, viewItemCheck);
            BindingAdapters.setSelected(this.titleText, viewItemCheck);
            TextViewBindingAdapter.setText(this.titleText, viewTitle);
            BindingAdapters.setSelected(this.descText, viewItemCheck);
            TextViewBindingAdapter.setText(this.descText, viewDesc);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them; 2 is enough because any bit in mask 3
            // rebinds every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted; any other id returns false and leaves the item
        // unchanged.
        if (10 != variableId) {
            return false;
        }
        setItem((CatalogItem) variable);
        return true;
    }

    @Override
    public final void setItem(@Nullable CatalogItem Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of variable id 10, then schedules the pass that reads the new item.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

}
