/*
 * Binds three text views to four variables held by the superclass: a label shown in all three, a
 * showSubtitle flag that sets their selected state, and showBadge and showIcon flags that choose
 * which view is visible. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings clears the bits and updates only the views whose mask matches. Nothing is
 * observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

public final class VipStatusBinding extends SettingsBinding3 {
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.TextView messageView;
  @NonNull
  public final android.widget.TextView confirmView;

  public VipStatusBinding(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings uses 4 slots: the root layout and the three text views, all found by their
    // binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  private VipStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root
      , java.lang.Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.messageView = (android.widget.TextView) bindings[2];
    this.messageView.setTag(null);
    this.confirmView = (android.widget.TextView) bindings[3];
    this.confirmView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 matches every mask used in executeBindings, so a reset re-applies text, selection
        // and visibility.
        mDirtyFlags = 0x10l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (31 == variableId) {
        setLabel((String) variable);
      }
      else if (26 == variableId) {
        setShowBadge((Boolean) variable);
      }
      else if (23 == variableId) {
        setShowSubtitle((Boolean) variable);
      }
      else if (22 == variableId) {
        setShowIcon((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.label = Label;
    synchronized(this) {
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setShowBadge(@Nullable Boolean ShowBadge) {
    this.showBadge = ShowBadge;
    synchronized(this) {
      mDirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setShowSubtitle(@Nullable Boolean ShowSubtitle) {
    this.showSubtitle = ShowSubtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setShowIcon(@Nullable Boolean ShowIcon) {
    this.showIcon = ShowIcon;
    synchronized(this) {
      mDirtyFlags |= 0x8l;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear under the lock; the branch bits added below live only in this local copy.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String label = this.label;
    java.lang.Boolean showBadge = this.showBadge;
    java.lang.Boolean showSubtitle = this.showSubtitle;
    java.lang.Boolean showIcon = this.showIcon;

    boolean showBadgeBoolean = false;
    boolean notShowBadge = false;
    boolean showSubtitleBoolean = false;
    boolean showIconBoolean = false;
    boolean notShowIcon = false;
    boolean titleVisible = false;
    boolean messageVisible = false;
    // 0x1a covers a showBadge change (0x2), a showIcon change (0x8), or a full rebind. A null
    // showBadge unboxes to false. Bits 0x20 to 0x100 record which branch was taken for the checks
    // that follow.
    if ((dirtyFlags & 0x1aL) != 0) {
        showBadgeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showBadge);
        if((dirtyFlags & 0x1aL) != 0) {
          if(showBadgeBoolean) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        notShowBadge = !(showBadgeBoolean);
        if((dirtyFlags & 0x1aL) != 0) {
          if(notShowBadge) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        showSubtitleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showSubtitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        showIconBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showIcon);
    }
    // 0x140 is 0x100 or 0x40. One of them is always set once the 0x1a block has run: a true
    // showBadge adds 0x100 and a false one adds 0x40. So notShowIcon is computed whenever
    // visibility is.
    if ((dirtyFlags & 0x140L) != 0) {
        showIconBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showIcon);
        notShowIcon = !(showIconBoolean);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // If showIcon is true, only confirmView is shown; otherwise showBadge picks messageView
        // (true) or titleView (false). Example: showBadge true and showIcon false give
        // titleVisible false, messageVisible true, and confirmView false. After a full bind,
        // exactly one of the three views gets true.
        titleVisible = ((notShowBadge) ? (notShowIcon) : (false));
        messageVisible = ((showBadgeBoolean) ? (notShowIcon) : (false));
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // A showSubtitle change (0x4) alone updates selection on all three views and leaves
        // visibility alone.
        BindingAdapters.setSelected(this.titleView, showSubtitleBoolean);
        BindingAdapters.setSelected(this.messageView, showSubtitleBoolean);
        BindingAdapters.setSelected(this.confirmView, showSubtitleBoolean);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        BindingAdapters.setVisible(this.titleView, titleVisible);
        BindingAdapters.setVisible(this.messageView, messageVisible);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // The same label is written to all three views, and only a label change or a full rebind
        // rewrites them.
        TextViewBindingAdapter.setText(this.titleView, label);
        TextViewBindingAdapter.setText(this.messageView, label);
        TextViewBindingAdapter.setText(this.confirmView, label);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // confirmView follows showIcon directly under 0x18 rather than 0x1a, because showBadge
        // does not affect it.
        BindingAdapters.setVisible(this.confirmView, showIconBoolean);
    }
  }
  // dirty flags: 0x1 label, 0x2 showBadge, 0x4 showSubtitle, 0x8 showIcon, 0x10 all;
  // 0x20-0x100 record the branches taken on showBadge
  public long mDirtyFlags = 0xffffffffffffffffL;
}
