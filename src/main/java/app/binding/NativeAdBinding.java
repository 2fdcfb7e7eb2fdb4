/*
 * Abstract binding base for a native ad layout, holding the call-to-action button, media view,
 * headline and body text. A concrete subclass finds these views in the inflated layout and passes
 * them in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdBinding extends ViewDataBinding {
  public static final int ID_NONE;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView bodyText;

  static {
    ID_NONE = 0;
  }

  public NativeAdBinding(Object _bindingComponent, View _root, Button callToActionButton,
      MediaView mediaView, TextView headlineText, TextView bodyText) {
    // Zero observed fields means no LiveData or observable registration slots are allocated.
    super(_bindingComponent, _root, 0);
    this.callToActionButton = callToActionButton;
    this.mediaView = mediaView;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
  }
}
