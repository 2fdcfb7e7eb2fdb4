/*
 * Binds one Movie onto a card: poster image, title, date, genres, cast and score. setMovie and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings takes the bits, reads
 * the movie's fields once, and writes every view together, hiding the date, genres, cast and score
 * views when their value is empty or not positive. No LiveData is observed, so only a new movie or
 * a full invalidation refreshes the card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

import com.b.R;

import model.Movie;

public final class MovieCardBinding extends BaseCardBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the card view is found by id, at slot 7 of the 8-slot array.
        viewIds.put(R.id.cardView, 7);
    }
    // bit 0: movie, bit 1: full rebind
    public long dirtyFlags = -1;

    public MovieCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds)
        );
    }

    private MovieCardBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Slots 1 to 6 are handed to the superclass, which keeps them as the view fields cleared
        // and bound below.
        super(
            bindingComponent,
            root,
            (ImageView) mapBindings[1],
            (TextView) mapBindings[3],
            (TextView) mapBindings[4],
            (TextView) mapBindings[5],
            (TextView) mapBindings[6],
            (TextView) mapBindings[2]
        );
        CardView cardView = (CardView) mapBindings[7];
        posterView.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) mapBindings[0];
        rootLayout.setTag(null);
        dateView.setTag(null);
        genresView.setTag(null);
        castView.setTag(null);
        scoreView.setTag(null);
        titleView.setTag(null);

        setRootTag(root);
        // Starts with the full-rebind bit so the first pass fills every view even before a movie
        // is set.
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long       dirty      = 0;
        // Taking and zeroing the flags under the lock lets a setMovie during binding schedule
        // another pass.
        synchronized (this) {
            dirty       = dirtyFlags;
            dirtyFlags  = 0;
        }
        Movie      movie      = this.movie;
        String     genresText = null;
        String     coverUrl   = null;
        String     dateText   = null;
        String     titleText  = null;
        String     scoreText  = null;
        String     castText   = null;
        int        imageRes   = 0;
        boolean              movieScoreGreaterThanZero = false;
        boolean              movieGenresGreaterThanZero = false;
        boolean              movieDateGreaterThanZero = false;
        boolean              movieCastsGreaterThanZero = false;

        // Mask 3 covers bit 0 (movie) and bit 1 (full rebind); both blocks use it, so values and
        // views always change together.
        if ((3 & dirty) != 0) {
            // The default poster drawable is chosen on every pass and handed to setSrc with the
            // cover URL, including when the movie is null.
            imageRes    = com.key.R.drawable.img_default_movie;
            float      score      = 0.0f;
            String     casts      = null;
            // With a null movie every string stays null and score stays 0.0, so the text views get
            // null and the four optional views are hidden.
            if (movie != null) {
                genresText  = movie.genres;
                score       = movie.score;
                coverUrl    = movie.coverUrl;
                dateText    = movie.getVideoDate();
                casts       = movie.casts;
                titleText   = movie.title;
            }
            // Lengths treat null as 0, so a null and an empty string both hide their view.
            int genresLength = genresText != null ? genresText.length() : 0;
            // Example: a score of 7.5f gives the text 7.5 and a visible score view; a score of 0
            // gives 0.0, but the view is hidden because 0 is not greater than zero.
            scoreText   = String.valueOf(score);
            movieScoreGreaterThanZero = score > 0.0f;
            castText    = androidx.browser.trusted.n_2.a("Actor: ", casts);
            int dateLength = dateText != null ? dateText.length() : 0;
            // The cast view's visibility depends on the raw casts value, not on castText.
            int castLength = casts != null ? casts.length() : 0;
            movieGenresGreaterThanZero  =
                genresLength > 0;
            movieDateGreaterThanZero    =
                dateLength > 0;
            movieCastsGreaterThanZero   =
                castLength > 0;

        }
        // Each optional view gets its visibility and then its text; the title is always set and
        // never hidden.
        if ((3 & dirty) != 0) {
            BindingAdapters.setSrc(
                posterView,
                coverUrl,
                imageRes
            );
            BindingAdapters.setVisible(this.dateView, movieDateGreaterThanZero);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            BindingAdapters.setVisible(this.genresView, movieGenresGreaterThanZero);
            TextViewBindingAdapter.setText(this.genresView, genresText);
            BindingAdapters.setVisible(this.castView, movieCastsGreaterThanZero);
            TextViewBindingAdapter.setText(this.castView, castText);
            BindingAdapters.setVisible(this.scoreView, movieScoreGreaterThanZero);
            TextViewBindingAdapter.setText(this.scoreView, scoreText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    @Override
    public final void setMovie(@Nullable Movie movie) {
        this.movie = movie;
        synchronized(this) {
            // Bit 0 alone satisfies mask 3, so a new movie rebinds all views; property id 5
            // matches the id setVariable accepts.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The card observes nothing, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes through setMovie so the dirty bit and notification happen the same way; any
        // other id returns false.
        if (5 == variableId) {
            setMovie((Movie) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
