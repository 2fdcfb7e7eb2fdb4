/*
 * Shows the title of an item's banner target in titleView for a media row. setVariable stores the
 * item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * those bits under the object's lock, then reads item.target.title with null checks and writes it
 * to the text view. The thumbnail, play icon and time views are looked up and stored, but nothing
 * here writes to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import model.Banner2;
import model.BannerTarget;

@SuppressWarnings("unchecked")
public final class ItemMediaBindingImpl extends ItemMediaBinding  {

    /**
     * Views found by resource id, with the slots they fill in the array from mapBindings; slots 0
     * and 1 (the root and the title) are not listed and are found by their layout tags, which the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.imgMedia, 3);
        sViewsWithIds.put(R.id.imgPlay, 4);
    }

    // Dirty flag
    public long mDirtyFlags = -1L;

    public ItemMediaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
            null, sViewsWithIds));
    }
    private ItemMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (ShapeableImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner2 item2 = this.item;
        // Bit 0x1 comes from setVariable and 0x2 from invalidateAll, and either one means the
        // title must be rewritten; right after construction the flags are 2, and 2 & 3 is nonzero.
        long itemFlags = dirtyFlags & 3L;
        String itemBannerTargetTitle = null;

        if (itemFlags != 0L) {
            BannerTarget item2Element;
            // A null item or a null target leaves the title null, which is still written to the
            // view.
            if (item2 != null) {
                item2Element = item2.target;
            } else {
                item2Element = null;
            }

            if (item2Element != null) {
                itemBannerTargetTitle = item2Element.title;
            }
        }
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemBannerTargetTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.item = (Banner2) value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
