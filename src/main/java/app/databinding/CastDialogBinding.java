/*
 * Binds the cast dialog layout. It fills the device and disconnect texts from the view model's
 * profileData and the target text from castTarget. setVariable stores the dialog, view model or
 * castTarget and sets a dirty bit, and a new profileData value arrives through onFieldChange as
 * bit 0x1. executeBindings takes and clears the bit mask under the lock, then writes only the
 * views whose bits are set. Three ClickListener objects send taps on the root, the confirm view
 * and the disconnect layout back to onClick with ids 1 to 3, and onClick decides whether to
 * dismiss the dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import callback.ClickListener;
import kotlin.Unit;
import app.dialog.GoogleCastDialog;
import kotlin.jvm.functions.Function0;

import model.AccountStrings;

public final class CastDialogBinding extends BaseCastDialogBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-change bits: 0x1 profileData value, 0x2 dialog, 0x4 viewModel, 0x8 castTarget and 0x10
   * full rebind. The mask starts at -1, and the constructor's invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final ConstraintLayout mboundView1;
  @Nullable
  public final ClickListener mCallback23;
  @Nullable
  public final ClickListener mCallback21;
  @Nullable
  public final ClickListener mCallback22;

  static {
    // mapBindings uses this table to put the views with ids cl1, imageView21 and imageView25 into
    // slots 7, 8 and 9 of the bindings array, after the views in slots 0 to 6.
    sViewsWithIds.put(R.id.cl1, 7);
    sViewsWithIds.put(R.id.imageView21, 8);
    sViewsWithIds.put(R.id.imageView25, 9);
  }

  public CastDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The 10 is the length of the bindings array that mapBindings fills; the private constructor
    // casts slots 0 to 6 to their view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private CastDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    // Each view's tag is cleared once the view has been taken from the bindings array, and
    // setRootTag then ties the root view to this binding.
    this.confirmView.setTag(null);
    this.disconnectLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.castDeviceText.setTag(null);
    this.castTargetText.setTag(null);
    this.castDisconnectText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback23 = new ClickListener(this, 3);
    mCallback21 = new ClickListener(this, 1);
    mCallback22 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because every branch in executeBindings tests 0x10, so this
        // single bit forces a full bind.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false and leaves the fields and the mask unchanged.
    if (17 == variableId) {
      // The dialog is read only in onClick, at the time of a tap.
      this.dialog = (GoogleCastDialog) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.viewModel = (UserCenterViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else if (12 == variableId) {
      this.castTarget = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0 :
        // Slot 0 is the profileData LiveData that executeBindings registers.
        return onChangeViewModel((NonNullLiveData<AccountStrings>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(NonNullLiveData<AccountStrings> ViewModel, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the texts dirty; other ids return false
    // and leave the mask alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the mask is copied and zeroed inside the lock, a change that arrives while the
      // views are being written sets a fresh bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserCenterViewModel viewModel = this.viewModel;
    String viewModelProfileDataCastDevice = null;
    String castTarget = this.castTarget;
    AccountStrings viewModelProfileDataValue = null;
    String viewModelProfileDataCastDisconnectDevice = null;
    NonNullLiveData<AccountStrings> viewModelProfileData = null;

    // 0x15 is 0x1, 0x4 and 0x10 together, so this runs for a new profileData value, a new
    // viewModel or a full rebind. A null viewModel or an unset value leaves both strings null,
    // which clears both texts.
    if ((dirtyFlags & 0x15L) != 0) {

      if (viewModel != null) {
        // read viewModel.profileData
        viewModelProfileData = viewModel.profileData;
      }
      // Registering the current LiveData, or null, moves the observer in slot 0 away from any
      // earlier viewModel's profileData.
      updateLiveDataRegistration(0, viewModelProfileData);

      if (viewModelProfileData != null) {
        // read viewModel.profileData.getValue()
        viewModelProfileDataValue = viewModelProfileData.getValue();
      }

      if (viewModelProfileDataValue != null) {
        // read viewModel.profileData.getValue().getCast_device()
        viewModelProfileDataCastDevice = viewModelProfileDataValue.getCast_device();
        // read viewModel.profileData.getValue().getCast_disconnect_device()
        viewModelProfileDataCastDisconnectDevice = viewModelProfileDataValue.getCast_disconnect_device();
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Listeners are attached only on a full rebind, because the ClickListener fields are final;
      // mboundView1 gets null.
      BindingAdapters.setClickListener(this.confirmView, 0, mCallback22);
      BindingAdapters.setClickListener(this.disconnectLayout, 0, mCallback23);
      BindingAdapters.setClickListener(this.mboundView0, 0, mCallback21);
      BindingAdapters.setClickListener(this.mboundView1, 0, null);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.castDeviceText, viewModelProfileDataCastDevice);
      TextViewBindingAdapter.setText(this.castDisconnectText, viewModelProfileDataCastDisconnectDevice);
    }
    // 0x18 is the castTarget bit 0x8 plus the full-rebind bit.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.castTargetText, castTarget);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // Id 1, the root view, dismisses the dialog without running any callback.
    if (sourceId == 1) {
      GoogleCastDialog dialog = this.dialog;
      if (dialog != null) {
        dialog.dismissAllowingStateLoss();
      }
    } else if (sourceId == 2) {
      // dismiss only when the result callback agrees
      GoogleCastDialog dialog = this.dialog;
      if (dialog != null) {
        Function0<Boolean> dialogOnResult = dialog.onResult;
        // A null onResult leaves the dialog open; the dialog closes only when onResult returns
        // true.
        if (dialogOnResult != null && dialogOnResult.invoke().booleanValue()) {
          dialog.dismissAllowingStateLoss();
        }
      }
    } else if (sourceId == 3) {
      GoogleCastDialog dialog = this.dialog;
      if (dialog != null) {
        // Id 3, the disconnect layout, runs onDismiss if it is set and then dismisses the dialog
        // in both cases.
        Function0<Unit> dialogOnDismiss = dialog.onDismiss;
        if (dialogOnDismiss != null) {
          dialogOnDismiss.invoke();
        }
        dialog.dismissAllowingStateLoss();
      }
    }
  }
}
