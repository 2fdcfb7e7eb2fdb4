/*
 * Concrete binding for the media item layout: it resolves four mapped views into the base fields
 * and tracks a dirty flag. Its executeBindings writes nothing to the views, so a rebind only
 * clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.a.R;
import com.google.android.material.imageview.ShapeableImageView;

import model.BannerTarget;

public final class ItemMediaBindingImpl2 extends ItemMediaBinding2 {
  /**
   * Maps layout view ids to slots in the bindings array, tvTime to 1 through imgPlay to 4, leaving
   * slot 0 for the top view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTime, 1);
    sViewsWithIds.put(R.id.clMedia, 2);
    sViewsWithIds.put(R.id.imgMedia, 3);
    sViewsWithIds.put(R.id.imgPlay, 4);
  }

  public ItemMediaBindingImpl2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A size of 5 covers slots 0 to 4, the highest index in sViewsWithIds plus one.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }

  private ItemMediaBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot order differs from parameter order: clMedia at 2 becomes mediaLayout, imgMedia at 3
    // mediaImage, imgPlay at 4 playButton and tvTime at 1 timeText.
    super(bindingComponent, view, (ConstraintLayout) bindings[2], (ShapeableImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(view);
    // Sets the flag to 0x2 and schedules a pass, so hasPendingBindings reports true until
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 reports the variable as set; every other id returns false.
    if (5 == variableId) {
      BannerTarget target = (BannerTarget) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
