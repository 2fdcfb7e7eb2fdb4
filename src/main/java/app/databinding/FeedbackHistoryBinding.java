/*
 * Binds the feedback history screen: the activity's feedback list and refreshing LiveData drive
 * the RecyclerView and SwipeRefreshLayout, and the view model's account strings supply the title
 * text. setVariable, the LiveData observers and invalidateAll each set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The image's click finishes the activity, and a swipe-to-refresh launches a
 * new data request with the activity; both do nothing while no activity is bound.
 */
package app.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import app.coroutine.RequestKt;
import app.feedback.RefreshDataCoroutine;
import app.feedback.RequestConfigurator;
import app.home.FeedbackItemBinder;
import app.main.PagingRecyclerView;

import com.b.R;

import java.util.List;

import callback.ClickListener;
import callback.RefreshListener;

import model.AccountStrings;

import moden.FeedbackHistoryActivity;

public final class FeedbackHistoryBinding extends ContentBinding2
    implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {
    /**
     * Maps two view ids to mapBindings slots 5 and 6 so those views are found by id.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.clTitle, 5);
        viewIds.put(R.id.noDataView, 6);
    }
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @Nullable
    public final RefreshListener backListener;
    @Nullable
    public final ClickListener actionListener;

    // bits 0-2: observed live data, 3: activity, 4: view model, 5: full rebind
    public long dirtyFlags = -1;

    /**
     * Resolves the inflated layout into a 7-element array indexed by view slot and hands it to the
     * private constructor.
     */
    public FeedbackHistoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds)
        );
    }

    private FeedbackHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Slots 6 and 2 are passed to the superclass constructor, which keeps them as its own
        // fields.
        super(
            bindingComponent,
            root,
            (PagingRecyclerView) mapBindings[6],
            (TextView) mapBindings[2]
        );
        ConstraintLayout titleLayout = (ConstraintLayout) mapBindings[5];
        ConstraintLayout tmp = (ConstraintLayout) mapBindings[0];
        // Clears the tag the layout carried so mapBindings could find the view.
        tmp.setTag(null);
        ImageView actionBtn = (ImageView) mapBindings[1];
        imageView = actionBtn;
        actionBtn.setTag(null);
        SwipeRefreshLayout historyView = (SwipeRefreshLayout) mapBindings[3];
        refreshLayout = historyView;
        historyView.setTag(null);
        RecyclerView bodyView = (RecyclerView) mapBindings[4];
        recyclerView = bodyView;
        recyclerView.setTag(null);
        titleView.setTag(null);

        setRootTag(root);
        // The ids 1 and 2 come back as the _param argument of onClick and onRefresh; both handlers
        // here ignore it.
        actionListener = new ClickListener(this, 1);
        backListener = new RefreshListener(this, 2);

        // Schedules the first full binding pass (bit 5) so every view is set once before any
        // variable arrives.
        invalidateAll();
    }



    @Override public final void onRefresh(int _param) {
        // Reading the field once into a local keeps the null check and the use on the same object
        // even if setVariable replaces it meanwhile.
        FeedbackHistoryActivity tmp = activity;
        boolean activityNotNull = tmp != null;
        if (activityNotNull) {
            // Each refresh builds a fresh loader and a configurator holding the activity, and
            // hands all three to launchRequestWithLifecycle.
            RefreshDataCoroutine loader = new RefreshDataCoroutine();
            RequestConfigurator config = new RequestConfigurator(tmp);
            RequestKt.launchRequestWithLifecycle(tmp, loader, config);
        }



    }

    /**
     * Finishing the activity is the whole click action; with no activity bound the click is
     * ignored.
     */
    @Override public final void onClick(int _param) {
        Activity tmp = activity;
        boolean activityNotNull = tmp != null;
        if (activityNotNull) {
            tmp.finish();
        }
    }

    @Override
    public final void executeBindings() {
        long       dirty      = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets new bits and earns another pass instead of being lost.
        synchronized (this) {
            dirty       = dirtyFlags;
            dirtyFlags  = 0;
        }
        FeedbackHistoryActivity activity    = this.activity;
        UserCenterViewModel     viewModel   = this.feedbackViewModel;
        List                    history     = null;
        boolean                 isRefreshing= false;
        FeedbackItemBinder      adapter     = null;
        String accountName = null;
        // Mask 45 (bits 0, 2, 3, 5) guards all activity-derived values; 41, 40 and 44 below narrow
        // it. Example: when only refreshing changes, dirty is 4, so 45 and 44 match but 41 and 40
        // do not, and the list and adapter are left untouched.
        if ((45 & dirty) != 0) {
            if ((41 & dirty) != 0) {
                LiveData tmp = activity != null
                    ? activity.feedbackList
                    : null;
                // Registering under local field id 0 ties this LiveData to onFieldChange case 0,
                // so a new value sets bit 0 and rebinds the list.
                updateLiveDataRegistration(0, tmp);
                history = tmp != null ? (List) tmp.getValue() : null;
            }
            // The adapter is a plain field with no observer, so it is re-read only when the
            // activity itself changes or on a full rebind.
            if ((40 & dirty) != 0 && activity != null) {
                adapter         = activity.adapter;

            }
            if ((44 & dirty) != 0) {
                LiveData tmp    = activity != null
                    ? activity.refreshing
                    : null;
                updateLiveDataRegistration(2, tmp);
                // safeUnbox turns a null value into false, so the refresh indicator is switched
                // off when there is no refreshing state.
                isRefreshing    = ViewDataBinding.safeUnbox(tmp != null ? (Boolean) tmp.getValue() : null);
            }
        }
        // Mask 50 is bits 1, 4 and 5: the account strings value, the view model variable, or a
        // full rebind.
        if ((50 & dirty) != 0) {
            NonNullLiveData<AccountStrings> tmp = viewModel != null
                ? viewModel.accountStrings
                : null;
            updateLiveDataRegistration(1, tmp);
            AccountStrings fallback =
                tmp != null ? tmp.getValue() : null;
            // A null AccountStrings leaves accountName null, and that null is still written to the
            // title at the end.
            if (fallback != null) {
                String feedback         = fallback.getFeedback_history();
                accountName = feedback;
            }
        }
        // Bit 5 is only set by invalidateAll, so the click and swipe listeners are attached on the
        // first pass and after later full invalidations.
        if ((32 & dirty) != 0) {
            // handle interfaces setup once
            BindingAdapters.bindImage(
                imageView,
                0,
                actionListener
            );
            BindingAdapters.bindSwipeLayout(refreshLayout, backListener);
        }
        // View updates run after all values are computed and reuse the same masks, so each view is
        // touched only when one of its inputs is dirty.
        if ((44 & dirty) != 0) {
            BindingAdapters.setRefreshing(refreshLayout, isRefreshing);
        }
        if ((40 & dirty) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((41 & dirty) != 0) {
            BindingAdapters.setData(this.recyclerView, history);
        }
        if ((50 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.titleView, accountName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit, including the initial -1 before invalidateAll runs, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits, which is harmless because bit
            // 5 satisfies every mask in executeBindings.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots used in updateLiveDataRegistration: 0 feedback list, 1
        // account strings, 2 refreshing; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityFeedbackList((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAccountStrings((NonNullLiveData<AccountStrings>) object, fieldId);
            case 2 :
                return onChangeActivityRefreshing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityFeedbackList(MutableLiveData object, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountStrings(NonNullLiveData<AccountStrings> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityRefreshing(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 is the activity (bit 3) and 16 the view model (bit 4); any other id
        // leaves the binding unchanged and returns false.
        if (17 == variableId) {
            activity = (FeedbackHistoryActivity) variable;
            synchronized (this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (16 == variableId) {
            feedbackViewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 16;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
