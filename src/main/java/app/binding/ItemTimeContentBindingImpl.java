/*
 * Concrete binding for the time and content item: it resolves two text views and keeps a dirty
 * flag. Its executeBindings writes nothing to the views and only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.a.R;

import model.Banner2;

public final class ItemTimeContentBindingImpl extends ItemTimeContentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTime, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
  }

  public ItemTimeContentBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Size 3 holds slot 0 plus tvTime at 1 and tvContent at 2.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }

  private ItemTimeContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // timeText receives slot 2, the tvContent view, and contentText receives slot 1, the tvTime
    // view.
    super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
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
      // Any non-zero value makes hasPendingBindings return true until the scheduled pass clears
      // it.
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
    // Id 5 reports the variable as set; other ids return false.
    if (5 == variableId) {
      Banner2 header = (Banner2) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
