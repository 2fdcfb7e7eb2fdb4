/*
 * Binds a FeedbackHistoryActivity to a list screen: its historyItems LiveData feeds the
 * RecyclerView, its adapter is set on the list, its isLoading LiveData drives the
 * SwipeRefreshLayout spinner, the listener on emptyImage finishes the activity, and a swipe
 * refresh launches a request on it. Setting the variable or a LiveData change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then swaps the bits out and updates only the
 * views whose mask matches. Bit 0x1 is historyItems, 0x2 isLoading, 0x4 a new viewModel and 0x8 a
 * full refresh.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config2.BannerRefreshCoroutine;
import app.config2.FeedbackBinder;
import app.config2.RequestOnIoLambda;
import app.coroutine.RequestKt;
import app.main.PagingRecyclerView;

import callback.ChangeHandler;
import callback.ClickCallback;

import com.app.R;

import java.util.List;

import ui.FeedbackHistoryActivity;

public final class ListScreenBinding2 extends HeaderBinding implements ClickCallback.Listener,
        ChangeHandler.ChangeCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id: the title bar and its text go in slots 4 and 5, and the
        // PagingRecyclerView goes in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.noDataView, 6);
    }
    /**
     * The -1 start value is replaced with 8 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView listView;
    // listeners
    @Nullable
    public final ClickCallback clickListener;
    /**
     * Both listeners are built once in the constructor with this binding as the listener, using
     * ids 1 and 2.
     */
    @Nullable
    public final ChangeHandler refreshListener;

    public ListScreenBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: 0 root, 1 empty image, 2 refresh layout, 3 list, and 4 to 6 from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , null, sViewsWithIds));
    }

    private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The PagingRecyclerView in slot 6 becomes the base class's noDataView.
        super(bindingComponent, root, (PagingRecyclerView) bindings[6]);
        // The title views are read but not stored, because nothing is bound to them.
        final ConstraintLayout clTitle = (ConstraintLayout) bindings[4];
        final TextView tvTitle = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyImage =
                (ImageView) bindings[1];
        this.emptyImage.setTag(null);
        this.refreshLayout =
                (SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.listView =
                (RecyclerView) bindings[3];
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // The listeners are created before invalidateAll, so the first pass, which carries bit
        // 0x8, can hand them to the views.
        refreshListener = new ChangeHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes every mask in executeBindings and is the only bit that installs
                // the listeners.
                mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 17 is the binding variable id of the view model
            if (17 == variableId) {
                // The cast happens before any state changes, so a value that is not a
                // FeedbackHistoryActivity throws ClassCastException and leaves the binding
                // untouched.
                this.viewModel = (FeedbackHistoryActivity) variable;
                synchronized(this) {
                    // Bit 0x4 makes the next pass re-read historyItems, adapter and isLoading from
                    // the new viewModel.
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(17);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the historyItems LiveData and 1 is isLoading, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryItems((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryItems(MutableLiveData ViewModelHistoryItems, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        // The same rule applies to isLoading: only a whole-value change sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped out under the lock, so a change that arrives during binding
            // sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingValue = false;
        FeedbackBinder adapterCallback = null;
        List viewModelHistoryItemsValue = null;
        FeedbackHistoryActivity viewModel = this.viewModel;

        // 0xf is the union of all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8, meaning a new list value, a new viewModel or a full
            // refresh. Example: a historyItems change alone gives flags 0x1, which enters here but
            // skips the adapter and isLoading blocks.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelHistoryItems = null;
                if (viewModel != null) {
                    // read viewModel.historyItems
                    viewModelHistoryItems = viewModel.historyItems;
                }
                // Re-registers slot 0 to the current LiveData, replacing whatever the slot held,
                // so a swapped viewModel stops feeding the old one. A null viewModel passes null
                // and leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelHistoryItems);
                if (viewModelHistoryItems != null) {
                    // read viewModel.historyItems.getValue()
                    viewModelHistoryItemsValue = (List) viewModelHistoryItems.getValue();
                }
            }
            // 0xc is 0x4 and 0x8, so the adapter is read only on a new viewModel or a full
            // refresh, never on a LiveData change.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.adapter
                adapterCallback = viewModel.adapter;
            }
            // 0xe is 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // The slot is registered before the value is read. safeUnbox then maps a missing
                // LiveData or a null value to false, which turns refreshing off.
                updateLiveDataRegistration(1, viewModelIsLoading);
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
            }
        }
        // Only the full-refresh bit installs the listeners, so they are set on the first pass
        // after construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            app.binding3.BindingAdapters.setClickListener(this.emptyImage, 0, this.clickListener);
            app.binding3.BindingAdapters.setSwipeRefreshListener(this.refreshLayout, this.refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.binding3.BindingAdapters.setRefreshing(this.refreshLayout, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: flags 0x4 from setVariable run the refreshing, adapter and list-data
            // updates but not the listener wiring.
            app.binding3.BindingAdapters.setAdapter(this.listView, adapterCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null viewModel or a null LiveData value passes a null list.
            app.binding3.BindingAdapters.setListData(this.listView, viewModelHistoryItemsValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefresh(int cb) { // callback impl
        // The field is read at call time, so with no viewModel set a refresh does nothing.
        FeedbackHistoryActivity viewModel = this.viewModel;
        boolean viewModel_ = (viewModel) != (null);
        if (viewModel_) {
            // The same activity is passed as the first argument and to RequestOnIoLambda.
            RequestKt.launchRequestWithLifecycle(viewModel, new BannerRefreshCoroutine(),
                    new RequestOnIoLambda(viewModel));
        }
    }
    @Override
    public final void onClick(int cb) { // callback impl
        // activity finish
        Activity activity = this.viewModel;
        // The viewModel is used as an Activity here; with none set, the click is ignored.
        boolean activity_ = (activity) != (null);
        if (activity_) {
            activity.finish();
        }
    }
}
