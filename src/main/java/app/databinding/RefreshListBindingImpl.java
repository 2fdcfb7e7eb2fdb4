/*
 * Binds a paged list screen with filter lists. A PagedListViewModel supplies adapters, option
 * lists and LiveData for category, channels, loading, filter label and countries. A
 * UserCenterViewModel supplies a free-user flag, a LayoutManager goes onto one list, and a
 * FilterActivity handles clicks. setVariable and LiveData changes (through onFieldChange) each set
 * one dirty bit. executeBindings takes and clears the bits, re-registers only the LiveData whose
 * bit or model changed, and updates only the views those bits feed. Click listeners are built once
 * and routed by id through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.dialog.FilterDialog;
import app.home.FilterTabAdapter;
import app.home.MovieAdapter;
import app.home.PagedListViewModel;
import app.main.PagingRecyclerView;
import app.payment2.AdBannerView;
import app.payment2.SearchActivity;
import app.ui.FilterActivity;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class RefreshListBindingImpl extends ActivityBaseBinding implements ClickListener.ClickHandler {
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * The bits are: 0x1 category, 0x2 channels, 0x4 free-user flag, 0x8 loading, 0x10 filter label
     * and 0x20 countries (local field ids 0 to 5), then 0x40 episodesModel, 0x80 layoutManager,
     * 0x100 viewModel, 0x200 settingsHandler and 0x400 full refresh. Each mask in executeBindings
     * joins a field bit with its source variable and 0x400; for example, 0x441 means category,
     * episodesModel or full refresh.
     */
    public long dirtyFlags;

    @NonNull
    public final PagingRecyclerView pagingView;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final Layer layer;
    @NonNull
    public final ImageView fabIcon;

    @Nullable
    public final ClickListener backListener;

    @Nullable
    public final ClickListener appBarListener;

    @Nullable
    public final ClickListener toolbarListener;

    @Nullable
    public final ClickListener scrollTopListener;

    @Nullable
    public final ClickListener shareListener;

    static {
        // These ids fill slots 15 to 18 of the 19-slot array. Slots 0 to 14 are views found by
        // their binding tags, which the constructor clears below.
        viewIndexMap.put(R.id.appBarLayout, 15);
        viewIndexMap.put(R.id.clTitle, 16);
        viewIndexMap.put(R.id.imgArrow, 17);
        viewIndexMap.put(R.id.refreshLayout, 18);
    }

    public RefreshListBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the superclass and the fields.
    private RefreshListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Each cast must match both the view at that slot and the superclass parameter type at
        // that position. Five RecyclerViews arrive from slots 2, 3, 11, 1 and 4, so this order
        // decides which list later gets which adapter.
        super(dataBindingComponent, view, (AdBannerView) bindings[14], (AppBarLayout) bindings[15], (FloatingActionButton) bindings[13], (SwipeRefreshLayout) bindings[18], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[11], (RecyclerView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[12], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[16];
        ImageView imageView = (ImageView) bindings[17];
        this.root.setTag(null);
        this.fab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) bindings[10];
        this.pagingView = pagingRecyclerView;
        pagingRecyclerView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[5];
        this.topImage = imageView2;
        imageView2.setTag(null);
        ImageView imageView3 = (ImageView) bindings[6];
        this.bottomImage = imageView3;
        imageView3.setTag(null);
        Layer layer2 = (Layer) bindings[7];
        this.layer = layer2;
        layer2.setTag(null);
        ImageView imageView4 = (ImageView) bindings[9];
        this.fabIcon = imageView4;
        imageView4.setTag(null);
        this.recyclerView1.setTag(null);
        this.recyclerView2.setTag(null);
        this.recyclerView3.setTag(null);
        this.recyclerView4.setTag(null);
        this.recyclerView5.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(view);
        // Each listener carries the id that onClick switches on: 1 back, 2 toolbar, 3 share, 4 app
        // bar, 5 scroll to top. They are built before invalidateAll so that the full pass it
        // triggers can attach them.
        this.backListener = new ClickListener(this, 1);
        this.appBarListener = new ClickListener(this, 4);
        this.toolbarListener = new ClickListener(this, 2);
        this.scrollTopListener = new ClickListener(this, 5);
        this.shareListener = new ClickListener(this, 3);
        // This replaces the -1 set above with 0x400 alone, which every mask in executeBindings
        // contains.
        invalidateAll();
    }

    @Override // app.click.ClickListener.ClickHandler
    public final void onClick(int i) {
        // Every branch reads viewModel when the click happens and does nothing while it is null,
        // so clicks before variable 17 is set are ignored. Id 1 finishes the activity, 2 opens
        // FilterDialog, 3 starts SearchActivity, 4 expands the app bar, and 5 expands it and
        // scrolls to the top.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            FilterActivity filterActivity = this.viewModel;
                            if (filterActivity != null) {
                                // The activity's own binding is fetched on each click, and a null
                                // binding skips the action.
                                ActivityBaseBinding activityBaseBinding = (ActivityBaseBinding) filterActivity.getBinding();
                                if (activityBaseBinding != null) {
                                    activityBaseBinding.appBar.setExpanded(true);
                                    // Expanding the app bar first and then scrolling recyclerView3
                                    // to position 0 brings both the header and the list back to
                                    // the top.
                                    activityBaseBinding.recyclerView3.scrollToPosition(0);
                                }
                            }
                        }
                    } else {
                        FilterActivity filterActivity3 = this.viewModel;
                        if (filterActivity3 != null) {
                            ActivityBaseBinding activityBaseBinding2 = (ActivityBaseBinding) filterActivity3.getBinding();
                            if (activityBaseBinding2 != null) {
                                AppBarLayout appBar = activityBaseBinding2.appBar;
                                if (appBar != null) {
                                    // The second true asks AppBarLayout to animate the expansion.
                                    appBar.setExpanded(true, true);
                                }
                            }
                        }
                    }
                } else {
                    FilterActivity filterActivity4 = this.viewModel;
                    if (filterActivity4 != null) {
                        // Both extra arguments to the search launcher are passed as null.
                        SearchActivity.SearchLauncher.start(filterActivity4, null, null);
                    }
                }
            } else {
                FilterActivity filterActivity5 = this.viewModel;
                if (filterActivity5 != null) {
                    // The activity's view model must be a PagedListViewModel, since each of the
                    // three reads casts it. The dialog gets the category options, the selected
                    // category position and the loading LiveData.
                    new FilterDialog(((PagedListViewModel) filterActivity5.getViewModel()).getCategoryOptions(), ((PagedListViewModel) filterActivity5.getViewModel()).getCategoryPosition(), ((PagedListViewModel) filterActivity5.getViewModel()).isLoading()).show(filterActivity5);
                }
            }
        } else {
            FilterActivity filterActivity6 = this.viewModel;
            if (filterActivity6 != null) {
                // Id 1 closes the activity.
                filterActivity6.finish();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and clearing the bits under one lock means that a change arriving during this
            // pass sets its bit again and is bound on the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedListViewModel pagedListViewModel = this.episodesModel;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        UserCenterViewModel userCenterViewModel = this.settingsHandler;
        String str2;
        FilterTabAdapter countryAdapter;
        FilterTabAdapter channelAdapter;
        FilterTabAdapter sortAdapter;
        FilterTabAdapter yearAdapter;
        ConcatAdapter concatAdapter;
        boolean loading;
        MovieAdapter movieAdapter;
        List<Pair<String, String>> sortOptions;
        ArrayList yearOptions;
        boolean notLoading;
        String str;
        List countries;
        List channels;
        // 0x47b is the union of every mask that depends on episodesModel. If none of those bits is
        // set, the whole block is skipped and every derived value stays null or false, so the
        // views using them are not touched.
        if ((0x47b & j) != 0) {
            // 0x440 means the model was replaced or a full refresh. The adapters and option lists
            // come from plain getters, so they are re-read only then, not when a LiveData fires.
            if ((j & 0x440) != 0) {
                if (pagedListViewModel != null) {
                    sortAdapter = pagedListViewModel.getSortAdapter();
                    channelAdapter = pagedListViewModel.getChannelAdapter();
                    sortOptions = pagedListViewModel.getSortOptions();
                    yearAdapter = pagedListViewModel.getYearAdapter();
                    countryAdapter = pagedListViewModel.getCountryAdapter();
                    yearOptions = pagedListViewModel.getYearOptions();
                    movieAdapter = pagedListViewModel.getAdapter();
                } else {
                    sortAdapter = null;
                    yearOptions = null;
                    channelAdapter = null;
                    sortOptions = null;
                    yearAdapter = null;
                    countryAdapter = null;
                    movieAdapter = null;
                }
                // recyclerView3 gets the movie adapter's footer adapter, cast to ConcatAdapter;
                // with no movie adapter it gets null.
                concatAdapter = movieAdapter != null ? (ConcatAdapter) movieAdapter.getFooterAdapter() : null;
            } else {
                sortAdapter = null;
                yearOptions = null;
                concatAdapter = null;
                channelAdapter = null;
                sortOptions = null;
                yearAdapter = null;
                countryAdapter = null;
                movieAdapter = null;
            }
            if ((j & 0x441) != 0) {
                LiveData<Pair<String, String>> liveData3;
                if (pagedListViewModel != null) {
                    liveData3 = pagedListViewModel.getCategoryLive();
                } else {
                    liveData3 = null;
                }
                // This ties local field id 0 to the category LiveData, so its later changes come
                // back as onFieldChange(0, ...). Calling it with null, when there is no model,
                // drops the earlier observer.
                updateLiveDataRegistration(0, liveData3);
                Pair<String, String> value;
                if (liveData3 != null) {
                    value = liveData3.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    // textView2 shows the label (first element) of the category pair. No pair gives null
                    // text.
                    str2 = (String) value.getFirst();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 0x442) != 0) {
                LiveData liveData2;
                if (pagedListViewModel != null) {
                    liveData2 = pagedListViewModel.getChannelsLive();
                } else {
                    liveData2 = null;
                }
                // Field id 1 pairs with bit 0x2 in onFieldChange.
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    channels = (List) liveData2.getValue();
                } else {
                    channels = null;
                }
            } else {
                channels = null;
            }
            if ((j & 0x448) != 0) {
                MutableLiveData mutableLiveData2;
                if (pagedListViewModel != null) {
                    mutableLiveData2 = pagedListViewModel.isLoading();
                } else {
                    mutableLiveData2 = null;
                }
                // Field id 3 pairs with bit 0x8. Using id 2 for the free-user flag further down
                // keeps each source on its own bit.
                updateLiveDataRegistration(3, mutableLiveData2);
                loading = ViewDataBinding.safeUnbox(mutableLiveData2 != null ? (Boolean) mutableLiveData2.getValue() : null);
                // notLoading is the negation of loading. A missing loading value unboxes to false,
                // so notLoading becomes true: topImage and fabIcon show and bottomImage hides.
                notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!loading));
            } else {
                loading = false;
                notLoading = false;
            }
            if ((j & 0x450) != 0) {
                LiveData liveData;
                if (pagedListViewModel != null) {
                    liveData = pagedListViewModel.getFilterLabel();
                } else {
                    liveData = null;
                }
                // Field id 4 pairs with bit 0x10, and the value becomes textView1's text.
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    str = (String) liveData.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 0x460) != 0) {
                LiveData mutableLiveData;
                if (pagedListViewModel != null) {
                    mutableLiveData = pagedListViewModel.getCountriesLive();
                } else {
                    mutableLiveData = null;
                }
                // Field id 5 pairs with bit 0x20, the countries bit in onFieldChange.
                updateLiveDataRegistration(5, mutableLiveData);
                if (mutableLiveData != null) {
                    countries = (List) mutableLiveData.getValue();
                } else {
                    countries = null;
                }
            } else {
                countries = null;
            }
        } else {
            countries = null;
            channels = null;
            countryAdapter = null;
            movieAdapter = null;
            yearAdapter = null;
            sortAdapter = null;
            yearOptions = null;
            concatAdapter = null;
            channelAdapter = null;
            sortOptions = null;
            str2 = null;
            str = null;
            notLoading = false;
            loading = false;
        }
        boolean freeUser;
        // 0x604 means the free-user flag (0x4), settingsHandler (0x200) or a full refresh. This
        // check is separate from 0x47b, so it runs even when no model is set.
        if ((j & 0x604) != 0) {
            NonNullLiveData<Boolean> nonNullLiveData;
            if (userCenterViewModel != null) {
                nonNullLiveData = userCenterViewModel.freeUserFlag;
            } else {
                nonNullLiveData = null;
            }
            updateLiveDataRegistration(2, nonNullLiveData);
            // A null handler or a null value unboxes to false, which hides this.root.
            freeUser = ViewDataBinding.safeUnbox(nonNullLiveData != null ? nonNullLiveData.getValue() : null);
        } else {
            freeUser = false;
        }
        if ((j & 0x604) != 0) {
            BindingAdapters.setVisible(this.root, freeUser);
        }
        // Only a full refresh gets here. The click listeners are final and the padding arguments
        // are constants, so they need binding only once per refresh. The same Boolean.TRUE goes in
        // the fourth setPaddingAndMargin slot for both root and recyclerView3.
        if ((j & 0x400) != 0) {
            Boolean bool = Boolean.TRUE;
            BindingAdapters.setPaddingAndMargin(this.root, null, null, null, bool, null, null);
            BindingAdapters.setClickListener(this.fab, 0, this.scrollTopListener);
            BindingAdapters.setClickListener(this.topImage, 0, this.backListener);
            BindingAdapters.setClickListener(this.layer, 1, this.toolbarListener);
            BindingAdapters.setClickListener(this.fabIcon, 0, this.shareListener);
            BindingAdapters.setPaddingAndMargin(this.recyclerView3, null, null, null, bool, null, null);
            BindingAdapters.setClickListener(this.textView1, 0, this.appBarListener);
        }
        // Adapters and their option data are set in the same pass from the same model, so
        // recyclerView4 and recyclerView5 never pair an adapter with data from another model.
        if ((0x440 & j) != 0) {
            this.pagingView.setPagingAdapter(movieAdapter);
            BindingAdapters.setAdapter(this.recyclerView1, channelAdapter);
            BindingAdapters.setAdapter(this.recyclerView2, countryAdapter);
            BindingAdapters.setAdapter(this.recyclerView3, concatAdapter);
            BindingAdapters.setAdapter(this.recyclerView4, sortAdapter);
            BindingAdapters.setListData(this.recyclerView4, sortOptions);
            BindingAdapters.setAdapter(this.recyclerView5, yearAdapter);
            BindingAdapters.setListData(this.recyclerView5, yearOptions);
        }
        // Loading toggles topImage and fabIcon one way and bottomImage the other way, from the
        // single loading value read above.
        if ((j & 0x448) != 0) {
            BindingAdapters.setVisible(this.topImage, notLoading);
            BindingAdapters.setVisible(this.bottomImage, loading);
            BindingAdapters.setVisible(this.fabIcon, notLoading);
        }
        if ((j & 0x442) != 0) {
            // Channel and country data are set again on each LiveData change, while the adapters
            // are set only when the model changes.
            BindingAdapters.setListData(this.recyclerView1, channels);
        }
        if ((j & 0x460) != 0) {
            BindingAdapters.setListData(this.recyclerView2, countries);
        }
        if ((j & 0x480) != 0) {
            // The layout manager goes only to recyclerView3, the list that the scroll-to-top click
            // acts on. It is re-applied only when variable 27 is set or on a full refresh.
            this.recyclerView3.setLayoutManager(layoutManager);
        }
        if ((j & 0x450) != 0) {
            // The filter label text goes on textView1, which is also where the app-bar click
            // listener is attached.
            TextViewBindingAdapter.setText(this.textView1, str);
        }
        if ((j & 0x441) != 0) {
            TextViewBindingAdapter.setText(this.textView2, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is the 0x400 full-refresh bit, so the next pass rebinds every view and
            // re-registers every LiveData.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id given to updateLiveDataRegistration and maps to bit 1 << i (0 to
        // 0x1, up to 5 to 0x20). i2 is the property id, and only 0, a change of the whole value,
        // marks the field dirty. Returning true lets the framework schedule a rebind; ids above 5
        // return false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                return false;
                            }
                            MediatorLiveData mediatorLiveData = (MediatorLiveData) obj;
                            if (i2 != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 0x20;
                            }
                            return true;
                        }
                        MutableLiveData mutableLiveData = (MutableLiveData) obj;
                        if (i2 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 0x10;
                        }
                        return true;
                    }
                    MutableLiveData mutableLiveData2 = (MutableLiveData) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                NonNullLiveData<Boolean> nonNullLiveData = (NonNullLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            MediatorLiveData mediatorLiveData2 = (MediatorLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Ids 44, 27, 17 and 16 set episodesModel, layoutManager, viewModel and settingsHandler.
        // Each one marks its own bit, notifies and requests a rebind, and an unknown id returns
        // false with no change.
        if (44 == i) {
            this.episodesModel = (PagedListViewModel) obj;
            synchronized (this) {
                // 0x40 falls inside every model mask (0x47b, 0x440, 0x441, 0x442, 0x448, 0x450,
                // 0x460). A new model therefore redoes all adapters, lists, texts, loading views
                // and the five LiveData registrations.
                this.dirtyFlags |= 0x40;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
            return true;
        } else if (27 == i) {
            this.layoutManager = (RecyclerView.LayoutManager) obj;
            synchronized (this) {
                // 0x80 is only in mask 0x480, so this re-applies the layout manager and nothing
                // else.
                this.dirtyFlags |= 0x80;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
            return true;
        } else if (17 == i) {
            this.viewModel = (FilterActivity) obj;
            synchronized (this) {
                // 0x100 appears in no mask in executeBindings, so setting viewModel changes no
                // views; it only changes what onClick acts on.
                this.dirtyFlags |= 256;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
            return true;
        } else if (16 != i) {
            return false;
        } else {
            this.settingsHandler = (UserCenterViewModel) obj;
            synchronized (this) {
                // 0x200 only re-reads the free-user flag, through mask 0x604.
                this.dirtyFlags |= 512;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return true;
        }
    }
}
