/*
 * Abstract binding base holding two text views, one for a time and one for content, which a
 * concrete subclass maps from the layout and hands in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTimeContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  public ItemTimeContentBinding(Object _bindingComponent, View _root, TextView timeText,
      TextView contentText) {
    super(_bindingComponent, _root, 0);
    this.timeText = timeText;
    this.contentText = contentText;
  }
}
