/*
 * Binds a refreshable list layout to a BaseViewModel. When the view model is set or all is
 * invalidated, executeBindings takes the view model's store and gives it to the PagingRecyclerView
 * as its paging adapter. It also puts the store's footer loader on the RecyclerView as a
 * ConcatAdapter. No LiveData is observed, so these two events are the only ones that mark the
 * binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.R;

import app.list.ReminderAdapter;
import app.binding3.BindingAdapters;
import app.ui.VideoReminderFragment;
import app.home.BaseViewModel;
import app.main.PagingRecyclerView;

public final class SwipeRefreshBinding extends RefreshListBinding {

    /**
     * Views without a binding tag are found by id: R.id.refreshLayout goes to slot 3. The static
     * block fills this map before any constructor can call mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x2 listViewModel set, 0x4 full invalidation; it is -1 until the constructor's
     * invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public SwipeRefreshBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private SwipeRefreshBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (PagingRecyclerView) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3]);

        // Only views found by tag get their tag reset, namely slots 1 and 2 and the root; slot 3
        // was found by id.
        emptyState.setTag(null);

        recyclerView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.listViewModel;
        ConcatAdapter  concat = null;
        ReminderAdapter store = null;

        if ((dirtyFlags & 0x6L) != 0L) {

            store = viewModel != null ? viewModel.getStore() : null;


            if (store != null) {
                // The RecyclerView gets the footer loader, not the store itself; with no view
                // model or no store, both views get null.
                concat = (ConcatAdapter) store.getFooterLoader();
            }
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            emptyState.setPagingAdapter(store);
            BindingAdapters.setAdapter(recyclerView, concat);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 17 and 44 return true and any other id returns false; only 44 stores the value, sets
        // 0x2 and schedules a rebind.
        boolean variableSet = true;
        if (17 == variableId) {
            VideoReminderFragment fragment = (VideoReminderFragment) variable;
        }
        else if (44 == variableId) {
            listViewModel = (BaseViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
}
