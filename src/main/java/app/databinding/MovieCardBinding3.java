/*
 * Binds a card layout to one AvatarInfo item. It loads the item's imageUrl into avatarImage
 * together with a fixed drawable resource and shows its name in titleView. setItem marks a dirty
 * bit and requests a rebind, and executeBindings applies both values together. Nothing is
 * observed, so a change to the item's fields shows only after setItem or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.key.R;

public final class MovieCardBinding3 extends AvatarBinding2 {

    // views
    @NonNull
    public final android.widget.TextView titleView;
    // flag mapping
    //         flag 0 (0x1L): item
    //         flag 1 (0x2L): null
    // </flag mapping>

    public MovieCardBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Maps 3 views from root. With null passed for the id table, no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private MovieCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // titleView is held by this class, while avatarImage belongs to the base class.
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (5 == variableId) {
            // Only id 5 is accepted. It goes through setItem, so the dirty bit and the change
            // notification are both applied.
            setItem((model.AvatarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable model.AvatarInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks 0x1, which the 0x3 mask in executeBindings includes.
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so no field change can dirty the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imgDefaultMovie = 0;
        java.lang.String itemImageUrl = null;
        java.lang.String itemName = null;
        model.AvatarInfo item = this.item;

        // 0x3 covers the item bit 0x1 and the full-refresh bit 0x2, and both lead to the same
        // work. A null item passes a null name and url, but the drawable id is still passed to
        // loadImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {

                // read @drawable/img_default_movie
                imgDefaultMovie = R.drawable.img_default_movie;
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.imageUrl
                    itemImageUrl = item.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding3.BindingAdapters.loadImageUrl(this.avatarImage, itemImageUrl, imgDefaultMovie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
