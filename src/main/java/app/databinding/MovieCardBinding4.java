/*
 * Binding for a movie card layout that maps a CardView, a cover image and a name text but binds no
 * variables, so each binding pass only resets a one-bit dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.b.R;

public final class MovieCardBinding4 extends CardItemBinding3 {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The three ids fill slots 1 to 3 by lookup; slot 0 is the root card.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clMovie, 1);
        viewIdMap.put(R.id.imgCover, 2);
        viewIdMap.put(R.id.tvName, 3);
    }

    public long dirtyFlags = -1L;

    public MovieCardBinding4(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    // Views are mapped once and then handed to the base binding.
    private MovieCardBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1, the clMovie view, is mapped but not passed to the base binding.
        super(dataBindingComponent, view, (CardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[3]);
        // Only the card carries a binding tag to clear; the other views were found by id.
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted and ignored, since this layout has no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // 1 is the only bit this binding uses, and executeBindings clears it without touching
            // any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
