/*
 * Declares the image and title views of a banner item and a bindable banner field. Subclasses
 * implement setBanner to store and bind the banner, and the zero passed to the base class means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Banner2;

public abstract class ShapedImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView title;

    @Bindable
    public Banner2 banner;

    public ShapedImageBinding(Object _bindingComponent, View _root, ShapeableImageView image,
        TextView title) {
      super(_bindingComponent, _root, 0);
      this.image = image;
      this.title = title;
    }

    public abstract void setBanner(@Nullable Banner2 banner);
  }
