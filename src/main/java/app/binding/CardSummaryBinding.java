/*
 * Binds a Movie into a summary card: the cover URL goes to posterImage with the default movie
 * drawable as placeholder, the title to titleText and the genres string to the view named
 * ratingText. The movie field and the three views are inherited from MovieItemBinding. setMovie
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock and writes the views only when bit 0x1 (new movie) or 0x2 (full refresh)
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

import com.app.R;

import model.Movie;

public final class CardSummaryBinding extends MovieItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
    }
    /**
     * Bit 0x1 marks a new movie and bit 0x2 a full refresh. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public CardSummaryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: 0 root, 1 poster, 2 ratingText, 3 titleText, 4 card view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , null, sViewsWithIds));
    }

    private CardSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // The card view is read but not stored, because it has no bound values.
        final CardView cardView =
                (CardView) bindings[4];
        this.posterImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // Forces a first pass so every view is written, with nulls when no movie has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 drops a pending 0x1, which the 0x3 checks treat the same way.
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
            // 5 is the binding variable id of the movie
            if (5 == variableId) {
                setMovie((Movie) variable);
            }
            else {
                // Any other id is rejected with false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMovie(@Nullable Movie Movie) {
        // The movie is stored before bit 0x1 is set, so the next executeBindings reads it.
        this.movie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped out under the lock; a setMovie during binding sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Movie movie = this.movie;
        int placeholderRes = 0;
        String movieGenres = null;
        String movieCoverUrl = null;
        String movieTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            placeholderRes = com.key.R.drawable.img_default_movie;
            // A null movie leaves all three strings null, so the texts are cleared while the
            // poster still receives the placeholder id.
            if (movie != null) {
                movieGenres = movie.genres;
                movieCoverUrl = movie.coverUrl;
                movieTitle = movie.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both blocks test the same 0x3 mask, so the values read above are always written
            // together. The genres string, not a rating, ends up in ratingText.
            BindingAdapters.loadImageUrl(this.posterImage, movieCoverUrl, placeholderRes);
            TextViewBindingAdapter.setText(this.titleText, movieTitle);
            TextViewBindingAdapter.setText(this.ratingText, movieGenres);
        }
    }
}
