/*
 * Binds a media item layout whose root LinearLayout holds a time text, a media container, a media
 * image and a play icon, all found by id and passed to the parent. No expression reads the
 * bannerItem variable, so a binding pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

import model.BannerTarget;

public final class VideoItemBinding2 extends ProfileCardBinding {

    /**
     * Slots 1 to 4 are found by view id rather than by binding tag, so only the root's tag is
     * reset in the constructor. The static block fills this map before any constructor runs.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public VideoItemBinding2(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private VideoItemBinding2(View root, DataBindingComponent component, Object[] bindings) {
        // The parent receives the slots in the order 2, 3, 4, 1.
        super(component, root, (ConstraintLayout) bindings[2], (ShapeableImageView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);


        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 returns true without storing the BannerTarget or setting a dirty bit; any other id
        // returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            BannerTarget bannerItem = (BannerTarget) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.clMedia, 2);
        sViewsWithIds.put(R.id.imgMedia, 3);
        sViewsWithIds.put(R.id.imgPlay, 4);
    }
}
