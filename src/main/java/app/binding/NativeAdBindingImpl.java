/*
 * Concrete native ad binding: it maps six views under a NativeAdView and passes four of them to
 * the base fields. It keeps a dirty flag that executeBindings only clears, so rebinding never
 * changes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.a.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBindingImpl extends NativeAdBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.mediaView, 2);
    sViewsWithIds.put(R.id.optionsView, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvBody, 5);
    sViewsWithIds.put(R.id.btnCallToAction, 6);
  }

  public NativeAdBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Size 7 covers slot 0 and the six mapped ids at slots 1 to 6.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
  }

  private NativeAdBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The button comes from slot 6, the media view from 2, the headline from 4 and the body from
    // 5; cardView at 1 and optionsView at 3 are mapped but stored in no field.
    super(bindingComponent, view, (Button) bindings[6], (MediaView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
    ((NativeAdView) bindings[0]).setTag(null);
    setRootTag(view);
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
      // Bit 0x1 is the only flag this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id and stores nothing.
      return true;
  }
}
