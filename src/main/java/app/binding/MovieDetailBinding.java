/*
 * Shows one Movie in a detail layout: poster, rating bar, genres, release date, score and title.
 * setMovie stores the movie, sets pending bit 1 and requests a rebind, and invalidateAll sets bit
 * 2. executeBindings takes the bits under the lock, derives every display value from the movie and
 * writes all six views whenever either bit is set. Nothing is observed, so a change inside the
 * same Movie object only shows after setMovie or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.key.R;

import model.Movie;

import app.binding3.BindingAdapters;

public final class MovieDetailBinding extends MovieDetailBindingBase {
    public long pendingFlags = -1L;

    public MovieDetailBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // No id map is passed, so the root and the six views (seven slots) are all found through
        // their binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private MovieDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ShapeableImageView) bindings[1], (RatingBar) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2]);
        this.posterImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingBar.setTag(null);
        this.genresText.setTag(null);
        this.releaseDateText.setTag(null);
        this.scoreText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        Movie movie = this.movie;
        // Bit 1 means the movie was replaced and bit 2 a full rebind. Bits 4 and 8 are set only
        // inside this method to record whether a score was present.
        long movieDirty = 3L & flags;
        float rating = 0.0f;
        int placeholderRes;
        String genres;
        String posterUrl;
        String title;
        float stars;
        String releaseText;
        boolean noRating;
        if (movieDirty != 0L) {
            // The placeholder goes to the image loader with the cover URL, including when the
            // movie is null and the URL is null.
            placeholderRes = R.drawable.img_default_movie;
            String releaseDate;
            if (movie != null) {
                genres = movie.genres;
                rating = movie.score;
                posterUrl = movie.coverUrl;
                releaseDate = movie.getDisplayDate();
                title = movie.title;
            } else {
                title = null;
                releaseDate = null;
                posterUrl = null;
                genres = null;
                rating = 0.0f;
            }
            // A score of exactly 0 counts as missing. The bar gets half the score: 7.4 gives 3.7
            // stars, and 0 gives 0 stars.
            noRating = rating == 0.0f;
            stars = rating / 2.0f;
            releaseText = "Release Date: " + releaseDate;
            if (movieDirty != 0L) {
                flags |= noRating ? 8L : 4L;
            }
        } else {
            title = null;
            releaseText = null;
            noRating = false;
            posterUrl = null;
            genres = null;
            placeholderRes = 0;
            stars = 0.0f;
        }
        // When a score is present its text is the number itself, so 7.4 gives "7.4". When the
        // score is 0 the text becomes "6.0", while the bar still shows 0 stars.
        String score = (4L & flags) != 0L ? String.valueOf(rating) : null;
        long bindDirty = flags & 3L;
        if (bindDirty != 0L) {
            if (noRating) {
                score = "6.0";
            }
        } else {
            score = null;
        }
        // All six views are written together because every value comes from the same movie. With a
        // null movie they get null text, 0 stars and the placeholder image.
        if (bindDirty != 0L) {
            BindingAdapters.loadImageUrl(this.posterImage, posterUrl, placeholderRes);
            RatingBarBindingAdapter.setRating(this.ratingBar, stars);
            TextViewBindingAdapter.setText(this.genresText, genres);
            TextViewBindingAdapter.setText(this.releaseDateText, releaseText);
            TextViewBindingAdapter.setText(this.scoreText, score);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is accepted. A non-Movie value throws ClassCastException from the
        // cast.
        if (5 != variableId) {
            return false;
        }
        setMovie((Movie) variable);
        return true;
    }

    @Override // app.binding.MovieDetailBindingBase
    public final void setMovie(@Nullable Movie movie) {
        this.movie = movie;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
