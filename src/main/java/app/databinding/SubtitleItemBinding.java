/*
 * Binds an account header of one image and two text views to a UserCenterViewModel and a
 * GoogleLoginDialog. setVariable and onFieldChange record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits and observes the view model's
 * profileData in slot 0. It copies two of its strings into the text views and, on a full
 * invalidation, attaches the two click listeners, which both start Google sign-in through the
 * current userItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.dialog.GoogleLoginDialog;
import app.config2.UserCenterViewModel;
import model.AccountStrings;

public final class SubtitleItemBinding extends AccountHeaderBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 profileData value changed, 0x2 userItem set, 0x4 viewModel set, 0x8 full
     * invalidation; it is -1 until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    @Nullable public final ClickListener callbackTwo;
    @Nullable public final ClickListener callbackOne;

    public SubtitleItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    // Receives the views found by mapBindings
    private SubtitleItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 0 is the root layout; slots 2, 1 and 3 go to the parent as the image view and the
        // two text views.
        super(component, root, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        avatarImage.setTag(null);

        nameText.setTag(null);
        emailText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);

        // Ids 1 and 2 are the cases onClick switches on; both listeners exist before
        // invalidateAll, so no binding pass can attach a null one.
        callbackTwo = new ClickListener(this, 2);
        callbackOne = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step, so a bit set by another thread during
        // this pass stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        UserCenterViewModel viewModel = this.viewModel;

        String  googleText = null;
        String  loginText = null;

        // 0xd is 0x1, 0x4 and 0x8 together: the text is recomputed when profileData changes, the
        // view model is replaced or all is invalidated, but not when only userItem is set.
        if ((dirtyFlags & 0xdL) != 0L) {

            NonNullLiveData<AccountStrings> listdata = viewModel != null ? viewModel.profileData : null;
            // Points slot 0 at the current profileData, or at nothing when there is no view model;
            // later value changes come back through onFieldChange with slot 0.
            updateLiveDataRegistration(0, listdata);

            AccountStrings data = listdata != null ? listdata.getValue() : null;

            // With no view model or no value, both strings stay null and the text views are
            // cleared.
            if (data != null) {
                googleText = data.getC_google();
                loginText = data.getAccount_login();
            }
        }

        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.setClickListener(avatarImage, 0,callbackOne);
            BindingAdapters.setClickListener(emailText, 0,callbackTwo);
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(nameText, loginText);
            TextViewBindingAdapter.setText(emailText, googleText);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        NonNullLiveData<?> profileData = (NonNullLiveData<?>) object;
        // Only fieldId 0 sets 0x1 and returns true, which asks for a rebind; any other slot or
        // field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 17 and 16 store userItem or viewModel, set 0x2 or 0x4, notify that id and schedule a
        // rebind; any other id returns false.
        boolean variableSet = true;
        if (17 == variableId) {
            userItem = (GoogleLoginDialog) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (16 == variableId) {
            viewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int callbackId) {

        boolean ifNonNull = false;
        // Ids 1 (avatar) and 2 (email text) do the same thing; with no userItem set, a click does
        // nothing.
        switch(callbackId) {
            case 1: {
                GoogleLoginDialog userItem = this.userItem;
                ifNonNull = userItem != null;
                if(ifNonNull)
                    userItem.startGoogleSignIn();

                break;
            }
            case 2: {
                GoogleLoginDialog userItem = this.userItem;
                ifNonNull = userItem != null;
                if(ifNonNull)
                    userItem.startGoogleSignIn();

                break;
            }
        }
    }
}
