/*
 * Binds one check-in reward row by turning the account set through setAccount into a single
 * formatted line in the name view. The title, receive and divider views are only located, never
 * written. Setters record a bit in dirtyFlags and request a rebind. executeBindings then swaps the
 * bits out under the lock and rewrites the text only when the account bit or the full-rebind bit
 * is set. The text templates are read from the shared UserCenterViewModel.INSTANCE, not from a
 * bound variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.R;

import app.config2.StringFormatter;
import app.config2.UserCenterViewModel;

@SuppressWarnings("unchecked")
public final class CheckInRewardBinding extends AccountItemBinding {
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvReceive, 3);
    sViewsWithIds.put(R.id.viewLine, 4);
  }
  
  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4. Bit 0x2
   * marks a new account and 0x4 a full rebind, and any nonzero value means a rebind is pending.
   */
  public long dirtyFlags = -1L;
  
  public CheckInRewardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  
  private CheckInRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
        (View) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setAccount((model.Account) variable);
    }
    else if (16 == variableId) {
      setStrings((app.config2.UserCenterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final void setAccount(@Nullable model.Account Account) {
    this.mAccount = Account;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  /**
   * Keeps nothing and sets no flag, so binding strings never causes a rebind here.
   */
  @Override
  public final void setStrings(@Nullable app.config2.UserCenterViewModel Strings) {
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter running during this pass leaves its bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String nameViewText = null;
    model.Account account = mAccount;

    // Example: after invalidateAll the copy is 0x4, and 0x4 & 0x6 is nonzero, so the text is
    // rebuilt when an account is set. With a null account this block is skipped and the view
    // receives null.
    if ((dirtyFlags & 0x6L) != 0 && account != null) {
        // the first reward of type 1, looked up only for accounts with a VIP reward
        java.lang.Object mcReward = null;
        if (account.hasVip()) {
          for (java.lang.Object reward : account.rewards) {
            if (((model.Account.Info) reward).type == 1) {
              mcReward = reward;
              break;
            }
          }
        }


        // Example: a VIP account whose rewards include one of type 1 gets the mc_vip template with
        // both amounts. A VIP account without one gets the vip template with the VIP amount. A
        // non-VIP account skips the search and gets the mc template with the mc amount.
        if (mcReward != null) {
          // profileData.getValue() is dereferenced directly, so the shared profile data must
          // already hold a value when the row is bound.
          nameViewText = StringFormatter.formatSafely(UserCenterViewModel.INSTANCE.profileData.getValue().getCheck_in_rewards_item_content_mc_vip(), account.getMcAmount(), account.getVipAmount());
        }
        else if (account.hasVip()) {
          nameViewText = StringFormatter.formatSafely(UserCenterViewModel.INSTANCE.profileData.getValue().getCheck_in_rewards_item_content_vip(), account.getVipAmount());
        }
        else {
          nameViewText = StringFormatter.formatSafely(UserCenterViewModel.INSTANCE.profileData.getValue().getCheck_in_rewards_item_content_mc(), account.getMcAmount());
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameViewText);
    }
  }
  /* flag mapping
      flag 1 (0x2L): account
      flag 2 (0x4L): null
    flag mapping end*/
}
