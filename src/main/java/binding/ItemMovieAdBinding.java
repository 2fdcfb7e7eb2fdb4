package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Movie;
import ui.NativeAdContainer;

/**
 * An ad row of the A lists (item_movie_vertical_ad_a, item_movie_horizontal_ad_a): the native ad
 * container, and the list item the row stands for (variable 5).
 */
public abstract class ItemMovieAdBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdContainer adContainer;

  @Bindable
  protected Movie mMovie;

  protected ItemMovieAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdContainer adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  public abstract void setMovie(@Nullable Movie movie);

  @Nullable
  public Movie getMovie() {
    return mMovie;
  }
}
