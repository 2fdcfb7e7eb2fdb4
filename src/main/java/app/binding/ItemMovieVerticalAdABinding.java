package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.ItemMovieAdBinding;
import model.Movie;
import ui.NativeAdContainer;

/**
 * item_movie_vertical_ad_a: binding_1 is the native ad container. The movie is kept for the adapter;
 * no expression reads it.
 */
public class ItemMovieVerticalAdABinding extends ItemMovieAdBinding {
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemMovieVerticalAdABinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
  }

  private ItemMovieVerticalAdABinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (NativeAdContainer) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.adContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (5 == variableId) {
      setMovie((Movie) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMovie(@Nullable Movie movie) {
    this.mMovie = movie;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
