/*
 * Binds an AvatarInfo's name into titleText; the cover image from the base class is mapped but
 * receives no value from the item. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings swaps the bits out under the lock and writes the name when bit 0x1 (new
 * item) or 0x2 (full refresh) is set. The item uses variable id 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import model.AvatarInfo;

public final class TitleCoverBinding extends CoverBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The cover image is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.imgCover, 2);
    }
    public long mDirtyFlags = -1L;
    /**
     * titleText is declared here rather than in CoverBinding and is filled from slot 1.
     */
    @NonNull
    public final TextView titleText;

    public TitleCoverBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 root, 1 title, 2 cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, sViewsWithIds));
    }

    private TitleCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the root and the title, the cover's tag is left as it is.
        super(bindingComponent, root, (ShapeableImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass so the title is written, as null, even before setItem is called.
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
            // 2 is the binding variable id of the item
            if (2 == variableId) {
                setItem((AvatarInfo) variable);
            }
            else {
                // Any id other than 2 is reported with false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable AvatarInfo AvatarInfo) {
        // The field is written before bit 0x1 is set, so the next pass reads this item.
        this.item = AvatarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock, so an update during binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        AvatarInfo item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemName null, which clears the title text.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the title is written; the cover image is not set from the item.
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }

}
