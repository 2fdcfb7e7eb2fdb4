/*
 * Abstract data binding base for an image item layout. It holds a ShapeableImageView and a title
 * TextView, plus a bindable Banner2 that getData returns as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Banner2;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected Banner2 data;

  public ItemImageBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Nullable
  public Banner2 getData() {
    return data;
  }

  /**
   * getData returns the protected field directly, so an implementation must store its argument in
   * data for getData to see it; null is accepted.
   */
  public abstract void setData(@Nullable Banner2 data);
}
