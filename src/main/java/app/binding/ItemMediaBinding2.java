/*
 * Abstract binding base for a media list item, holding a container, the media image, a play icon
 * and a time label. The concrete subclass resolves these views from the layout and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemMediaBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final ShapeableImageView mediaImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView timeText;

  public ItemMediaBinding2(Object _bindingComponent, View _root, ConstraintLayout mediaLayout,
      ShapeableImageView mediaImage, ImageView playButton, TextView timeText) {
    // Zero observed fields, so no LiveData or observable change can mark this binding dirty.
    super(_bindingComponent, _root, 0);
    this.mediaLayout = mediaLayout;
    this.mediaImage = mediaImage;
    this.playButton = playButton;
    this.timeText = timeText;
  }
}
