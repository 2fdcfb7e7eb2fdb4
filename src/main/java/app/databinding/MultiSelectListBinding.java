/*
 * Binds a movie list screen that has a title, a count text, the list and edit, cancel, select-all
 * and delete controls, with labels taken from the user center view model's profileData. Inputs
 * arrive through setVariable and through five LiveData slots watched via onFieldChange, and each
 * one sets its own bit in mDirtyFlags. executeBindings copies and clears that mask. During the
 * pass it adds derived bits to its local copy: list null or present, allSelected false or true,
 * edit allowed or not. Later steps, such as the no-data state and the edit button's visibility,
 * are recomputed only when their inputs changed. onClick handles the back, edit, cancel,
 * select-all and delete taps by id.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.b.R;
import com.common.database.AppDatabase;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import callback.ClickListener;
import app.home.ItemListViewModel;
import app.home.MovieListItem;
import app.main.PagingRecyclerView;
import app.ui.VideoListActivity;
import app.android.LiveDataExtKt;

import java.util.ArrayList;
import java.util.List;

import model.AccountStrings;
import model.Movie;

public final class MultiSelectListBinding extends BaseMultiSelectListBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Input bits: 0x1 items, 0x2 profileData, 0x4 countText, 0x8 allSelected, 0x10 title, 0x20
   * itemListViewModel, 0x40 movieListItem, 0x80 activity, 0x100 userCenterViewModel and 0x200 full
   * rebind. Bits from 0x400 upward are set only on the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final PagingRecyclerView recyclerView;
  @NonNull
  public final TextView selectAllView;
  @NonNull
  public final TextView deleteView;
  @Nullable
  public final ClickListener mCallback10;
  @Nullable
  public final ClickListener mCallback11;
  @Nullable
  public final ClickListener mCallback13;
  @Nullable
  public final ClickListener mCallback12;
  @Nullable
  public final ClickListener mCallback14;

  static {
    // mapBindings places the views with ids clTitle and view2 at slots 10 and 11 of the 12-slot
    // bindings array; slot 11 goes to the base class as a plain View.
    sViewsWithIds.put(R.id.clTitle, 10);
    sViewsWithIds.put(R.id.view2, 11);
  }

  public MultiSelectListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private MultiSelectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[11]
        );
    this.editLayout.setTag(null);
    this.backView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // recyclerView (slot 5) and listView (slot 6) are different views: recyclerView gets only the
    // no-data flag, while listView gets the items and the adapter.
    this.recyclerView = (PagingRecyclerView) bindings[5];
    this.recyclerView.setTag(null);
    this.selectAllView = (TextView) bindings[8];
    this.selectAllView.setTag(null);
    this.deleteView = (TextView) bindings[9];
    this.deleteView.setTag(null);
    this.listView.setTag(null);
    this.cancelView.setTag(null);
    this.editView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new ClickListener(this, 1);
    mCallback11 = new ClickListener(this, 2);
    mCallback13 = new ClickListener(this, 4);
    mCallback12 = new ClickListener(this, 3);
    mCallback14 = new ClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x200 is part of every input mask in executeBindings, and the derived bits it triggers
        // cover the remaining branches, so this single bit rebinds every view.
        mDirtyFlags = 0x200L;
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
    // An unknown id returns false and changes nothing.
    if (44 == variableId) {
      this.itemListViewModel = (ItemListViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(44);
      super.requestRebind();
    }
    else if (3 == variableId) {
      this.movieListItem = (MovieListItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else if (17 == variableId) {
      // The activity is not read in executeBindings; only onClick uses it, for back, select all
      // and delete.
      this.activity = (VideoListActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.userCenterViewModel = (UserCenterViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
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
        // Each local slot number matches the one passed to updateLiveDataRegistration in
        // executeBindings: 0 items, 1 profileData, 2 countText, 3 allSelected and 4 title.
        return onChangeItemListViewModelItems((MutableLiveData<List<Movie>>) object, fieldId);
    case 1 :
        return onChangeUserCenterViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
    case 2 :
        return onChangeItemListViewModelCountText((LiveData<String>) object, fieldId);
    case 3 :
        return onChangeItemListViewModelAllSelected((MutableLiveData<Boolean>) object, fieldId);
    case 4 :
        return onChangeItemListViewModelTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemListViewModelItems(MutableLiveData<List<Movie>> ItemListViewModelItems, int fieldId) {
    // As in the other handlers, only fieldId 0 marks the slot dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserCenterViewModelProfileData(NonNullLiveData<AccountStrings> UserCenterViewModelProfileData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemListViewModelCountText(LiveData<String> ItemListViewModelCountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemListViewModelAllSelected(MutableLiveData<Boolean> ItemListViewModelAllSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemListViewModelTitle(MutableLiveData<String> ItemListViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock keeps any change that arrives during the pass as a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemListViewModel itemListViewModel = this.itemListViewModel;
    MovieListItem movieListItem = this.movieListItem;
    UserCenterViewModel userCenterViewModel = this.userCenterViewModel;
    MutableLiveData<List<Movie>> itemListViewModelItems;
    boolean itemsNull;
    String countText;
    boolean allSelected;
    boolean notAllSelected;
    String title;
    List<Movie> items;

    // 0x23d covers the items, countText, allSelected and title bits plus the view model and
    // full-rebind bits. When none of them is set, the else branch gives every derived value null
    // or false.
    if ((dirtyFlags & 0x23dL) != 0) {
      if ((dirtyFlags & 0x221L) != 0) {
        if (itemListViewModel != null) {
          // read itemListViewModel.getItems()
          itemListViewModelItems = itemListViewModel.getItems();
        } else {
          itemListViewModelItems = null;
        }
        updateLiveDataRegistration(0, itemListViewModelItems);
        if (itemListViewModelItems != null) {
          items = itemListViewModelItems.getValue();
        } else {
          items = null;
        }
        itemsNull = items == null;
        // This splits on whether the list exists: 0x800 marks a null list and 0x400 a present one,
        // and later steps test these bits instead of checking items again.
        if ((dirtyFlags & 0x221L) != 0) {
          if (itemsNull) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
      } else {
        itemsNull = false;
        itemListViewModelItems = null;
        items = null;
      }
      if ((dirtyFlags & 0x224L) != 0) {
        LiveData<String> itemListViewModelCountText;
        if (itemListViewModel != null) {
          // read itemListViewModel.getCountText()
          itemListViewModelCountText = itemListViewModel.getCountText();
        } else {
          itemListViewModelCountText = null;
        }
        updateLiveDataRegistration(2, itemListViewModelCountText);
        if (itemListViewModelCountText != null) {
          countText = itemListViewModelCountText.getValue();
        } else {
          countText = null;
        }
      } else {
        countText = null;
      }
      if ((dirtyFlags & 0x229L) != 0) {
        MutableLiveData<Boolean> itemListViewModelAllSelected;
        if (itemListViewModel != null) {
          // read itemListViewModel.getAllSelected()
          itemListViewModelAllSelected = itemListViewModel.getAllSelected();
        } else {
          itemListViewModelAllSelected = null;
        }
        updateLiveDataRegistration(3, itemListViewModelAllSelected);
        // safeUnbox turns a null LiveData value into false, so a missing view model counts as
        // allSelected false.
        allSelected = ViewDataBinding.safeUnbox(itemListViewModelAllSelected != null ? itemListViewModelAllSelected.getValue() : null);
        notAllSelected = !allSelected;
        if ((dirtyFlags & 0x229L) != 0) {
          // 0x8000 records allSelected false and 0x4000 records it true.
          if (notAllSelected) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }
      } else {
        allSelected = false;
        notAllSelected = false;
      }
      if ((dirtyFlags & 0x230L) != 0) {
        MutableLiveData<String> itemListViewModelTitle;
        if (itemListViewModel != null) {
          // read itemListViewModel.getTitle()
          itemListViewModelTitle = itemListViewModel.getTitle();
        } else {
          itemListViewModelTitle = null;
        }
        updateLiveDataRegistration(4, itemListViewModelTitle);
        if (itemListViewModelTitle != null) {
          title = itemListViewModelTitle.getValue();
        } else {
          title = null;
        }
      } else {
        title = null;
      }
    } else {
      allSelected = false;
      notAllSelected = false;
      itemsNull = false;
      countText = null;
      itemListViewModelItems = null;
      title = null;
      items = null;
    }
    String userCenterViewModelProfileDataSelectAll;
    String userCenterViewModelProfileDataCancel;
    String userCenterViewModelProfileDataEdit;
    // 0x302 is the profileData bit, the userCenterViewModel bit and full rebind. A missing value
    // leaves all three labels null, which clears their texts.
    if ((dirtyFlags & 0x302L) != 0) {
      NonNullLiveData<AccountStrings> userCenterViewModelProfileData;
      if (userCenterViewModel != null) {
        // read userCenterViewModel.profileData
        userCenterViewModelProfileData = userCenterViewModel.profileData;
      } else {
        userCenterViewModelProfileData = null;
      }
      updateLiveDataRegistration(1, userCenterViewModelProfileData);
      AccountStrings userCenterViewModelProfileDataValue;
      if (userCenterViewModelProfileData != null) {
        userCenterViewModelProfileDataValue = userCenterViewModelProfileData.getValue();
      } else {
        userCenterViewModelProfileDataValue = null;
      }
      if (userCenterViewModelProfileDataValue != null) {
        userCenterViewModelProfileDataCancel = userCenterViewModelProfileDataValue.getC_cancel();
        userCenterViewModelProfileDataEdit = userCenterViewModelProfileDataValue.getC_edit();
        userCenterViewModelProfileDataSelectAll = userCenterViewModelProfileDataValue.getC_select_all();
      } else {
        userCenterViewModelProfileDataSelectAll = null;
        userCenterViewModelProfileDataCancel = null;
        userCenterViewModelProfileDataEdit = null;
      }
    } else {
      userCenterViewModelProfileDataSelectAll = null;
      userCenterViewModelProfileDataCancel = null;
      userCenterViewModelProfileDataEdit = null;
    }
    int itemCount;
    boolean itemsEmpty;
    boolean canEdit;
    // This runs when the list is present (0x400) or allSelected is false (0x8000). Items are read
    // again because the earlier read is skipped when only the allSelected bits are dirty.
    if ((dirtyFlags & 0x8400L) != 0) {
      if (itemListViewModel != null) {
        itemListViewModelItems = itemListViewModel.getItems();
      }
      updateLiveDataRegistration(0, itemListViewModelItems);
      if (itemListViewModelItems != null) {
        items = itemListViewModelItems.getValue();
      }
      if ((dirtyFlags & 0x400L) != 0) {
        if (items != null) {
          itemCount = items.size();
        } else {
          itemCount = 0;
        }
        // For example, a list of 0 movies gives itemsEmpty true and so the no-data state, and 5
        // movies give false. A null list never gets here because 0x400 is unset; noData then uses
        // itemsNull.
        itemsEmpty = itemCount == 0;
      } else {
        itemCount = 0;
        itemsEmpty = false;
      }
      // canEdit starts true only when allSelected is false and the list exists.
      canEdit = (dirtyFlags & 0x8000L) != 0 && items != null;
    } else {
      canEdit = false;
      itemCount = 0;
      itemsEmpty = false;
    }
    // no data when the list is missing or empty
    boolean noData = (dirtyFlags & 0x221L) != 0 ? itemsNull ? true : itemsEmpty : false;
    // This forces canEdit false when allSelected is true, then records the outcome as 0x2000 (edit
    // allowed) or 0x1000 (not allowed).
    if ((dirtyFlags & 0x229L) != 0) {
      if (!notAllSelected) {
        canEdit = false;
      }
      if ((dirtyFlags & 0x229L) != 0) {
        if (canEdit) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    } else {
      canEdit = false;
    }
    boolean editVisible;
    // Edit is shown only for a non-empty list. With allSelected false and 3 movies, canEdit is
    // true and 3 > 0, so editVisible is true; with 0 movies it is false.
    if ((dirtyFlags & 0x2000L) != 0) {
      if (itemListViewModel != null) {
        itemListViewModelItems = itemListViewModel.getItems();
      }
      updateLiveDataRegistration(0, itemListViewModelItems);
      if (itemListViewModelItems != null) {
        items = itemListViewModelItems.getValue();
      }
      editVisible = (items != null ? items.size() : itemCount) > 0;
    } else {
      editVisible = false;
    }
    // If the allSelected bits are clear in this pass, editVisible is forced false, but the
    // editView visibility step below is skipped as well, so the view keeps its current state.
    if ((dirtyFlags & 0x229L) == 0 || !canEdit) {
      editVisible = false;
    }
    if ((dirtyFlags & 0x228L) != 0) {
      // allSelected true shows editLayout and cancelView, while editView follows editVisible,
      // which is false in that case.
      BindingAdapters.setVisible(this.editLayout, allSelected);
      BindingAdapters.setVisible(this.cancelView, allSelected);
    }
    // On a full rebind this attaches the click listeners and calls wrap on editLayout and listView
    // with TRUE arguments.
    if ((dirtyFlags & 0x200L) != 0) {
      Boolean enabled = Boolean.TRUE;
      BindingAdapters.wrap(this.editLayout, null, enabled, null, null, null, enabled);
      BindingAdapters.setClickListener(this.backView, 0, mCallback10);
      BindingAdapters.setClickListener(this.selectAllView, 0, mCallback13);
      BindingAdapters.setClickListener(this.deleteView, 0, mCallback14);
      BindingAdapters.wrap(this.listView, null, enabled, null, null, null, null);
      BindingAdapters.setClickListener(this.cancelView, 0, mCallback12);
      BindingAdapters.setClickListener(this.editView, 0, mCallback11);
    }
    if ((dirtyFlags & 0x221L) != 0) {
      // recyclerView gets only the no-data flag, while listView gets the list itself, which may be
      // null.
      this.recyclerView.setNoData(noData);
      BindingAdapters.setListData(this.listView, items);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      TextViewBindingAdapter.setText(this.selectAllView, userCenterViewModelProfileDataSelectAll);
      TextViewBindingAdapter.setText(this.cancelView, userCenterViewModelProfileDataCancel);
      TextViewBindingAdapter.setText(this.editView, userCenterViewModelProfileDataEdit);
    }
    if ((dirtyFlags & 0x224L) != 0) {
      // The delete view's text comes from countText, not from a profileData label.
      TextViewBindingAdapter.setText(this.deleteView, countText);
    }
    if ((dirtyFlags & 0x240L) != 0) {
      // The adapter source is set again only when movieListItem (0x40) changes or on a full
      // rebind.
      BindingAdapters.setAdapter(this.listView, movieListItem);
    }
    if ((dirtyFlags & 0x229L) != 0) {
      BindingAdapters.setVisible(this.editView, editVisible);
    }
    if ((dirtyFlags & 0x230L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // Id 1, the back view, finishes the activity when one is set.
    if (sourceId == 1) {
      VideoListActivity activity = this.activity;
      if (activity != null) {
        activity.finish();
      }
    } else if (sourceId == 2) {
      ItemListViewModel itemListViewModel = this.itemListViewModel;
      if (itemListViewModel != null) {
        // Edit passes TRUE and cancel passes FALSE to setIfChanged on allSelected, and the edit
        // and cancel visibility steps above react to that value.
        LiveDataExtKt.setIfChanged(itemListViewModel.getAllSelected(), Boolean.TRUE);
      }
    } else if (sourceId == 3) {
      ItemListViewModel itemListViewModel = this.itemListViewModel;
      if (itemListViewModel != null) {
        LiveDataExtKt.setIfChanged(itemListViewModel.getAllSelected(), Boolean.FALSE);
      }
    } else if (sourceId == 4) {
      // mark every item as selected and refresh the list
      VideoListActivity activity = this.activity;
      if (activity != null) {
        // The list comes from the activity's view model, not from this binding's itemListViewModel
        // variable.
        List<Movie> items = ((ItemListViewModel) activity.getViewModel()).getItems().getValue();
        if (items != null) {
          for (Movie movie : items) {
            movie.setSelected(true);
          }
        }
        ((ItemListViewModel) activity.getViewModel()).getItems().setValue(((ItemListViewModel) activity.getViewModel()).getItems().getValue());
        // The setValue call just above sends the same list to LiveData observers again, and
        // notifyDataSetChanged then redraws the adapter rows.
        activity.getVideoAdapter().notifyDataSetChanged();
      }
    } else if (sourceId == 5) {
      // hand the selected items to the database
      VideoListActivity activity = this.activity;
      if (activity != null) {
        List<Movie> items = ((ItemListViewModel) activity.getViewModel()).getItems().getValue();
        if (items != null) {
          // Only movies whose selected flag is set are collected. With none selected, an empty
          // list is still passed on; a null list skips the save entirely.
          ArrayList<Movie> removedItemList = new ArrayList<>();
          for (Movie movie : items) {
            if (movie.getSelected()) {
              removedItemList.add(movie);
            }
          }
          // List type 1 uses saveRecordListTrue, and any other type uses saveRecordListFalse.
          if (activity.getListType() == 1) {
            AppDatabase.Companion.ddoDao().saveRecordListTrue(removedItemList);
          } else {
            AppDatabase.Companion.ddoDao().saveRecordListFalse(removedItemList);
          }
        }
      }
    }
  }
}
