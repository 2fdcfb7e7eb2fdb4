/*
 * Shows or hides two image views according to a DayInfo item's type. setItem, reached directly or
 * through setVariable with id 5, stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the lock. When
 * either bit is set, it reads item.type and applies both visibilities through
 * BindingAdapters.setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

import model.DayInfo;

import app.binding3.BindingAdapters;

public final class DayItemBinding extends ImageTextBinding {

  @Nullable
  public static final SparseIntArray viewIds;
  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // Only tvDay is found by id, into slot 3; the four-slot array also holds the root at 0 and the
    // two image views at 1 and 2.
    viewIds.put(R.id.tvDay, 3);
  }

  public DayItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private DayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.typeIcon.setTag(null);
    this.typeBadge.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Flags are copied and cleared under the lock so a setItem arriving mid-pass sets fresh bits
      // and schedules another pass instead of being lost.
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    DayInfo item = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.type
    Integer itemType = null;
    // unboxItemType == 1
    boolean unboxItemType1 = false;
    // unboxed item.type
    int unboxItemType = 0;
    // item.type != null
    boolean itemTypeJavaLangObjectNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            itemType = item.getType();
        }

        itemTypeJavaLangObjectNull = (itemType) != (null);

        // safeUnbox maps a null type, or a null item, to 0, so the icon shows only for type 1
        // while the badge shows for any non-null type: type 1 shows both, type 2 shows only the
        // badge, and null hides both.
        unboxItemType = ViewDataBinding.safeUnbox(itemType);
        unboxItemType1 = (unboxItemType) == (1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setVisible(this.typeIcon, unboxItemType1);
        BindingAdapters.setVisible(this.typeBadge, itemTypeJavaLangObjectNull);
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
    if (5 == variableId) {
      setItem((DayInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
}

@Override
public final void setItem(@Nullable DayInfo Item) {
  this.item = Item;
  synchronized(this) {
    dirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(5);
  super.requestRebind();
}
}
