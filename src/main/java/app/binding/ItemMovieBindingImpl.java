/*
 * Concrete movie item binding. setMovie, or setVariable with id 5, stores the movie and raises a
 * dirty bit. The next executeBindings pass reads the movie's title, score and cover URL and writes
 * them to the image and the two text views. Extra dirty bits, set during that pass, choose between
 * the score string and a fixed fallback for a zero score.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.a.R;

import model.Movie;

import app.binding3.BindingAdapters;

public final class ItemMovieBindingImpl extends ItemMovieBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 movie set, 0x2 full invalidation, 0x4 non-zero score branch, 0x8 zero score branch;
   * the last two are set only inside executeBindings.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 4);
  }

  public ItemMovieBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }

  private ItemMovieBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 3 becomes titleText and slot 2 bodyText; cardView at slot 4 is mapped but stored in no
    // field.
    super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    float mMovieScore = 0f;
    String mMovieImageUrl = null;
    String mMovieName = null;
    boolean mMovieScoreIsZero = false;
    Movie mMovie = this.mMovie;
    String mMovieScoreString = null;

    synchronized(this) {
        // Lookup dirty flags
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Mask 0x3 is hit after setMovie or invalidateAll, so every movie-derived value is recomputed
    // from the current mMovie.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null movie the locals keep their defaults: the score stays 0f, the URL and name
        // stay null, and the zero-score text is chosen.
        if (mMovie != null) {
            // read mMovie.title
            mMovieName = mMovie.title;
            // read mMovie.score
            mMovieScore = mMovie.score;
            // read mMovie.coverUrl
            mMovieImageUrl = mMovie.coverUrl;
        }
        mMovieScoreIsZero = mMovieScore == 0f;
        if ((dirtyFlags & 0x3L) != 0) {
            if (mMovieScoreIsZero) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
    }
    // Example: score 7.5 set 0x4 above, so the string here is "7.5" and titleText shows it.
    if ((dirtyFlags & 0x4L) != 0) {
        // read String.valueOf(mMovie.score)
        mMovieScoreString = String.valueOf(mMovieScore);
    }
    String scoreText = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // a score of zero is shown as "6.0"
        scoreText = mMovieScoreIsZero ? "6.0" : mMovieScoreString;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // titleText receives the score text and bodyText the movie title.
        BindingAdapters.loadImageUrl(this.imageView, mMovieImageUrl, com.key.R.drawable.img_default_movie);
        TextViewBindingAdapter.setText(this.titleText, scoreText);
        TextViewBindingAdapter.setText(this.bodyText, mMovieName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (5 == variableId) {
         setMovie((Movie) variable);
      }
        else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setMovie(@Nullable Movie Movie) {
    this.mMovie = Movie;
    synchronized(this) {
        // The bit is raised under the lock before notifying and scheduling, so the scheduled pass
        // sees it.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
