/*
 * Binds a dialog card with two image views whose clicks act on a PauseVideoAdDialog. The
 * constructor maps four slots, creates listeners 1 and 2 and invalidates. executeBindings attaches
 * the listeners to leftImage and rightImage only when bit 0x2, set by invalidateAll, is present.
 * setVariable id 17 stores the dialog under bit 0x1, which no branch reads, because onClick
 * fetches this.dialog when the click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding3.BindingAdapters;
import app.dialog.PauseVideoAdDialog;
import callback.ClickListener;

public final class ShareDialogBinding extends ImagePairBinding implements ClickListener.ClickHandler {

  @Nullable
  public static final SparseIntArray viewIds;
  @Nullable
  public final ClickListener mCallback1;

  @Nullable
  public final ClickListener mCallback2;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // container is found by id into slot 3 and passed first to the base constructor; slots 1 and 2
    // are the two image views and 0 the CardView root.
    viewIds.put(R.id.container, 3);
  }

  public ShareDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (FrameLayout) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      // leftImage: dismisses the stored dialog instance; nothing happens when none is set.
      case 1: {
        // localize variables for thread safety
        PauseVideoAdDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.dismissAllowingStateLoss();
        }
        break;
      }
      // rightImage: a set dialog is only checked, then the companion's dismiss callback runs if
      // present, followed by the companion's dismiss, so the action goes through the companion
      // rather than this instance.
      case 2: {
        // localize variables for thread safety
        PauseVideoAdDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          Function0<Unit> onConfirm = PauseVideoAdDialog.Companion.getOnDismissCallback();
          if (onConfirm != null) {
            onConfirm.invoke();
          }
          PauseVideoAdDialog.Companion.dismiss();
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock lets a variable set during a pass schedule a fresh
      // one.
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdapters.setClickListener(this.leftImage, 0, mCallback1);
        BindingAdapters.setClickListener(this.rightImage, 0, mCallback2);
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
    // Any id other than 17 is reported as not handled.
    if (17 == variableId) {
      this.dialog = (PauseVideoAdDialog) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
}

}
