/*
 * Concrete binding for a catalog row with a title and a description text under a root
 * ConstraintLayout, bound to one CatalogItem variable. Setting the item through setItem or
 * setVariable marks bit 1 and schedules a rebind. executeBindings then writes the item's title and
 * description into the texts and applies its checked flag as the selected state of the root and
 * both texts. invalidateAll marks bit 2, which refreshes the same views.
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

public final class XpRowBinding extends TwoTextItemBinding {
    /**
     * Bit 1 records a new item and bit 2 a full rebind; any bit in mask 3 makes executeBindings
     * rewrite every view.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public XpRowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three tagged slots, no id table: slot 0 is the root layout, slots 1 and 2 are the title
        // and description texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private XpRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit pending until invalidateAll sets exactly 2, so a first pass runs
        // even with no item.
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
            // Snapshot and clear happen under one lock, so an item set mid-pass leaves bit 1
            // pending instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogItem catalogitem = this.item;
        String viewDesc;
        String viewTitle;
        boolean viewItemCheck;
        // When the item is null, both texts become null and the views are deselected. Example:
        // setItem(null) sets bit 1, the branch falls to the else case, and the row renders blank
        // and unselected.
        if ((dirtyFlags2 & 3) != 0 && catalogitem != null) {
            viewDesc = catalogitem.description;
            viewTitle = catalogitem.title;
            viewItemCheck = catalogitem.checked;
        } else {
            viewDesc = null;
            viewItemCheck = false;
            viewTitle = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            // The same checked value goes to all three views, so the row and its texts always
            // share one selected state.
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
            // Overwrites the flags; bit 2 alone suffices because the single binding group fires on
            // any bit in mask 3.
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
        // Only variable id 10 is handled; other ids return false without touching the item.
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
        // Notifies observers of variable id 10, then requests the pass that reads the stored item.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

}
