/*
 * Binds a LiveFragment's list state to a swipe-refresh list with a retry button. The adapter and
 * the genres list feed the RecyclerView, empty toggles the retry button, loading drives the
 * refresh indicator, and the button label comes from a UserCenterViewModel's profileData. Each of
 * the four LiveData is registered under its own local field id, so a change sets only its own
 * dirty bit and executeBindings touches only the views that depend on it. A pull to refresh and a
 * retry tap both call loadGenres on the current list state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.list.LiveTypeAdapter;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import callback.RefreshListener;
import app.config2.UserCenterViewModel;
import app.home.list.LiveFragment;
import model.AccountStrings;

public final class RefreshListBinding2 extends ListBinding2 implements RefreshListener.RefreshHandler, ClickListener.ClickHandler {
    /**
     * Bits: 0x1 profileData, 0x2 genres, 0x4 empty and 0x8 loading (local fields 0 to 3), 0x10
     * list state set, 0x20 view model set, 0x40 full invalidation.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final Button retryButton;
    @Nullable
    public final RefreshListener refreshListener;
    @Nullable
    public final ClickListener retryListener;

    @SuppressWarnings("UnusedDeclaration")
    public RefreshListBinding2(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Four slots and no id map; the constructor casts indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views found by a single mapBindings pass.
    private RefreshListBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are passed to the handlers, but onRefresh and onClick ignore them and
        // do the same work.
        refreshListener = new RefreshListener(this, 1);
        retryListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask that executeBindings uses, so a full invalidation rebinds
            // every view and installs both listeners.
            dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            // A new list state sets 0x10, which is in the adapter, genres, empty and loading
            // masks, so all four re-read from it and re-register their LiveData.
            this.listState = (LiveFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (16 == variableId) {
            // A new view model sets 0x20, which only the 0x61 mask contains, so only the retry
            // text is rebound.
            this.feedbackViewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x20;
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
        // Each local field id sets one bit (0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8), and returning
        // true lets the base class schedule the rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveFragment listState = this.listState;
        boolean listStateLoadingGetValueJavaLangBooleanFalse = false;
        LiveTypeAdapter listStateAdapter = null;
        boolean listStateEmptyGetValueJavaLangBooleanFalse = false;
        UserCenterViewModel feedbackViewModel = this.feedbackViewModel;
        String cRetry = null;
        List listStateGenresGetValueJavaUtilList = null;
        // 0x5e combines the four list-state masks, so the LiveFragment reads are skipped when only
        // the view model side changed.
        if ((dirtyFlags & 0x5eL) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (listState != null) {
                    // read listState.adapter
                    listStateAdapter = listState.getAdapter();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData listStateGenres = null;
                if (listState != null) {
                    // read listState.genres
                    listStateGenres = listState.getGenres();
                }
                // Registering again on each pass moves the observer when a new list state brings a
                // different LiveData, and drops it when the LiveData is null.
                updateLiveDataRegistration(1, listStateGenres);
                if (listStateGenres != null) {
                    // read listState.genres.getValue()
                    listStateGenresGetValueJavaUtilList = (List) listStateGenres.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData listStateEmpty = null;
                if (listState != null) {
                    // read listState.empty
                    listStateEmpty = listState.getEmpty();
                }
                updateLiveDataRegistration(2, listStateEmpty);
                // safeUnbox turns a null LiveData or a null value into false, so the retry button
                // gets false until empty has a value.
                listStateEmptyGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(listStateEmpty != null ? (Boolean) listStateEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData listStateLoading = null;
                if (listState != null) {
                    // read listState.loading
                    listStateLoading = listState.getLoading();
                }
                updateLiveDataRegistration(3, listStateLoading);
                listStateLoadingGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(listStateLoading != null ? (Boolean) listStateLoading.getValue() : null);
            }
        }
        // 0x61 covers profileData, the view model and a full invalidation; a null view model,
        // LiveData or value leaves the retry text null.
        if ((dirtyFlags & 0x61L) != 0) {
            NonNullLiveData<AccountStrings> feedbackViewModelProfileData = null;
            if (feedbackViewModel != null) {
                // read feedbackViewModel.ProfileData
                feedbackViewModelProfileData = feedbackViewModel.profileData;
            }
            updateLiveDataRegistration(0, feedbackViewModelProfileData);
            AccountStrings strings = null;
            if (feedbackViewModelProfileData != null) {
                strings = feedbackViewModelProfileData.getValue();
            }
            if (strings != null) {
                cRetry = strings.getC_retry();
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdapters.setVisible(this.retryButton, listStateEmptyGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, cRetry);
        }
        // The listeners are installed only on a full invalidation; they read listState when fired,
        // so a later setVariable does not need to reinstall them.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setClickListener(this.retryButton, 0, retryListener);
            BindingAdapters.setSwipeRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setAdapter(this.listView, listStateAdapter);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // For example, genres posting a new list sets only 0x2, which matches 0x52 here and in
            // the read step, so the list data is reset while the adapter, the retry button and the
            // refresh indicator are left alone.
            BindingAdapters.setListData(this.listView, listStateGenresGetValueJavaUtilList);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapters.setRefreshing(this.refreshLayout, listStateLoadingGetValueJavaLangBooleanFalse);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Any click source reloads; with no list state set, the tap does nothing.
        final LiveFragment listState = this.listState;
        boolean listStateJavaLangObjectNull = (listState != null);
        if (listStateJavaLangObjectNull) {
            listState.loadGenres();
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        final LiveFragment listState = this.listState;
        boolean listStateJavaLangObjectNull = (listState != null);
        if (listStateJavaLangObjectNull) {
            listState.loadGenres();
        }
    }
}
