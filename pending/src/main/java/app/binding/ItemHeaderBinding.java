package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.HorizontalNativeAdView;

/**
 * Holds a single HorizontalNativeAdView. It registers no observable fields.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalNativeAdView headerView;

  public ItemHeaderBinding(Object _bindingComponent, View _root,
      HorizontalNativeAdView headerView) {
    super(_bindingComponent, _root, 0);
    this.headerView = headerView;
  }
}
