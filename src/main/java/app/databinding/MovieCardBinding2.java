/*
 * Binds a Movie to a card. The cover image loads with a fixed placeholder, genres go to nameView,
 * the title goes to subtitleView, and the score goes to sizeText, which is shown only for a
 * positive score. setMovie, or setVariable with id 5, stores the movie, sets bit 0x1 and schedules
 * a rebind. invalidateAll sets 0x2, and executeBindings rewrites all five view properties when
 * either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.key.R;

import app.binding3.BindingAdapters;
import model.Movie;

public final class MovieCardBinding2 extends AvatarBinding
{
    public long dirtyFlags = -1;
    @NonNull
    public final TextView sizeText;

    @SuppressWarnings("UnusedDeclaration")
    public MovieCardBinding2(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Five slots and no id map; the constructor casts indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views found by a single mapBindings pass.
    private MovieCardBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // sizeText is declared in this class, not in the base, so it is assigned here after the
        // super call.
        this.sizeText = (TextView) bindings[2];
        this.sizeText.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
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
        // Only id 5 is accepted: a value that is not a Movie throws ClassCastException, and any
        // other id returns false.
        if (5 == variableId) {
            setMovie((Movie) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setMovie(@Nullable final Movie movie) {
        this.movie = movie;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags together under the lock means a setMovie that runs
            // during the rebind keeps its bit.
            this.dirtyFlags = 0;
        }
        Movie movie = this.movie;
        String movieTitle = null;
        boolean movieScoreFloat0f = false;
        String sizeTextString = null;
        String movieCoverURL = null;
        String movieGenre = null;
        int moviePlaceholder = 0;
        // Both bits share the mask 0x3, so any change to the movie rebinds every view property
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            float movieScore = 0.0f;
            if (movie != null) {
                // read movie.title
                movieTitle = movie.title;
                // read movie.genres
                movieGenre = movie.genres;
                // read movie.score
                movieScore = movie.score;
                // read movie.coverUrl
                movieCoverURL = movie.coverUrl;
            }
            // A null movie leaves the score at 0.0f. For example, a score of 7.5 gives the text
            // "7.5" and visible true, while a score of 0 or a null movie gives "0.0" and visible
            // false.
            sizeTextString = String.valueOf(movieScore);
            movieScoreFloat0f = movieScore > 0.0f;
            // The placeholder is the same drawable whatever the movie is.
            moviePlaceholder = R.drawable.img_default_movie;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageUrl(this.avatarView, movieCoverURL, moviePlaceholder);
            BindingAdapters.setVisible(this.sizeText, movieScoreFloat0f);
            TextViewBindingAdapter.setText(this.sizeText, sizeTextString);
            TextViewBindingAdapter.setText(this.nameView, movieGenre);
            TextViewBindingAdapter.setText(this.subtitleView, movieTitle);
        }
    }
}
