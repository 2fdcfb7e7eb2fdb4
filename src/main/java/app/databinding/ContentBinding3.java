/*
 * Abstract data binding base that exposes a layout's single MovieVerticalAdLayout as a final field
 * and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.payment2.MovieVerticalAdLayout;

public abstract class ContentBinding3 extends ViewDataBinding {
  @NonNull
  public final MovieVerticalAdLayout content;

  public ContentBinding3(Object _bindingComponent, View _root,
      MovieVerticalAdLayout content) {
    super(_bindingComponent, _root, 0);
    this.content = content;
  }
}
