/*
 * Binds a VIP screen header (back and close buttons, a tab bar or title, an ad banner and a pager)
 * to a VipViewModel, a VipActivity, an enabled flag and a UserCenterViewModel. Variable setters
 * and four LiveData observers set bits in mDirtyFlags, and executeBindings turns those bits into
 * only the view updates whose inputs changed. The enabled flag picks between the tab bar and the
 * title, the selected goods index and the family join icon drive the close button, and the
 * free-user flag shows the banner. Taps go to onClick, which uses the activity read at tap time to
 * finish it or to open login, family management or a join dialog.
 */
package app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.screen.state.RefreshAction;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import com.b.R;
import com.google.android.material.tabs.TabLayout;
import app.config2.UserCenterViewModel;
import app.dialog.JoinDialog;
import app.home.VipViewModel;
import model.AccountStrings;
import app.payment2.AdBannerView;
import app.payment2.ManageFamilyActivity;
import app.payment2.VipActivity;
import app.ui.LoginActivity;

public final class VipTabBinding extends HomeBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the ViewPager2 is found by id, into slot 7. The other seven slots hold views that carry
    // bindings.
    sViewsWithIds.put(R.id.viewPager, 7);
  }
  @Nullable
  public final ClickListener mCallback2;
  @Nullable
  public final ClickListener mCallback1;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final AdBannerView vipTabs;
  /**
   * Bits: 0x1 free-user flag, 0x2 selected goods index, 0x4 profile data and 0x8 family join icon
   * (the four LiveData slots); then 0x10 state set, 0x20 user set, 0x40 enabled set, 0x80
   * viewModel set and 0x100 full invalidation.
   */
  public long mDirtyFlags = -1L;

  public VipTabBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private VipTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass gets container (slot 1), tabLayout (4), titleText (3) and the pager (7). The
    // remaining views are kept as fields here.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[1]
        , (TabLayout) bindings[4]
        , (TextView) bindings[3]
        , (ViewPager2) bindings[7]
        );
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivBack = (ImageView) bindings[2];
    this.ivBack.setTag(null);
    this.ivClose = (ImageView) bindings[5];
    this.ivClose.setTag(null);
    this.vipTabs = (AdBannerView) bindings[6];
    this.vipTabs.setTag(null);
    this.tabLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x100 is in every mask in executeBindings, so it alone redoes every view and attaches the
      // listeners.
      mDirtyFlags = 0x100L;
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
    if (44 == variableId) {
      this.state = (VipViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(44);
      super.requestRebind();
    }
    else if (17 == variableId) {
      // executeBindings never reads user, so this bit updates no view. onClick reads user at tap
      // time instead.
      this.user = (VipActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else if (32 == variableId) {
      // A null Boolean is allowed here, and executeBindings unboxes it to false.
      this.enabled = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(32);
      super.requestRebind();
    }
    else {
      if (16 != variableId) {
        return false;
      }
      this.viewModel = (UserCenterViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateLiveDataRegistration calls: 0 is the free-user flag, 1 the
    // selected goods index, 2 the profile data and 3 the family join icon.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFreeUserFlag((NonNullLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeStateSelectedGoodsIndex((NonNullLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
      case 3 :
        return onChangeStateFamilyJoinIcon((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Each of the four handlers marks its bit only for fieldId 0 and otherwise reports no change.
   */
  private boolean onChangeViewModelFreeUserFlag(NonNullLiveData<Boolean> ViewModelFreeUserFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateSelectedGoodsIndex(NonNullLiveData<Integer> StateSelectedGoodsIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> ViewModelProfileData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateFamilyJoinIcon(LiveData<Integer> StateFamilyJoinIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets a change that arrives mid-pass set new
      // bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    VipViewModel state = this.state;
    Boolean enabled = this.enabled;
    UserCenterViewModel viewModel = this.viewModel;
    boolean closeVisible;
    int familyJoinIconRes;
    // 0x11a covers the two state LiveData bits, a new state and full invalidation. 0x112 and 0x118
    // split it between the index and the icon.
    if ((dirtyFlags & 0x11aL) != 0L) {
      if ((dirtyFlags & 0x112L) != 0L) {
        NonNullLiveData<Integer> stateSelectedGoodsIndex;
        if (state != null) {
          stateSelectedGoodsIndex = state.getSelectedGoodsIndex();
        } else {
          stateSelectedGoodsIndex = null;
        }
        // closeVisible is true only when the index unboxes to exactly 1. A null state, LiveData or
        // value unboxes to 0 and hides the close button. Example: index 2 hides it and index 1
        // shows it.
        closeVisible = true;
        // Slot 1 follows the current state's index LiveData and is detached when state is null.
        updateLiveDataRegistration(1, stateSelectedGoodsIndex);
        if (ViewDataBinding.safeUnbox(stateSelectedGoodsIndex != null ? stateSelectedGoodsIndex.getValue() : null) != 1) {
          closeVisible = false;
        }
      } else {
        closeVisible = false;
      }
      if ((dirtyFlags & 0x118L) != 0L) {
        LiveData<Integer> stateFamilyJoinIcon;
        if (state != null) {
          stateFamilyJoinIcon = state.getFamilyJoinIcon();
        } else {
          stateFamilyJoinIcon = null;
        }
        updateLiveDataRegistration(3, stateFamilyJoinIcon);
        // A missing icon unboxes to 0, and setImageResource then receives that 0.
        familyJoinIconRes = ViewDataBinding.safeUnbox(stateFamilyJoinIcon != null ? stateFamilyJoinIcon.getValue() : null);
      } else {
        familyJoinIconRes = 0;
      }
    } else {
      familyJoinIconRes = 0;
      closeVisible = false;
    }
    // 0x140 means a new enabled value or full invalidation.
    long enabledFlags = dirtyFlags & 0x140L;
    boolean enabledValue;
    boolean notEnabled;
    if (enabledFlags != 0L) {
      // A null enabled unboxes to false, which hides the tab bar and shows the title. notEnabled
      // is always the opposite of enabledValue.
      enabledValue = ViewDataBinding.safeUnbox(enabled);
      notEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!enabledValue));
    } else {
      enabledValue = false;
      notEnabled = false;
    }
    boolean freeUser;
    String homeVipMembership;
    // 0x185 covers the free-user and profile LiveData bits, a new viewModel and full invalidation.
    // 0x181 and 0x184 split it by source.
    if ((dirtyFlags & 0x185L) != 0L) {
      if ((dirtyFlags & 0x181L) != 0L) {
        NonNullLiveData<Boolean> viewModelFreeUserFlag;
        if (viewModel != null) {
          viewModelFreeUserFlag = viewModel.freeUserFlag;
        } else {
          viewModelFreeUserFlag = null;
        }
        updateLiveDataRegistration(0, viewModelFreeUserFlag);
        freeUser = ViewDataBinding.safeUnbox(viewModelFreeUserFlag != null ? viewModelFreeUserFlag.getValue() : null);
      } else {
        freeUser = false;
      }
      if ((dirtyFlags & 0x184L) != 0L) {
        NonNullLiveData<AccountStrings> viewModelProfileData;
        if (viewModel != null) {
          viewModelProfileData = viewModel.profileData;
        } else {
          viewModelProfileData = null;
        }
        updateLiveDataRegistration(2, viewModelProfileData);
        AccountStrings profile;
        if (viewModelProfileData != null) {
          profile = viewModelProfileData.getValue();
        } else {
          profile = null;
        }
        if (profile != null) {
          homeVipMembership = profile.getHome_vip_membership();
        } else {
          homeVipMembership = null;
        }
      } else {
        homeVipMembership = null;
      }
    } else {
      freeUser = false;
      homeVipMembership = null;
    }
    // These calls depend on no variable, so they run only on full invalidation. container gets
    // TRUE as the third adapter argument and rootLayout as the second, and the back and close
    // buttons get their listeners.
    if ((dirtyFlags & 0x100L) != 0L) {
      Boolean on = Boolean.TRUE;
      BindingAdapters.setPaddingAndMargin(this.container, null, null, on, null, null, null);
      BindingAdapters.setPaddingAndMargin(this.rootLayout, null, on, null, null, null, null);
      BindingAdapters.setClickListener(this.ivBack, 0, this.mCallback1);
      BindingAdapters.setClickListener(this.ivClose, 0, this.mCallback2);
    }
    if ((dirtyFlags & 0x118L) != 0L) {
      // The close button's image and visibility are updated by separate masks, so a change to the
      // icon alone leaves the visibility as it was.
      BindingAdapters.setImageResource(this.ivClose, familyJoinIconRes);
    }
    if ((dirtyFlags & 0x112L) != 0L) {
      BindingAdapters.setVisible(this.ivClose, closeVisible);
    }
    if ((dirtyFlags & 0x181L) != 0L) {
      // The banner is shown only for free users, and a null flag hides it.
      BindingAdapters.setVisible(this.vipTabs, freeUser);
    }
    if (enabledFlags != 0L) {
      BindingAdapters.setVisible(this.tabLayout, enabledValue);
      BindingAdapters.setVisible(this.titleText, notEnabled);
    }
    if ((dirtyFlags & 0x184L) != 0L) {
      // The title text is the profile's VIP membership string, or null while the view model or
      // profile is missing.
      TextViewBindingAdapter.setText(this.titleText, homeVipMembership);
    }
  }

  // 1: back button, 2: family join button
  @Override
  public final void onClick(int sourceId) {
    // Both branches read user at tap time and do nothing when it is null. Other ids are ignored.
    if (sourceId != 1) {
      if (sourceId == 2) {
        VipActivity user = this.user;
        if (user != null) {
          UserCenterViewModel userCenter = UserCenterViewModel.INSTANCE;
          // A user who is not logged in gets login. A logged-in family VIP gets family management
          // with request code 1. Anyone else gets a join dialog whose RefreshAction holds this
          // activity.
          if (!userCenter.isLoggedIn()) {
            safeStartActivity(user, new Intent(user, LoginActivity.class));
          } else if (userCenter.userInfo.getValue().isJoinFamilyVip()) {
            safeStartActivityForResult(user, new Intent(user, ManageFamilyActivity.class), 1);
          } else {
            new JoinDialog(new RefreshAction(user)).show(user);
          }
        }
      }
    } else {
      Activity user = this.user;
      if (user != null) {
        user.finish();
      }
    }
  }

  /**
   * Returns without doing anything for a null intent; otherwise starts the intent from the given
   * activity.
   */
  public static void safeStartActivity(Activity activity, Intent intent) {
    if (intent == null) {
      return;
    }
    activity.startActivity(intent);
  }

  /**
   * Uses the same null check. The result comes back to the activity's onActivityResult under
   * requestCode.
   */
  public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
    if (intent == null) {
      return;
    }
    activity.startActivityForResult(intent, requestCode);
  }
}
