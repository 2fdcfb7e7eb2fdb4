/*
 * Binds a LinearLayout that holds a time TextView and a content TextView, with no bound
 * expressions. Variable id 5 is the only one it accepts, and a binding pass just clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.b.R;

import model.Banner2;

public final class TimeContentBinding extends TitleSubtitleBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Both text views are found by id, into slots 1 and 2. Slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.tvTime, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
  }
  public long mDirtyFlags = -1L;

  public TimeContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private TimeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives tvContent's slot 2 ahead of tvTime's slot 1.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks the initial full pass and keeps hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet;
      // Id 5 returns true and every other id returns false. A non-null value at id 5 that is not a
      // Banner2 throws ClassCastException at the cast.
      if (5 == variableId) {
          Banner2 banner = (Banner2) variable;
          variableSet = true;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
