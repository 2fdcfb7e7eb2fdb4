/*
 * Binds a Movie into a list row: the cover URL goes to imageView through
 * BindingAdapters.loadImageUrl with the default movie drawable as placeholder, and the title goes
 * to titleText. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings swaps the bits out under the lock and writes both views only when bit 0x1 (new
 * item) or 0x2 (full refresh) is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

import com.app.R;

import model.Movie;

public final class LinearItemBindingImpl extends LinearItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The LinearLayout is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.linearLayout, 3);
    }
    public long mDirtyFlags = -1L;

    public LinearItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 root ConstraintLayout, 1 image, 2 title, 3 LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , null, sViewsWithIds));
    }

    private LinearItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2]);
        // The LinearLayout is read and cast but not stored, because nothing is bound to it.
        final LinearLayout linearLayout =
                (LinearLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row is written even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because bit 0x2 alone passes every 0x3
                // check.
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
                setItem((Movie) variable);
            }
            else {
                // Unknown variable ids are reported with false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Movie Movie) {
        // The field is written first; the next executeBindings reads it after taking the bits.
        this.item = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here lets a setItem that arrives during binding set new bits and schedule
            // another pass.
            mDirtyFlags = 0;
        }
        String itemCoverUrl = null;
        java.lang.String itemTitle = null;
        int placeholderRes = 0;
        Movie item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                placeholderRes = com.key.R.drawable.img_default_movie;
                // A null item still binds the placeholder id, with a null URL and a null title.
                if (item != null) {
                    // read item.cover_url
                    itemCoverUrl = item.coverUrl;
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are updated in the same pass, so the image and title stay in step.
            BindingAdapters.loadImageUrl(this.imageView, itemCoverUrl, placeholderRes);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

}
