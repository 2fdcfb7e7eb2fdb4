/*
 * Binds a cast-device dialog layout. Three text views show strings from a UserCenterViewModel's
 * profileData LiveData and from a plain message string, and three click listeners route back to
 * the bound GoogleCastDialog. Variables arrive through setVariable and LiveData changes through
 * onFieldChange; both only mark bits in mDirtyFlags and request a rebind, and executeBindings
 * applies the matching updates. onClick reads the listener field at click time, so binding a new
 * listener needs no view update of its own.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import app.dialog.GoogleCastDialog;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import callback.ClickListener;
import model.AccountStrings;

public final class ShareDeviceBinding extends ShareDeviceBindingBase implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views that have plain ids rather than binding tags get fixed slots 6 and 7 in the 8-slot
    // mapBindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView21, 6);
    sViewsWithIds.put(R.id.view4, 7);
  }
  @Nullable
  public final ClickListener mCallback3;
  @Nullable
  public final ClickListener mCallback2;
  @Nullable
  public final ClickListener mCallback4;

  public ShareDeviceBinding(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ShareDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root
      , java.lang.Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[7]
        );
    ImageView imageView21 = (ImageView) bindings[6];
    // Clearing the tags removes the binding markers once mapBindings has collected the views.
    this.castButton.setTag(null);
    this.closeButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.deviceNameText.setTag(null);
    this.messageText.setTag(null);
    this.disconnectText.setTag(null);
    setRootTag(root);
    // The source id decides the onClick case: mCallback3 (id 1) goes on castButton, mCallback2 (id
    // 2) on closeButton, and mCallback4 (id 3) on disconnectText.
    mCallback2 = new ClickListener(this, 2);
    mCallback4 = new ClickListener(this, 3);
    mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone matches every mask in executeBindings (0x15, 0x18 and 0x10), so a reset
        // redoes all texts and click listeners.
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
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    NonNullLiveData handlerProfileData = (NonNullLiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1l;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (17 == variableId) {
        this.listener = (GoogleCastDialog) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
      }
      else if (16 == variableId) {
        this.handler = (UserCenterViewModel) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
      }
      else if (12 == variableId) {
        this.message = (java.lang.String) variable;
        synchronized(this) {
          mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear under the lock so later changes set bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserCenterViewModel handler = this.handler;
    java.lang.String message = this.message;
    NonNullLiveData<AccountStrings> handlerProfileData = null;
    AccountStrings handlerProfileDataValue = null;
    java.lang.String handlerProfileDataValueCastDevice = null;
    java.lang.String handlerProfileDataValueCastDisconnectDevice = null;

    // 0x15 covers a profileData change, a replaced handler, or a full rebind. A null handler or a
    // null value leaves both strings null, and they are still passed to setText.
    if ((dirtyFlags & 0x15L) != 0) {
        if (handler != null) {
            handlerProfileData = handler.profileData;
        }
        updateLiveDataRegistration(0, handlerProfileData);

        if (handlerProfileData != null) {
            handlerProfileDataValue = handlerProfileData.getValue();
        }
        if (handlerProfileDataValue != null) {
            handlerProfileDataValueCastDevice = handlerProfileDataValue.getCast_device();
            handlerProfileDataValueCastDisconnectDevice = handlerProfileDataValue.getCast_disconnect_device();
        }
    }
    // The click listeners are fixed objects, so they are set only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdapters.setOnClick(this.castButton, 0, mCallback3);
        BindingAdapters.setOnClick(this.closeButton, 0, mCallback2);
        BindingAdapters.setOnClick(this.disconnectText, 0, mCallback4);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindingAdapter.setText(this.deviceNameText, handlerProfileDataValueCastDevice);
        TextViewBindingAdapter.setText(this.disconnectText, handlerProfileDataValueCastDisconnectDevice);
    }
    // Only a new message or a full rebind touches messageText. Example: setVariable(12, text) sets
    // 0x8. 0x8 & 0x18 is nonzero, but 0x8 & 0x15 is zero, so profileData is neither re-read nor
    // re-registered.
    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.messageText, message);
    }
  }

  @Override
  public void onClick(int sourceId) {
      // Unknown source ids match no case and do nothing.
      switch(sourceId) {
        case 1: {
              // Every case reads this.listener at click time, and a click with no listener bound
              // is ignored.
              GoogleCastDialog listener = this.listener;
              if (listener != null) {
                  Function0<java.lang.Boolean> listenerStar = listener.onResult;
                  // dismiss only when the callback agrees
                  if (listenerStar != null && listenerStar.invoke().booleanValue()) {
                      listener.dismissAllowingStateLoss();
                  }
              }
              break;
        }
        case 2: {
              // Cases 2 and 3 behave the same. The optional onDismiss callback runs first, then
              // the dialog is dismissed whether or not onDismiss is set.
              GoogleCastDialog listener = this.listener;
              if (listener != null) {
                  Function0<Unit> listenerCancel = listener.onDismiss;
                  if (listenerCancel != null) {
                      listenerCancel.invoke();
                  }
                  listener.dismissAllowingStateLoss();
              }
              break;
        }
        case 3: {
              GoogleCastDialog listener = this.listener;
              if (listener != null) {
                  Function0<Unit> listenerCancel = listener.onDismiss;
                  if (listenerCancel != null) {
                      listenerCancel.invoke();
                  }
                  listener.dismissAllowingStateLoss();
              }
              break;
        }
    }
  }
  // dirty flags: 0x1 handler.profileData, 0x2 listener, 0x4 handler, 0x8 message, 0x10 all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
