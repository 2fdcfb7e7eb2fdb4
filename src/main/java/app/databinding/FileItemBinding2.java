/*
 * Binds a DownloadItem poster and a favorite flag to a list item: the poster's cover URL is loaded
 * into posterView, and the flag drives favoriteView's visibility. setPoster and setFavorite,
 * reached directly or through setVariable ids 14 and 24, store the value, set a dirty bit and
 * schedule a rebind. executeBindings then reads and clears the bits and updates only the views
 * whose inputs changed. The bits are 0x1 for poster, 0x2 for favorite and 0x4 for a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

import app.binding3.BindingAdapters;
import app.home.list.DownloadItem;

public final class FileItemBinding2 extends PosterBinding
{
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Slots 3 to 5 are found by view id; mapBindings is asked for 6 slots in all.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardView, 3);
        viewIdMap.put(R.id.tvName, 4);
        viewIdMap.put(R.id.tvSize, 5);
    }

    @SuppressWarnings("UnusedDeclaration")
    public FileItemBinding2(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views found by a single mapBindings pass.
    private FileItemBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[5]
        );
        // Clears the bound views' tags so that no leftover layout tag remains once mapping is
        // done.
        this.posterView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.favoriteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used in executeBindings, so a full invalidation
            // refreshes both the image and the visibility.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The casts are unchecked, so a value of the wrong type throws ClassCastException; an
        // unknown id returns false.
        if (14 == variableId) {
            setPoster((DownloadItem) variable);
        }
        else if (24 == variableId) {
            setFavorite((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPoster(@Nullable final DownloadItem poster) {
        this.poster = poster;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Tells observers of this binding that property 14 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setFavorite(@Nullable final Boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it in one locked step means a setter that runs
            // during the rebind keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean favorite = this.favorite;
        boolean favoriteBoolean = false;
        DownloadItem poster = this.poster;
        String posterImage = null;
        // A null favorite stays false. For example, setFavorite(true) alone gives flags 0x2, which
        // matches 0x6 but not 0x5, so only setVisible runs and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            if (favorite != null) {
                // read favorite.booleanValue()
                favoriteBoolean = favorite.booleanValue();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (poster != null) {
                // read poster.cover
                posterImage = poster.getCover();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null poster, both the URL and the placeholder passed here are null.
            BindingAdapters.loadImageUrl(this.posterView, posterImage, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.favoriteView, favoriteBoolean);
        }
    }
}
