/*
 * Binds a layout whose one tracked child is a Banner: the constructor maps the view tree into a
 * two-slot array, passes slot 1 to the base class, clears the root's binding tag and marks
 * everything dirty. No variable or observable feeds any view, so executeBindings only resets the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;
import com.youth.banner.Banner;

public final class BannerBinding2 extends BannerBinding {

  @Nullable
  public static final SparseIntArray viewIds;
  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // R.id.banner lands in slot 1; slot 0 is the root, which the constructor casts to
    // ConstraintLayout.
    viewIds.put(R.id.banner, 1);
  }

  public BannerBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (Banner) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
  synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
        return false;
      }
  }

  @Override
  public final void invalidateAll() {
  synchronized(this) {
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
    // Reports every variable id as set without storing the value or requesting a rebind.
    return true;
  }

}
