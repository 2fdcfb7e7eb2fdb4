/*
 * Binds a screen with a back button, a selection text and a fragment container. The text comes
 * from the view model's profileData value. It is rewritten when that value changes (slot 0, bit
 * 0x1), when a new viewModel is set (0x4) or on a full rebind (0x8). The activity set through
 * setVariable is read only when the back view's single ClickListener calls onClick, which then
 * finishes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import app.ui.LiveTypeActivity;

import model.AccountStrings;

public final class VideoChannelBinding extends BaseVideoChannelBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bits: 0x1 profileData value, 0x2 activity, 0x4 viewModel and 0x8 full rebind. The mask starts
   * at -1 until the constructor's invalidateAll sets it to 0x8.
   */
  public long mDirtyFlags = -1L;
  @Nullable
  public final ClickListener mCallback1;

  static {
    // mapBindings places clTitle and id_fragment in slots 3 and 4 of the 5-slot array, and slot 4
    // becomes the base class's FrameLayout.
    sViewsWithIds.put(R.id.clTitle, 3);
    sViewsWithIds.put(R.id.id_fragment, 4);
  }

  public VideoChannelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private VideoChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.backView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.selectionText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 appears in both masks used by executeBindings (0x8 and 0xd), so this bit alone
        // forces a full bind.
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
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false and leaves the fields unchanged.
    if (17 == variableId) {
      this.activity = (LiveTypeActivity) variable;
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
    else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0 :
        return onChangeViewModel((NonNullLiveData<AccountStrings>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(NonNullLiveData<AccountStrings> ViewModel, int fieldId) {
    // Only a whole-value change (fieldId 0) marks the text dirty; any other id returns false.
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
      // Copying and clearing under the lock keeps changes that arrive during the pass for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NonNullLiveData<AccountStrings> viewModelProfileData = null;
    String goLiveText = null;
    UserCenterViewModel viewModel = this.viewModel;
    AccountStrings viewModelProfileDataValue = null;

    // 0xd is 0x1, 0x4 and 0x8 together. A null viewModel or an unset value leaves goLiveText null,
    // which clears the text.
    if ((dirtyFlags & 0xdL) != 0) {

      if (viewModel != null) {
        // read viewModel.profileData
        viewModelProfileData = viewModel.profileData;
      }
      // Registering the current LiveData, or null, moves slot 0's observer away from any earlier
      // viewModel's profileData.
      updateLiveDataRegistration(0, viewModelProfileData);

      if (viewModelProfileData != null) {
        // read viewModel.profileData.getValue()
        viewModelProfileDataValue = viewModelProfileData.getValue();
      }

      if (viewModelProfileDataValue != null) {
        // read viewModel.profileData.getValue().getVideo_live_channel_selection()
        goLiveText = viewModelProfileDataValue.getVideo_live_channel_selection();
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      BindingAdapters.setClickListener(this.backView, 0, mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.selectionText, goLiveText);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // localize variables for thread safety
    // activity != null
    boolean activityJavaLangObjectNull = false;
    // activity
    LiveTypeActivity activity = this.activity;
    // activity != null
    activityJavaLangObjectNull = (activity) != (null);
    // With no activity set, the tap does nothing.
    if (activityJavaLangObjectNull) {
      activity.finish();
    }
  }
}
