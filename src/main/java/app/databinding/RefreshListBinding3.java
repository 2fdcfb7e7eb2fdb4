/*
 * Binds a search result list: a swipe-refresh layout, two recycler views and an empty view are
 * driven by three variables (a SearchResultFragment, a UserCenterViewModel and a layout manager)
 * and by two LiveData values they expose. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates just the views whose mask matches. A swipe refresh comes back through
 * mCallback1 to onRefresh, which restarts the search on whichever fragment is bound at that
 * moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.payment2.AdBannerView;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.TouchListeners;
import app.config2.UserCenterViewModel;
import app.home.SearchViewModel;
import callback.RefreshListener;
import app.screen.state.SearchResultFragment;
import app.main.PagingRecyclerView;

public final class RefreshListBinding3 extends SwipeRecyclerBinding implements RefreshListener.RefreshHandler {
  @NonNull
  public final PagingRecyclerView recyclerView7;
  @NonNull
  public final AdBannerView emptyView;
  @Nullable
  public final RefreshListener mCallback1;

  /**
   * mapBindings fills 5 slots from the tagged views under root. Slot 0 is the root layout; the
   * other slots go to the superclass or to the fields here.
   */
  public RefreshListBinding3(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }
  private RefreshListBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root
      , java.lang.Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    // Clearing each tag removes the marker mapBindings used to find that view.
    this.rootLayout.setTag(null);
    this.recyclerView7 = (PagingRecyclerView) bindings[1];
    this.recyclerView7.setTag(null);
    this.emptyView = (AdBannerView) bindings[4];
    this.emptyView.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // Built once with this binding as handler and source id 1; it is attached to swipeRefresh only
    // on a full rebind.
    mCallback1 = new RefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40l;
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
      if (localFieldId != 1) {
        return false;
      }
      MutableLiveData viewModelIsEmptyLiveData = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x2l;
          changed = true;
        }
      }
      return changed;
    }
    NonNullLiveData modelFreeUserFlag = (NonNullLiveData) object;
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
        this.viewModel = (SearchResultFragment) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
      }
      else if (44 == variableId) {
        SearchViewModel searchViewModel = (SearchViewModel) variable;
      }
      else if (16 == variableId) {
        this.model = (UserCenterViewModel) variable;
        synchronized(this) {
          mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
      }
      else if (27 == variableId) {
        this.layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) variable;
        synchronized(this) {
          mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear under the lock, so a change arriving during the bind sets fresh bits for
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchResultFragment viewModel = this.viewModel;
    UserCenterViewModel model = this.model;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
    NonNullLiveData<java.lang.Boolean> modelFreeUserFlag = null;
    boolean modelFreeUserFlagValue = false;
    boolean viewModelIsEmptyLiveDataValueUnboxed = false;
    LiveData viewModelIsEmptyLiveData = null;
    android.view.View.OnTouchListener touchListener = null;

    // 0x46 covers a replaced viewModel, a change in its empty LiveData, or a full rebind. Slot 1
    // is re-registered so a new fragment's LiveData takes over the observation. A null fragment or
    // a null value unboxes to false.
    if ((dirtyFlags & 0x46L) != 0) {
        if (viewModel != null) {
            viewModelIsEmptyLiveData = viewModel.isEmptyLiveData();
        }
        updateLiveDataRegistration(1, viewModelIsEmptyLiveData);
        viewModelIsEmptyLiveDataValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(
            viewModelIsEmptyLiveData != null ? (java.lang.Boolean) viewModelIsEmptyLiveData.getValue() : null);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        touchListener = TouchListeners.INSTANCE;
    }
    // 0x51 covers a replaced model, a freeUserFlag change, or a full rebind. Example: freeUserFlag
    // emits, so onFieldChange sets 0x1. 0x1 & 0x51 is nonzero, so emptyView visibility is
    // recomputed, while 0x1 & 0x46 is zero, so recyclerView7 is left alone.
    if ((dirtyFlags & 0x51L) != 0) {
        if (model != null) {
            modelFreeUserFlag = model.freeUserFlag;
        }
        updateLiveDataRegistration(0, modelFreeUserFlag);
        modelFreeUserFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(
            modelFreeUserFlag != null ? modelFreeUserFlag.getValue() : null);
    }
    // The touch listener and refresh callback are fixed objects, so they are attached only on a
    // full rebind.
    if ((dirtyFlags & 0x40L) != 0) {
        this.rootLayout.setOnTouchListener(touchListener);
        this.recyclerView.setOnTouchListener(touchListener);
        BindingAdapters.setSwipeRefreshListener(this.swipeRefresh, mCallback1);
    }
    if ((dirtyFlags & 0x46L) != 0) {
        this.recyclerView7.setNoData(viewModelIsEmptyLiveDataValueUnboxed);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        BindingAdapters.setVisible(this.emptyView, modelFreeUserFlagValue);
    }
    // Only a new layout manager (0x20) or a full rebind calls setLayoutManager; other updates
    // leave it alone.
    if ((dirtyFlags & 0x60L) != 0) {
        this.recyclerView.setLayoutManager(layoutManager);
    }
  }

  @Override
  public void onRefresh(int sourceId) {
      // Reads the field at refresh time, so the most recently bound fragment receives startSearch.
      // With no fragment bound the gesture does nothing here.
      SearchResultFragment viewModel = this.viewModel;
      if (viewModel != null) {
          viewModel.startSearch();
      }
  }
  // dirty flags: 0x1 model.freeUserFlag, 0x2 viewModel.isEmptyLiveData, 0x4 viewModel,
  // 0x10 model, 0x20 layoutManager, 0x40 all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
