/*
 * Abstract binding base exposing one short-video player view, passed in by a concrete subclass; it
 * registers zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.ShortVideoPlayer;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ShortVideoPlayer videoPlayer;

  public VideoPlayerBinding(Object _bindingComponent, View _root, ShortVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, 0);
    this.videoPlayer = videoPlayer;
  }
}
