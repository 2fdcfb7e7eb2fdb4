/*
 * Abstract binding base for a movie list item with an image and two text views; the concrete
 * subclass fills them from the bindable movie, which is set through setMovie.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Movie;

public abstract class ItemMovieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @Bindable
  public Movie mMovie;

  public ItemMovieBinding(Object _bindingComponent, View _root, ImageView imageView,
      TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  /**
   * ItemMovieBindingImpl stores the value, raises a dirty bit and schedules a rebind; null is
   * accepted.
   */
  public abstract void setMovie(@Nullable Movie movie);
}
