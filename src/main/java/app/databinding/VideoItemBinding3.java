/*
 * Concrete binding for a video item with a RelativeLayout root. The constructor finds the views by
 * id, passes five of them to VideoItemBaseBinding, and schedules one rebind. With no variables,
 * executeBindings only clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.base.R;

import app.main.CoverVideoPlayer;

public final class VideoItemBinding3 extends VideoItemBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot numbers index the bindings array; the constructor passes slots 2, 4, 6, 7 and 1 to
        // the superclass in its parameter order.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.video_item_player, 1);
        viewIdMap.put(R.id.clPlay, 2);
        viewIdMap.put(R.id.cardView, 3);
        viewIdMap.put(R.id.ivPlay, 4);
        viewIdMap.put(R.id.imgMask, 5);
        viewIdMap.put(R.id.tvPlay, 6);
        viewIdMap.put(R.id.tv_title, 7);
    }


    // variables
    public long dirtyFlags = -1;


    public VideoItemBinding3(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: the root at 0 plus the seven mapped views.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 8,
                null, viewIdMap));
    }

    private VideoItemBinding3(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (CoverVideoPlayer) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view depends on a variable.
            this.dirtyFlags = 0;
        }
    }

}
