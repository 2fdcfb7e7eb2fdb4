/*
 * Fills a pay dialog's title, content and confirm button from the profile strings of a
 * UserCenterViewModel, and dismisses the PurchaseErrorDialog when the button is clicked.
 * setVariable and the live data callback each set a bit in dirtyFlags and request a rebind.
 * executeBindings takes and clears the flags, re-reads the strings when any bit in 0xd is set, and
 * attaches the click listener only on a full rebind. Views are located by their binding tags,
 * since no id table is passed to mapBindings.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickHandler;
import app.config2.UserCenterViewModel;
import app.dialogs.PurchaseErrorDialog;

import model.AccountStrings;

public final class PayTextBindingImpl extends PayTextBinding implements ClickHandler.ClickHandlerListener {

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 8, so the
     * first pass both refreshes the texts and attaches the listener.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final Button confirmButton;
    /**
     * Assigned in the constructor before invalidateAll, so the first executeBindings has a
     * listener to attach to the confirm button.
     */
    @Nullable
    public final ClickHandler clickListener;

    public PayTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PayTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (TextView) objects[1], (TextView) objects[2]);
        ((ConstraintLayout)objects[0]).setTag(null);
        // Slot 3 is the confirm button; clearing each view's tag after mapping removes the binding
        // tags that the lookup relied on.
        Button button = (Button)objects[3];
        confirmButton = button;
        confirmButton.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);

        setRootTag(root);
        this.clickListener = new ClickHandler(this);
        this.invalidateAll();
    }

    /** The confirm button closes the dialog. */
    @Override
    public final void onClick(int sourceId) {
        // The dialog is read at click time rather than during binding, so a dialog set after the
        // last rebind is still the one dismissed; a null dialog makes the click do nothing, and
        // sourceId is not consulted.
        PurchaseErrorDialog dialog = this.viewModel;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;

        UserCenterViewModel payModel;
        NonNullLiveData<AccountStrings> observ = null;
        AccountStrings profileData = null;
        String cOk = null;
        String title = null;
        String content = null;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving while the
            // views update sets fresh bits and leads to another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        payModel =  this.payModel;
        // flag bits: 1 profile data, 2 view model, 4 pay model, 8 full rebind
        if ((0xdL & flags) != 0L) {
            if (payModel != null) {
                observ = payModel.profileData;
            }
            // Registers the profile data as observed field 0, so later value changes reach
            // onFieldChange with localFieldId 0; with a null pay model, observ stays null and all
            // three strings are passed on as null.
            this.updateLiveDataRegistration( 0 /* 0x0 */, observ);
            if (observ != null) {
                profileData = observ.getValue();
            }
            if(profileData != null) {
                cOk = profileData.getC_ok();
                content = profileData.getPay_content_already_subscribed();
                title = profileData.getPay_title_already_subscribed();
            }
        }

        // Uses the same mask as the block above, so the views are written exactly when the strings
        // have just been computed.
        if ((flags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, cOk);
            TextViewBindingAdapter.setText(this.contentView, title);
            TextViewBindingAdapter.setText(this.titleView, content);
        }
        // Only bit 8, which invalidateAll sets, attaches the listener; a pay model or profile data
        // change leaves the existing listener in place.
        if ((flags & 0x8L) != 0L) {
             BindingAdapters.setClickListener( this.confirmButton, 0, this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // The cast relies on local field 0 holding the NonNullLiveData registered in
                // executeBindings.
                return this.onChangePayModelProfileData((NonNullLiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePayModelProfileData(NonNullLiveData<?> profileData, int fieldId) {
        boolean changed = false;
        switch(fieldId) {
            // fieldId 0 is taken as a value change: it marks bit 1 and returns true so the caller
            // schedules a rebind; case 0 falls through to default only to return that result.
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                }
            default:
                return changed;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Storing the dialog sets bit 2 and notifies property 17, but bit 2 lies outside the 0xd
        // mask, so no view is rewritten; the stored dialog matters only in onClick.
        if (17 == variableId) {
            this.viewModel = (PurchaseErrorDialog) value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
            return handled;
        } else if (16 == variableId) {
            this.payModel = (UserCenterViewModel) value;
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return handled;
        } else {
            // Any other id is refused with false, leaving both variables unchanged.
            handled = false;
            return handled;
        }
    }

}
