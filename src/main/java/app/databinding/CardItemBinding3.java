/*
 * Abstract data binding base for a card item layout. It exposes the layout's CardView, ImageView
 * and title TextView as final fields, passes 0 observable fields to ViewDataBinding, and leaves
 * all binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  public CardItemBinding3(Object _bindingComponent, View _root,
      CardView cardView, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
