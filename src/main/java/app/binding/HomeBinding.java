/*
 * Keeps a screen of purchase schemes in step with four bindable models and six LiveData sources.
 * The screen has a pull-to-refresh list, a price button, two images, a title and a banner
 * container. Setting a model, or a LiveData change, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the sources
 * whose bits are set and updates the views that depend on them. Clicks and pulls come back through
 * onClick and onRefresh, which act on the current detailModel and homeModel.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import model.DiscountItem;

import app.config2.BillingManager;
import app.config2.ResultHandler;
import app.config2.UserCenterViewModel;
import app.config2.VipFragment;
import app.config2.VipSchemeAdapter;
import app.payment.LaunchRequestInit;
import app.payment.PaymentViewModel;
import app.payment.RefreshSchemesJob;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.coroutine.RequestKt;
import callback.ChangeHandler;
import callback.ClickCallback;

import ui.FeedbackActivity;
import ui.BannerAdContainer;

public final class HomeBinding extends ListScreenBinding implements ClickCallback.Listener, ChangeHandler.ChangeCallback {
    @NonNull
    public final ShapeableImageView posterImage2;
    @Nullable
    public final ChangeHandler refreshListener;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0–5 mark a change in LiveData slots 0–5: price text, processing, selected item, items,
     * badge and VIP flag. Bits 6–9 (0x40–0x200) mark detailModel, homeModel, searchModel or
     * resultModel being replaced. Bit 10 (0x400) means rebind everything. The constructor's
     * invalidateAll overwrites the initial -1 with 0x400.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickCallback playListener;
    @Nullable
    public final ClickCallback navigateListener;

    static {
        // These views are found by id, not by tag. Slot 8 becomes the divider, and slots 9–11 are
        // located but kept in no field.
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.imageView20, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.textView10, 11);
    }

    public HomeBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot layout behind the casts: 0 root, 1 swipe refresh, 2 title text, 3 poster image, 4
        // second poster image, 5 list, 6 button, 7 banner container, 8 divider.
        super(dataBindingComponent, view, (BannerAdContainer) bindings[7], (Button) bindings[6], (ImageView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[2], (View) bindings[8]);
        this.toolbar.setTag(null);
        this.button.setTag(null);
        this.posterImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.posterImage2 = (ShapeableImageView) bindings[4];
        this.posterImage2.setTag(null);
        this.listView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // These ids are what the callbacks receive: 2 for the poster image, 3 for the button and 1
        // for swipe refresh. They are created before invalidateAll so the first binding pass can
        // attach them.
        this.navigateListener = new ClickCallback(this, 2);
        this.playListener = new ClickCallback(this, 3);
        this.refreshListener = new ChangeHandler(this, 1);
        invalidateAll();
    }

    @Override // app.listener.ChangeHandler.ChangeCallback
    public final void onRefresh(int sourceId) {
        // sourceId is ignored because only the swipe layout uses this callback. With no
        // detailModel bound, a pull does nothing.
        PaymentViewModel paymentViewModel = this.detailModel;
        if (paymentViewModel != null) {
            RequestKt.launchRequest(paymentViewModel, new RefreshSchemesJob(), new LaunchRequestInit(paymentViewModel));
        }
    }

    @Override // app.listener.ClickCallback.Listener
    public final void onClick(int sourceId) {
        // Id 2 opens FeedbackActivity from the homeModel fragment, and id 3 starts a purchase of
        // the selected item. Any other id is ignored.
        if (sourceId != 2) {
            if (sourceId == 3) {
                VipFragment vipFragment = this.homeModel;
                if (vipFragment != null) {
                    // The selection is read from the fragment's own view model, while the button's
                    // visibility follows detailModel.selectedItem. Both must be the same
                    // PaymentViewModel for them to agree. With no selection the click is dropped.
                    DiscountItem value = ((PaymentViewModel) vipFragment.getViewModel()).selectedItem.getValue();
                    if (value != null) {
                        BillingManager billingManager = BillingManager.instance;
                        BillingManager.startPurchase(value, false, new ResultHandler(vipFragment));
                    }
                }
            }
        } else {
            Fragment fragment = this.homeModel;
            if (fragment != null) {
                startActivitySafely(fragment, new Intent(fragment.getContext(), FeedbackActivity.class));
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing inside the lock means a change that arrives during the view
            // updates sets fresh bits for another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel paymentViewModel = this.detailModel;
        UserCenterViewModel userCenterViewModel = this.searchModel;
        VipSchemeAdapter vipSchemeAdapter = this.resultModel;
        String priceText;
        boolean refreshing;
        boolean hasSelection;
        List items;
        // 0x44f covers the four detailModel LiveData bits, the detailModel bit 0x40 and 0x400.
        // Each inner mask keeps one LiveData bit; for example, 0x441 re-reads priceText when it
        // changed, when detailModel was replaced or on a full rebind.
        if ((0x44fL & flags) != 0L) {
            if ((flags & 0x441L) != 0L) {
                LiveData<String> priceLive = paymentViewModel != null ? paymentViewModel.priceText : null;
                // Registering under slot 0 moves the observer to this LiveData, or drops it for
                // null, so its later changes arrive at onFieldChange as slot 0.
                updateLiveDataRegistration(0, priceLive);
                priceText = priceLive != null ? priceLive.getValue() : null;
            } else {
                priceText = null;
            }
            if ((flags & 0x442L) != 0L) {
                LiveData processingLive = paymentViewModel != null ? paymentViewModel.processing : null;
                updateLiveDataRegistration(1, processingLive);
                refreshing = ViewDataBinding.safeUnbox(processingLive != null ? (Boolean) processingLive.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((flags & 0x444L) != 0L) {
                LiveData selectedLive = paymentViewModel != null ? paymentViewModel.selectedItem : null;
                updateLiveDataRegistration(2, selectedLive);
                hasSelection = (selectedLive != null ? (DiscountItem) selectedLive.getValue() : null) != null;
            } else {
                hasSelection = false;
            }
            if ((flags & 0x448L) != 0L) {
                LiveData itemsLive = paymentViewModel != null ? paymentViewModel.items : null;
                updateLiveDataRegistration(3, itemsLive);
                items = itemsLive != null ? (List) itemsLive.getValue() : null;
            } else {
                items = null;
            }
        } else {
            refreshing = false;
            hasSelection = false;
            items = null;
            priceText = null;
        }
        boolean showBadge;
        boolean showToolbar;
        // The same pattern for searchModel: its two LiveData bits, its bit 0x100 and 0x400.
        if ((flags & 0x530L) != 0L) {
            if ((flags & 0x510L) != 0L) {
                LiveData badgeLive = userCenterViewModel != null ? userCenterViewModel.showBadgeLive : null;
                updateLiveDataRegistration(4, badgeLive);
                showBadge = ViewDataBinding.safeUnbox(badgeLive != null ? (Boolean) badgeLive.getValue() : null);
            } else {
                showBadge = false;
            }
            if ((flags & 0x520L) != 0L) {
                NonNullLiveData<Boolean> vipLive = userCenterViewModel != null ? userCenterViewModel.vipFlag : null;
                updateLiveDataRegistration(5, vipLive);
                // The VIP flag is inverted. A null or false value gives true, so the banner
                // container is shown. Example: vipFlag true, then safeUnbox gives true, negation
                // gives false, and setVisible(toolbar, false) is called.
                showToolbar = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(vipLive != null ? vipLive.getValue() : null)));
            } else {
                showToolbar = false;
            }
        } else {
            showToolbar = false;
            showBadge = false;
        }
        long adapterDirty = flags & 0x600L;
        if ((flags & 0x520L) != 0L) {
            BindingAdapters.setVisible(this.toolbar, showToolbar);
        }
        if ((0x444L & flags) != 0L) {
            BindingAdapters.setVisible(this.button, hasSelection);
        }
        if ((0x441L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.button, priceText);
        }
        // Listeners and the title padding depend on no variable, so they are wired only on a full
        // rebind; replacing a model never re-attaches them.
        if ((0x400L & flags) != 0L) {
            BindingAdapters.setClickListener(this.button, 0, this.playListener);
            BindingAdapters.setClickListener(this.posterImage, 0, this.navigateListener);
            BindingAdapters.setSwipeRefreshListener(this.swipeRefresh, this.refreshListener);
            BindingAdapters.setPaddingAndMargin(this.titleText, null, null, Boolean.TRUE, null, null, null);
        }
        if ((0x442L & flags) != 0L) {
            BindingAdapters.setRefreshing(this.swipeRefresh, refreshing);
        }
        if ((flags & 0x510L) != 0L) {
            BindingAdapters.setVisible(this.posterImage2, showBadge);
        }
        if (adapterDirty != 0L) {
            BindingAdapters.setAdapter(this.listView, vipSchemeAdapter);
        }
        if ((flags & 0x448L) != 0L) {
            BindingAdapters.setListData(this.listView, items);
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
            // 0x400 alone is enough because every mask in executeBindings includes it, so all
            // sources are re-read and the listeners are attached.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings, and fieldId 0 is the
        // whole-value change a LiveData reports. Slot n sets bit 1 << n; for example, slot 3
        // (items) sets 8. Returning true requests a rebind. Other field ids and unknown slots
        // return false and change nothing.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Each accepted id stores the model, sets its own bit so only the views that depend on it
        // are refreshed, notifies that property and schedules a rebind. A value of the wrong type
        // throws ClassCastException before any bit is set. Unknown ids return false and leave all
        // state alone.
        if (44 == variableId) {
            this.detailModel = (PaymentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
            return true;
        } else if (17 == variableId) {
            this.homeModel = (VipFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
            return true;
        } else if (16 == variableId) {
            this.searchModel = (UserCenterViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return true;
        } else if (3 == variableId) {
            this.resultModel = (VipSchemeAdapter) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    public static void startActivitySafely(Fragment fragment, Intent intent) {
        // Only a null intent is guarded; onClick checks the fragment before calling.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
