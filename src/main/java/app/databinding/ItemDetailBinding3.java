/*
 * Binds a Banner2 item into an image view and a title view. setData stores the banner, sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2 for a full refresh. executeBindings takes
 * and clears both bits under the lock, shows the image only for banner type 1, and sets the title
 * from the banner target's title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

import model.Banner2;
import model.BannerTarget;

public final class ItemDetailBinding3 extends ItemImageBinding {

    /**
     * imageView32 has no binding tag and is found by id into slot 3 of four; slots 0 to 2 hold the
     * root, the image and the title.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView32, 3);
    }

    /**
     * -1 keeps all bits dirty until invalidateAll sets 2; bit 1 means new data and bit 2 means a
     * full rebind.
     */
    public long dirtyFlags = -1L;

    public ItemDetailBinding3(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    // Views are mapped once and then handed to the base binding.
    private ItemDetailBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 5 is the variable id for data; any other id is left unhandled and reported with false.
        if (5 == i) {
            setData((Banner2) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable Banner2 banner2) {
        this.data = banner2;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        String str = null;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        Banner2 banner2 = this.data;
        // Either bit, new data (1) or a full rebind (2), refreshes both views; for example, flags
        // 2 with null data give visibility false and a null title.
        long j2 = j & 3;
        if (j2 != 0) {
            // A null banner falls back to type 0 and no target, so the image is set not visible
            // and the title stays null.
            int i = banner2 != null ? banner2.type : 0;
            BannerTarget bannerTarget = banner2 != null ? banner2.target : null;
            boolean z2 = i == 1;
            if (bannerTarget != null) {
                str = bannerTarget.title;
            }
            z = z2;
        } else {
            z = false;
        }
        if (j2 != 0) {
            BindingAdapters.setVisible(imageView, z);
            TextViewBindingAdapter.setText(titleView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
