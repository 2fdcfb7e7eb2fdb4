/*
 * Binds an exit-confirmation dialog: the title, confirm and cancel texts come from the profile
 * strings of the dataHolder view model, the upgrade view shows only for a non-VIP user, and the
 * confirm and cancel clicks act on the dialog. setVariable stores the dialog (id 17, bit 0x4) or
 * dataHolder (id 16, bit 0x8). Changes to the two observed LiveData values arrive through
 * onFieldChange as bits 0x1 and 0x2, and invalidateAll sets 0x10. executeBindings then rereads
 * only the branches whose bits are set, while onClick reads the dialog at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.AccountStrings;
import model.UserSession;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import app.dialog.ExitDialog;
import callback.ClickListener;
import app.payment2.AdContainerView;

public final class ExitDialogBinding extends ContentBinding implements ClickListener.ClickHandler {

  @NonNull
  public final AdContainerView upgradeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @Nullable
  public final ClickListener mCallback2;

  @Nullable
  public final ClickListener mCallback3;

  public long dirtyFlags = -1L;

  public ExitDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // No id map or includes are passed, so all five slots, the root at 0 and the views at 1 to 4,
    // come from the mapping itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout)bindings[0]).setTag(null);
    this.upgradeView = (AdContainerView) bindings[1];
    this.upgradeView.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.confirmText = (TextView) bindings[3];
    this.confirmText.setTag(null);
    this.cancelText = (TextView) bindings[4];
    this.cancelText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    // Listener id 1 is attached to confirmText and id 2 to cancelText in executeBindings; onClick
    // switches on these ids.
    mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      // Cancel: only dismisses, and does nothing when no dialog has been set.
      case 2: {
        // localize variables for thread safety
        ExitDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.dismissAllowingStateLoss();
        }
        break;
      }
      // Confirm: runs the dialog's onExit callback when one is set, then dismisses; with no dialog
      // set the click is ignored.
      case 1: {
        // localize variables for thread safety
        ExitDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          // dialog.onExit
          Function0<Unit> onExit = dialog.getOnExit();
          // dialog.onExit != null
          boolean onExitJavaLangObjectNull = false;

          onExitJavaLangObjectNull = (onExit) != (null);
          if (onExitJavaLangObjectNull) {
            onExit.invoke();
          }

          dialog.dismissAllowingStateLoss();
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
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    UserCenterViewModel dataHolder = this.dataHolder;
    // dataHolder.user.value
    UserSession dataholderUserValue = null;
    // dataHolder.profileData.value.home_are_you_sure_you_want_to_exit_app
    String dataHolderProfileDataValueHomeAreYouSureYouWantToExitApp = null;
    // dataHolder.profileData.value.c_confirm
    String dataHolderProfileDataValueCConfirm = null;
    // dataHolder.profileData.value.c_cancel
    String dataHolderProfileDataValueCCancel = null;
    // !dataHolder.user.value.isVip()
    boolean actualVisible = false;

    // 0x1b is the union of the two branch masks below: 0x19 covers profileData (0x1), dataHolder
    // (0x8) and full invalidation (0x10), and 0x1a covers user (0x2), dataHolder and full
    // invalidation. The dialog bit 0x4 is in neither, since clicks read the dialog directly.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            // dataHolder.profileData
            NonNullLiveData<AccountStrings> dataHolderProfileData = null;
            if (dataHolder != null) {
                dataHolderProfileData = dataHolder.profileData;
            }
            // Registers the current profileData under local id 0, the id onFieldChange routes to
            // onChangeDataHolderProfileData; when dataHolder is null, null is passed instead.
            updateLiveDataRegistration(0, dataHolderProfileData);
            AccountStrings dataHolderProfileDataValue = null;
            if (dataHolderProfileData != null) {
                dataHolderProfileDataValue = dataHolderProfileData.getValue();
            }

            // With no strings available all three texts stay null and are written as null below.
            if(dataHolderProfileDataValue != null) {
                dataHolderProfileDataValueHomeAreYouSureYouWantToExitApp = dataHolderProfileDataValue.getHome_are_you_sure_you_want_to_exit_app();
                dataHolderProfileDataValueCConfirm = dataHolderProfileDataValue.getC_confirm();
                dataHolderProfileDataValueCCancel = dataHolderProfileDataValue.getC_cancel();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // dataHolder.user
            NonNullLiveData<UserSession> dataHolderUser = null;
            if (dataHolder != null) {
                dataHolderUser = dataHolder.user;
            }
            updateLiveDataRegistration(1, dataHolderUser);
            if (dataHolderUser != null) {
                dataholderUserValue = dataHolderUser.getValue();
            }
            // A missing user counts as non-VIP, so the upgrade view is shown; for a VIP user
            // actualVisible is false and the view is hidden.
            actualVisible = !(dataholderUserValue != null ? dataholderUserValue.isVip() : false);
        }
    }

    if ((dirtyFlags & 0x1aL) != 0) {
        BindingAdapters.setVisible(this.upgradeView, actualVisible);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, dataHolderProfileDataValueHomeAreYouSureYouWantToExitApp);
        TextViewBindingAdapter.setText(this.confirmText, dataHolderProfileDataValueCConfirm);
        TextViewBindingAdapter.setText(this.cancelText, dataHolderProfileDataValueCCancel);
    }
    // Only a full invalidation attaches the listeners, because the two callback fields never
    // change after construction.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdapters.setClickListener(this.confirmText, 0, mCallback3);
        BindingAdapters.setClickListener(this.cancelText, 0, mCallback2);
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
        // Assigning rather than OR-ing is enough because 0x10 is part of every mask tested in
        // executeBindings.
        dirtyFlags = 0x10L;
    }
    requestRebind();
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
    case 0 :
      return onChangeDataHolderProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
    case 1 :
      return onChangeDataHolderUser((NonNullLiveData<UserSession>) object, fieldId);
  }
  return false;
}
private boolean onChangeDataHolderProfileData(NonNullLiveData<AccountStrings> DataHolderProfileData, int fieldId) {
  // Only field id 0 marks profileData dirty; other field ids return false and cause no rebind.
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }
  return false;
}
private boolean onChangeDataHolderUser(NonNullLiveData<UserSession> DataHolderUser, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    return true;
  }
  return false;
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable)  {
  boolean variableSet = true;
    if (17 == variableId) {
      this.dialog = (ExitDialog) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.dataHolder = (UserCenterViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
}

}
