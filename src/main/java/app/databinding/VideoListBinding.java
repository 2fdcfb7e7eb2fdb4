/*
 * Binds a scrolling layout holding a RecyclerView and a text label, textLeft, to four variables. A
 * MovieDetailViewModel supplies the list items and a subscribed flag, and a layout manager sets
 * the list's layout. A ListAdapterItem dialog supplies the adapter and a type string, and a
 * UserCenterViewModel supplies profile strings. Setters and LiveData observers set bits in
 * mDirtyFlags, and executeBindings then takes those bits and re-reads only the sources whose bit
 * falls in a view's mask. Two click listeners feed onClick, which acts on the dialog as read at
 * tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import com.b.R;
import app.config2.UserCenterViewModel;
import app.dialog.ListAdapterItem;
import app.home.MovieDetailViewModel;
import java.util.List;
import model.AccountStrings;
import model.AppItem;

public final class VideoListBinding extends ListBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the inner ConstraintLayout cl is found by id, into slot 4. The other slots hold views
    // that carry bindings.
    sViewsWithIds.put(R.id.cl, 4);
  }
  @Nullable
  public final ClickListener mCallback8;
  @Nullable
  public final ClickListener mCallback7;
  @NonNull
  public final ConstraintLayout layoutRoot;
  /**
   * Bits: 0x1 profile LiveData, 0x2 list-items LiveData, 0x4 subscribed LiveData, 0x8 listState
   * set, 0x10 layoutManager set, 0x20 listAdapterItem set, 0x40 viewModel set and 0x80 full
   * invalidation.
   */
  public long mDirtyFlags = -1L;

  public VideoListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    ConstraintLayout cl = (ConstraintLayout) bindings[4];
    ((NestedScrollView) bindings[0]).setTag(null);
    // layoutRoot is slot 1 and later gets the dismiss listener.
    this.layoutRoot = (ConstraintLayout) bindings[1];
    this.layoutRoot.setTag(null);
    this.recyclerView.setTag(null);
    this.textLeft.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 are the values onClick switches on; they do not follow the field names.
    mCallback7 = new ClickListener(this, 1);
    mCallback8 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x80 is part of every mask in executeBindings, so this bit alone redoes all views and
      // listeners.
      mDirtyFlags = 0x80L;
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
    // Each accepted id stores its variable, sets its own bit and asks for a rebind. An unknown id
    // returns false and changes nothing.
    if (44 == variableId) {
      this.listState = (MovieDetailViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(44);
      super.requestRebind();
    }
    else if (27 == variableId) {
      this.layoutManager = (RecyclerView.LayoutManager) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(27);
      super.requestRebind();
    }
    else if (17 == variableId) {
      this.listAdapterItem = (ListAdapterItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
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
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids match the slots given to updateLiveDataRegistration: 0 is the profile, 1
    // the list items and 2 the subscribed flag.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
      case 1 :
        return onChangeListStateListItems((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeListStateIsSubscribed((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> ViewModelProfileData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the list-items bit, and other field ids report no change. The subscribed
   * handler below follows the same rule for bit 0x4.
   */
  private boolean onChangeListStateListItems(MutableLiveData ListStateListItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListStateIsSubscribed(MutableLiveData ListStateIsSubscribed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a change during binding sets new bits
      // and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MovieDetailViewModel listState = this.listState;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    ListAdapterItem listAdapterItem = this.listAdapterItem;
    UserCenterViewModel viewModel = this.viewModel;
    String viewModelProfileDataLiveDataValueVideoOff = null;
    List listStateListItemsGetValue;
    boolean listStateIsSubscribedGetValue;
    // 0x8e covers both listState LiveData bits, a new listState and full invalidation. When none
    // of them is set, both values keep their defaults and their views are not touched.
    if ((dirtyFlags & 0x8eL) != 0L) {
      // 0x8a means the list items changed, listState was replaced or there was a full
      // invalidation.
      if ((dirtyFlags & 0x8aL) != 0L) {
        LiveData listStateListItems;
        if (listState != null) {
          listStateListItems = listState.listItems;
        } else {
          listStateListItems = null;
        }
        // Slot 1 follows the current listState's listItems and is detached when listState is null.
        updateLiveDataRegistration(1, listStateListItems);
        if (listStateListItems != null) {
          listStateListItemsGetValue = (List) listStateListItems.getValue();
        } else {
          listStateListItemsGetValue = null;
        }
      } else {
        listStateListItemsGetValue = null;
      }
      // 0x8c is the same test for the subscribed flag.
      if ((dirtyFlags & 0x8cL) != 0L) {
        LiveData listStateIsSubscribed;
        if (listState != null) {
          listStateIsSubscribed = listState.isSubscribed;
        } else {
          listStateIsSubscribed = null;
        }
        updateLiveDataRegistration(2, listStateIsSubscribed);
        // safeUnbox turns a null LiveData or a null value into false. Example: isSubscribed
        // holding null leaves textLeft unselected.
        listStateIsSubscribedGetValue = ViewDataBinding.safeUnbox(listStateIsSubscribed != null ? (Boolean) listStateIsSubscribed.getValue() : null);
      } else {
        listStateIsSubscribedGetValue = false;
      }
    } else {
      listStateIsSubscribedGetValue = false;
      listStateListItemsGetValue = null;
    }
    // 0x90 means a new layout manager or full invalidation, and 0xa0 means a new dialog or full
    // invalidation.
    long layoutManagerFlags = dirtyFlags & 0x90L;
    long listAdapterItemFlags = dirtyFlags & 0xa0L;
    RecyclerView.Adapter listAdapterItemXValue;
    boolean listAdapterItemRCc;
    if (listAdapterItemFlags != 0L) {
      String listAdapterItemR;
      if (listAdapterItem != null) {
        listAdapterItemR = listAdapterItem.type;
        listAdapterItemXValue = (RecyclerView.Adapter) listAdapterItem.adapter.getValue();
      } else {
        listAdapterItemXValue = null;
        listAdapterItemR = null;
      }
      listAdapterItemRCc = listAdapterItemR == "cc";
    } else {
      listAdapterItemRCc = false;
      listAdapterItemXValue = null;
    }
    // 0xc1 means a profile change, a new viewModel or full invalidation. The text stays null if
    // the viewModel, the LiveData or its value is null.
    long profileFlags = dirtyFlags & 0xc1L;
    if (profileFlags != 0L) {
      NonNullLiveData<AccountStrings> viewModelProfileData;
      if (viewModel != null) {
        viewModelProfileData = viewModel.profileData;
      } else {
        viewModelProfileData = null;
      }
      updateLiveDataRegistration(0, viewModelProfileData);
      AccountStrings viewModelProfileDataLiveDataGetValue;
      if (viewModelProfileData != null) {
        viewModelProfileDataLiveDataGetValue = viewModelProfileData.getValue();
      } else {
        viewModelProfileDataLiveDataGetValue = null;
      }
      if (viewModelProfileDataLiveDataGetValue != null) {
        viewModelProfileDataLiveDataValueVideoOff = viewModelProfileDataLiveDataGetValue.getVideo_off();
      }
    }
    // The click listeners depend on no variable, so they are set only on full invalidation.
    if ((dirtyFlags & 0x80L) != 0L) {
      BindingAdapters.setClickListener(this.layoutRoot, 0, this.mCallback7);
      BindingAdapters.setClickListener(this.textLeft, 0, this.mCallback8);
    }
    if (listAdapterItemFlags != 0L) {
      // The adapter and textLeft's visibility both come from the dialog, so a new ListAdapterItem
      // refreshes them together.
      BindingAdapters.setAdapter(this.recyclerView, listAdapterItemXValue);
      BindingAdapters.setVisible(this.textLeft, listAdapterItemRCc);
    }
    if ((dirtyFlags & 0x8aL) != 0L) {
      BindingAdapters.setListData(this.recyclerView, listStateListItemsGetValue);
    }
    if (layoutManagerFlags != 0L) {
      // A null layoutManager is passed straight through to the RecyclerView.
      this.recyclerView.setLayoutManager(layoutManager);
    }
    if ((dirtyFlags & 0x8cL) != 0L) {
      // textLeft's selected state mirrors the subscribed flag.
      BindingAdapters.setSelected(this.textLeft, listStateIsSubscribedGetValue);
    }
    if (profileFlags != 0L) {
      TextViewBindingAdapter.setText(this.textLeft, viewModelProfileDataLiveDataValueVideoOff);
    }
  }

  // 1: dismiss, 2: mark as subscribed, uncheck all items and dismiss
  @Override
  public final void onClick(int sourceId) {
    // Both branches read listAdapterItem at tap time and do nothing when it is null. Ids other
    // than 1 and 2 are ignored.
    if (sourceId != 1) {
      if (sourceId == 2) {
        ListAdapterItem listAdapterItem = this.listAdapterItem;
        if (listAdapterItem != null) {
          // The flag is set before the items are unchecked. A null item list skips the loop, but
          // the dialog is still dismissed.
          listAdapterItem.getListViewModel().isSubscribed.setValue(Boolean.TRUE);
          List<AppItem> items = listAdapterItem.getListViewModel().itemList.getValue();
          if (items != null) {
            // Clears checked on each item in place, without replacing the list itself.
            for (AppItem it : items) {
              it.checked = false;
            }
          }
          listAdapterItem.dismiss();
        }
      }
    } else {
      // ListAdapterItem is assignable to DialogFragment, so dismiss closes that dialog.
      DialogFragment listAdapterItem = this.listAdapterItem;
      if (listAdapterItem != null) {
        listAdapterItem.dismiss();
      }
    }
  }
}
