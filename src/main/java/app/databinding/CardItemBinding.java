/*
 * Binds a card layout (a checkbox, a container, a start icon and a play image) to a
 * HomeRecommendDialog and a UserCenterViewModel. setVariable and the LiveData change callbacks set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * then updates only the views whose inputs changed. The checkbox text comes from the profile
 * data's home-not-show-dialog string. The three click listeners send taps through onClick to the
 * dialog, which is read at tap time rather than bound to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import com.b.R;
import app.config2.UserCenterViewModel;
import app.dialog.HomeRecommendDialog;
import model.AccountStrings;

public final class CardItemBinding extends CheckItemBinding implements ClickListener.ClickHandler {
  /**
   * Maps the layout ids of views that carry no bound expression to their slots in the bindings
   * array: cardView goes to 5 and imgCover to 6.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 5);
    sViewsWithIds.put(R.id.imgCover, 6);
  }
  @Nullable
  public final ClickListener mCallback3;
  @Nullable
  public final ClickListener mCallback2;
  @Nullable
  public final ClickListener mCallback1;
  @NonNull
  public final ImageView imgPlay;
  /**
   * Bits: 0x1 means the profile LiveData changed, 0x2 adapterItem set, 0x4 viewModel set and 0x8
   * full invalidation. It starts as all ones until the constructor's invalidateAll replaces it
   * with 0x8.
   */
  public long mDirtyFlags = -1L;

  public CardItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills a 7-slot array whose slot 0 is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (CheckBox) bindings[3]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        );
    CardView cardView = (CardView) bindings[5];
    this.checkBox.setTag(null);
    this.container.setTag(null);
    this.iconStart.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.imgPlay = (ImageView) bindings[4];
    this.imgPlay.setTag(null);
    setRootTag(root);
    // Each listener carries the id that onClick switches on.
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, because every mask in executeBindings includes 0x8, so that
      // one bit is enough to redo every binding.
      mDirtyFlags = 0x8L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 17 stores the dialog and id 16 the view model. Any other id returns false and changes no
    // state. A non-null value of the wrong type throws ClassCastException at the cast.
    if (17 == variableId) {
      this.adapterItem = (HomeRecommendDialog) variable;
      synchronized(this) {
        // No binding expression reads the dialog, so this bit updates no view. Clicks use the new
        // dialog directly.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else {
      if (16 != variableId) {
        return false;
      }
      this.viewModel = (UserCenterViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the profile bit. Any other field id is reported as no change.
   */
  private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> ViewModelProfileData, int fieldId) {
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
    long dirtyFlags;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a change arriving while views are
      // updated sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    UserCenterViewModel viewModel = this.viewModel;
    // 0xd is 0x1|0x4|0x8: a profile change, a new view model or full invalidation. Example:
    // setVariable(16, vm) leaves 0x4, so the text is recomputed.
    long profileFlags = dirtyFlags & 0xdL;
    String viewModelProfileDataLiveDataValueHomeNotShowDialog = null;
    if (profileFlags != 0L) {
      NonNullLiveData<AccountStrings> viewModelProfileData;
      if (viewModel != null) {
        viewModelProfileData = viewModel.profileData;
      } else {
        viewModelProfileData = null;
      }
      // Points slot 0 at the current view model's profile LiveData, or detaches it when the view
      // model is null, so later changes arrive as onFieldChange(0, ...).
      updateLiveDataRegistration(0, viewModelProfileData);
      AccountStrings viewModelProfileDataLiveDataGetValue;
      if (viewModelProfileData != null) {
        viewModelProfileDataLiveDataGetValue = viewModelProfileData.getValue();
      } else {
        viewModelProfileDataLiveDataGetValue = null;
      }
      if (viewModelProfileDataLiveDataGetValue != null) {
        viewModelProfileDataLiveDataValueHomeNotShowDialog = viewModelProfileDataLiveDataGetValue.getHome_not_show_dialog();
      }
    }
    if (profileFlags != 0L) {
      // If the view model, the LiveData or its value is null, the string stays null and the
      // checkbox receives null.
      TextViewBindingAdapter.setText(this.checkBox, viewModelProfileDataLiveDataValueHomeNotShowDialog);
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      // The listeners depend on no variable, so they are attached only on full invalidation.
      BindingAdapters.setClickListener(this.container, 0, this.mCallback1);
      BindingAdapters.setClickListener(this.iconStart, 0, this.mCallback2);
      BindingAdapters.setClickListener(this.imgPlay, 0, this.mCallback3);
    }
  }

  // 1: container, 2: start icon, 3: play image
  @Override
  public final void onClick(int sourceId) {
    // Ids 1 and 2 both call handleOpenAction and id 3 calls saveNoRemindAndDismiss. Other ids do
    // nothing, and so does any id when the dialog is null.
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId == 3) {
          HomeRecommendDialog adapterItem = this.adapterItem;
          if (adapterItem != null) {
            adapterItem.saveNoRemindAndDismiss();
          }
        }
      } else {
        HomeRecommendDialog adapterItem = this.adapterItem;
        if (adapterItem != null) {
          adapterItem.handleOpenAction();
        }
      }
    } else {
      HomeRecommendDialog adapterItem = this.adapterItem;
      if (adapterItem != null) {
        adapterItem.handleOpenAction();
      }
    }
  }
}
