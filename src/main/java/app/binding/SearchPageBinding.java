/*
 * Search screen binding. setVariable stores a SearchViewModel listener, a SearchActivity viewModel
 * and a UserCenterViewModel state, each raising a dirty bit, and executeBindings turns the bits
 * into view updates. LiveData in the listener and state are observed through
 * updateLiveDataRegistration; their changes return through onFieldChange and raise further bits.
 * Edited search text flows back into listener.query through textChangeListener. Three callback
 * objects route empty-icon taps, empty-text taps and swipe-refresh gestures to onClick and
 * onRefresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a.R;

import app.main.PagingRecyclerView;

import app.config2.ContentAdapter;
import app.config2.UserCenterViewModel;

import app.payment.SearchViewModel;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.TouchListeners;

import callback.ChangeHandler;
import callback.ClickCallback;

import ui.BannerAdContainer;
import ui.SearchActivity;

public final class SearchPageBinding extends FragmentListBinding implements ChangeHandler.ChangeCallback, ClickCallback.Listener {

    /**
     * Only clTitle maps by id, to slot 8; the array size of 9 in the constructor covers slots 0 to
     * 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final PagingRecyclerView recyclerView;
    // listeners
    @Nullable
    public final ChangeHandler buttonClickListener;
    @Nullable
    public final ClickCallback refreshClickListener;
    @Nullable
    public final ClickCallback backClickListener;
    // writes the edited text back into listener.query
    public final InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs after each edit. With a null listener or null query the text is dropped;
            // otherwise the stored value comes back as a query change that raises bit 0x1.
            String textViewText = TextViewBindingAdapter.getTextString(searchInput);
            boolean listenerIsNotNull = listener != null;
            if (listenerIsNotNull) {
                MutableLiveData<String> query = listener.query;
                boolean queryIsNotNull = query != null;
                if (queryIsNotNull) {
                    query.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Bits: 0x1 query changed, 0x2 vipFlag changed, 0x4 errorMessage changed, 0x8 listener set,
     * 0x10 viewModel set, 0x20 state set, 0x40 full invalidation. 0x80 and 0x100 record, during
     * executeBindings, whether the query text was null or not.
     */
    public long dirtyFlags = -1L;

    public SearchPageBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SearchPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: header 7, searchInput 1, emptyIcon 2, listView 6, refreshLayout 5, emptyText
        // 3. titleLayout at slot 0 and recyclerView at slot 4 are kept as fields of this class.
        super(bindingComponent, view,
                (BannerAdContainer) bindings[7],
                (EditText) bindings[1],
                (ImageView) bindings[2],
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[3]);
        header.setTag(null);
        searchInput.setTag(null);
        emptyIcon.setTag(null);
        this.titleLayout = (ConstraintLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.recyclerView = (PagingRecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        listView.setTag(null);
        refreshLayout.setTag(null);
        emptyText.setTag(null);
        setRootTag(view);
        // listeners
        buttonClickListener = new ChangeHandler(this, 3);
        // The ids 3, 1 and 2 are handed back to the callbacks; onClick switches on 1 and 2, while
        // onRefresh ignores its index.
        refreshClickListener = new ClickCallback(this, 1);
        backClickListener = new ClickCallback(this, 2);
        // Called last so that the first pass, carrying 0x40, finds the three listeners already
        // built and attaches them.
        invalidateAll();
    }

    /**
     * Reached through buttonClickListener, which executeBindings attaches to refreshLayout; with
     * no listener set the gesture does nothing.
     */
    @Override
    public final void onRefresh(int index) {
        boolean isNotNull = listener != null;
        if (isNotNull) {
            listener.search();
        }
    }

    /**
     * Index 1 comes from refreshClickListener on emptyIcon and clears the query through the
     * activity's view model. Index 2 comes from backClickListener on emptyText and calls finish on
     * the activity. Other indexes do nothing.
     */
    @Override
    public final void onClick(int index) {
        switch (index) {
            case 1:
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    ((SearchViewModel) viewModel.getViewModel()).query.setValue("");
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.finish();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change arriving during the pass raises
        // fresh bits and schedules another pass.
        synchronized (this) {
            // Lookup dirty flags
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel listener = this.listener;
        UserCenterViewModel state = this.state;
        View.OnTouchListener touchListener;
        // The default touch listener is needed only on a full pass, the only time the listeners
        // below are attached.
        if ((dirtyFlags & 0x40L) != 0L) {
            touchListener = TouchListeners.DEFAULT;
        } else {
            touchListener = null;
        }
        boolean showEmptyIcon = true;
        String textViewText;
        int inputsHasText;
        boolean noData;
        ContentAdapter adapterValue;
        // 0x4d groups every bit that affects values read from listener: its query, its
        // errorMessage, the listener itself and full invalidation.
        if ((dirtyFlags & 0x4dL) != 0L) {
            long queryFlags = dirtyFlags & 0x49L;
            if (queryFlags != 0L) {
                // read listener.query
                LiveData<String> query;
                if (listener != null) {
                    query = listener.query;
                } else {
                    query = null;
                }
                // Slot 0 must match case 0 in onFieldChange. Passing null drops any earlier
                // observer, so swapping listeners stops updates from the old query.
                updateLiveDataRegistration(0, query);
                if (query != null) {
                    textViewText = query.getValue();
                } else {
                    textViewText = null;
                }
                // This only tells null from non-null; an empty string still counts as present
                // here.
                if (textViewText != null) {
                    inputsHasText = 1;
                } else {
                    inputsHasText = 0;
                }
                if (queryFlags != 0L) {
                    if (inputsHasText != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                inputsHasText = 0;
                textViewText = null;
            }
            if ((dirtyFlags & 0x4cL) != 0L) {
                // read listener.errorMessage
                LiveData<Boolean> errorMessage;
                if (listener != null) {
                    errorMessage = listener.errorMessage;
                } else {
                    errorMessage = null;
                }
                // Example: errorMessage holding true gives noData true; a null LiveData or null
                // value unboxes to false.
                updateLiveDataRegistration(2, errorMessage);
                noData = ViewDataBinding.safeUnbox(errorMessage != null ? errorMessage.getValue() : null);
            } else {
                noData = false;
            }
            // read listener.adapter
            adapterValue = (dirtyFlags & 0x48L) != 0L && listener != null ? listener.adapter : null;
        } else {
            noData = false;
            inputsHasText = 0;
            adapterValue = null;
            textViewText = null;
        }
        long stateFlags = dirtyFlags & 0x62L;
        boolean showHeader;
        // 0x62 covers a new state, a vipFlag change and full invalidation; slot 1 must match case
        // 1 in onFieldChange.
        if (stateFlags != 0L) {
            // read state.vipFlag
            NonNullLiveData<Boolean> vipFlag;
            if (state != null) {
                vipFlag = state.vipFlag;
            } else {
                vipFlag = null;
            }
            // Example: vipFlag true hides the header; a missing state or null value unboxes to
            // false, so the header shows.
            updateLiveDataRegistration(1, vipFlag);
            // read !(state.vipFlag.value)
            showHeader = !ViewDataBinding.safeUnbox(vipFlag != null ? vipFlag.getValue() : null);
        } else {
            showHeader = false;
        }
        // The icon stays visible only for non-null, non-empty query text: "abc" keeps it, while ""
        // or null hide it.
        if ((dirtyFlags & 0x100L) == 0L || (textViewText != null ? textViewText.length() : 0) <= 0) {
            showEmptyIcon = false;
        }
        long queryChanged = dirtyFlags & 0x49L;
        if (queryChanged == 0L || inputsHasText == 0) {
            showEmptyIcon = false;
        }
        if (stateFlags != 0L) {
            BindingAdapters.setVisible(header, showHeader);
        }
        if (queryChanged != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the write-back from textChangeListener from looping.
            TextViewBindingAdapter.setText(searchInput, textViewText);
            BindingAdapters.setVisible(emptyIcon, showEmptyIcon);
        }
        // Listeners are attached only on a full pass. They read listener and viewModel at event
        // time, so setting those variables later needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textChangeListener);
            BindingAdapters.setClickListener(emptyIcon, 0, refreshClickListener);
            titleLayout.setOnTouchListener(touchListener);
            listView.setOnTouchListener(touchListener);
            BindingAdapters.setSwipeRefreshListener(refreshLayout, buttonClickListener);
            BindingAdapters.setClickListener(emptyText, 0, backClickListener);
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            recyclerView.setNoData(noData);
        }
        // The adapter is read only on a new listener or a full pass, since the adapter field is
        // not observed.
        if ((dirtyFlags & 0x48L) != 0L) {
            BindingAdapters.setAdapter(listView, adapterValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs. Every mask above includes 0x40, so one pass refreshes all
            // views and re-registers all three observers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 query, 1 vipFlag,
        // 2 errorMessage. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuery((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeStateVipFlag((NonNullLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelErrorMessage((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // mark fields dirty
    private boolean onChangeViewModelQuery(MutableLiveData<String> viewModelQuery, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored, and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateVipFlag(NonNullLiveData<Boolean> stateVipFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(MutableLiveData<Boolean> viewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44, 17 and 16 set listener, viewModel and state with bits 0x8, 0x10 and 0x20; any
        // other id returns false and changes nothing.
        if (44 == variableId) {
            this.listener = (SearchViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        } else if (17 == variableId) {
            this.viewModel = (SearchActivity) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            this.state = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
