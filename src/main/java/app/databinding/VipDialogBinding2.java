/*
 * Binds a two-button confirmation dialog. The title, body and button labels come from a
 * UserCenterViewModel's profileData LiveData, and the buttons call back into a TransformVipDialog.
 * setVariable and onFieldChange mark bits in mDirtyFlags and request a rebind; executeBindings
 * clears them and updates the texts or click listeners whose mask matches. onClick reads the
 * dialog field at click time and either dismisses the dialog or starts the transform request
 * through it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import app.coroutine.RequestKt;
import app.dialog.ConfirmClickCoroutine;
import app.dialog.TransformVipDialog;
import app.dialog.VipTransformRequestAction;
import callback.ClickListener;
import model.AccountStrings;

public final class VipDialogBinding2 extends DialogButtonsBinding2 implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // imgIcon has an id but no binding tag, so it is given slot 5 of the 6-slot mapBindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgIcon, 5);
  }
  @Nullable
  public final ClickListener mCallback4;
  @Nullable
  public final ClickListener mCallback3;

  public VipDialogBinding2(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private VipDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root
      , java.lang.Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ImageView imgIcon = (ImageView) bindings[5];
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.contentText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // mCallback3 (id 1) is attached to cancelButton and mCallback4 (id 2) to confirmButton; the id
    // picks the onClick case.
    mCallback4 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone matches both masks in executeBindings (0xd and 0x8), so a reset rewrites every
        // text and both listeners.
        mDirtyFlags = 0x8l;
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
    NonNullLiveData viewModelProfileData = (NonNullLiveData) object;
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
        this.dialog = (TransformVipDialog) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
      }
      else if (16 == variableId) {
        this.viewModel = (UserCenterViewModel) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(16);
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
    UserCenterViewModel viewModel = this.viewModel;
    NonNullLiveData<AccountStrings> viewModelProfileData = null;
    AccountStrings viewModelProfileDataValue = null;
    java.lang.String viewModelProfileDataValueCancel = null;
    java.lang.String viewModelProfileDataValueConfirm = null;
    java.lang.String contentString = null;
    java.lang.String titleString = null;

    // 0xd covers a profileData change (0x1), a replaced viewModel (0x4), or a full rebind (0x8).
    // Re-registering slot 0 moves the observation to the new viewModel's LiveData. A null
    // viewModel or a null value leaves all four strings null.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            viewModelProfileData = viewModel.profileData;
        }
        updateLiveDataRegistration(0, viewModelProfileData);

        if (viewModelProfileData != null) {
            viewModelProfileDataValue = viewModelProfileData.getValue();
        }
        if (viewModelProfileDataValue != null) {
            titleString = viewModelProfileDataValue.getHome_transform_vip_title();
            viewModelProfileDataValueConfirm = viewModelProfileDataValue.getHome_transform_vip_confirm();
            viewModelProfileDataValueCancel = viewModelProfileDataValue.getC_cancel();
            contentString = viewModelProfileDataValue.getHome_transform_vip_content();
        }
    }
    // Example: profileData emits, so onFieldChange sets 0x1. 0x1 & 0xd is nonzero, so all four
    // texts are rewritten; 0x1 & 0x8 is zero, so the click listeners stay as they are.
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.cancelButton, viewModelProfileDataValueCancel);
        TextViewBindingAdapter.setText(this.confirmButton, viewModelProfileDataValueConfirm);
        TextViewBindingAdapter.setText(this.contentText, contentString);
        TextViewBindingAdapter.setText(this.titleText, titleString);
    }
    // The listeners are fixed objects, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdapters.setOnClick(this.cancelButton, 0, mCallback3);
        BindingAdapters.setOnClick(this.confirmButton, 0, mCallback4);
    }
  }

  @Override
  public void onClick(int sourceId) {
      // The dialog is read at click time, so the most recently bound dialog handles the click;
      // with none bound the click is ignored.
      switch(sourceId) {
        case 1: {
              DialogFragment dialog = this.dialog;
              if (dialog != null) {
                  dialog.dismissAllowingStateLoss();
              }
              break;
        }
        case 2: {
              TransformVipDialog dialog = this.dialog;
              if (dialog != null) {
                  // Confirm passes the dialog, a new ConfirmClickCoroutine, the formatted loading
                  // string, false and a VipTransformRequestAction wrapping the same dialog to
                  // launchRequestWithDialog. Unlike the cancel case, confirm does not dismiss
                  // here.
                  RequestKt.launchRequestWithDialog(dialog, new ConfirmClickCoroutine(), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), false, new VipTransformRequestAction(dialog));
              }
              break;
        }
    }
  }
  // dirty flags: 0x1 viewModel.profileData, 0x2 dialog, 0x4 viewModel, 0x8 all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
