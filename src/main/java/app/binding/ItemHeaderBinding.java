/*
 * Abstract binding base exposing one header view; a concrete subclass finds that view in the
 * inflated layout and passes it in through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.NativeAdContainer;

/**
 * Holds a single NativeAdContainer. It registers no observable fields.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdContainer headerView;

  public ItemHeaderBinding(Object _bindingComponent, View _root,
      NativeAdContainer headerView) {
    super(_bindingComponent, _root, 0);
    this.headerView = headerView;
  }
}
