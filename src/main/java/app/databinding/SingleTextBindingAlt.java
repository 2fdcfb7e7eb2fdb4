/*
 * Binds a layout holding one text label and no variables. The constructor maps that label, clears
 * its lookup tag and schedules a bind. Because nothing is bound to data, executeBindings only
 * zeroes dirtyFlags. hasPendingBindings reports true just between invalidateAll and the following
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBindingAlt extends SubtitleBinding {
  
  public long dirtyFlags = -1L;
  
  public SingleTextBindingAlt(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is reported as set, and the passed object is discarded.
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    // Zeroing the flags is all this pass does; no view is written.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
