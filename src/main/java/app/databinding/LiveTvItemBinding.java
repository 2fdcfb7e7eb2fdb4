/*
 * Binds a tab item layout to a UserCenterViewModel. tabTitle shows the live TV label from
 * profileData, and tabFrame's visibility is the negation of the current user's VIP flag.
 * setVariable and onFieldChange only set bits in mDirtyFlags, and executeBindings copies and
 * clears them, then refreshes the views whose masks match. The padding and margin adapter runs
 * only on a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.b.R;

public final class LiveTvItemBinding extends FrameTabsBinding {

    /**
     * The id_fragment view is found by its id and stored at index 3, the second FrameLayout handed
     * to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_fragment, 3);
    }
    // flag mapping
    //         flag 0 (0x1L): viewModel.profileData
    //         flag 1 (0x2L): viewModel.user
    //         flag 3 (0x8L): viewModel
    //         flag 4 (0x10L): null
    // </flag mapping>

    public LiveTvItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects 4 bindable views from root, with id_fragment found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiveTvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.tabFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings contains it.
                mDirtyFlags = 0x10L;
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
        if (17 == variableId) {
            // the parent variable is accepted but not bound
            app.home.list.LiveContainerFragment parent = (app.home.list.LiveContainerFragment) variable;
        }
        else if (16 == variableId) {
            // Setting viewModel marks 0x8, which both 0x19 and 0x1a include, so the title and the
            // frame visibility are re-read together.
            this.viewModel = (app.config2.UserCenterViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is profileData (bit 0x1) and slot 1 is user (bit 0x2), matching the
        // updateLiveDataRegistration calls in executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                // viewModel.profileData
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.user
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUserGetValueIsVip = false;
        java.lang.String viewModelProfileDataGetValueGetHomeLiveTv = null;
        app.binding3.NonNullLiveData<model.AccountStrings> viewModelProfileData = null;
        app.config2.UserCenterViewModel viewModel = this.viewModel;
        app.binding3.NonNullLiveData<model.UserSession> viewModelUser = null;
        model.UserSession viewModelUserGetValue = null;
        boolean viewModelUserGetValueIsVipXorTrue = false;
        model.AccountStrings viewModelProfileDataGetValue = null;

        // 0x19 is the full bit, the viewModel bit 0x8 and the profileData bit 0x1, so a user
        // change alone (0x2) skips this block.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileData
                    viewModelProfileData = viewModel.profileData;
                }
                // Keeps slot 0 on the view model's current profileData, replacing any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelProfileData);


                if (viewModelProfileData != null) {
                    // read viewModel.profileData.getValue()
                    viewModelProfileDataGetValue = viewModelProfileData.getValue();
                }


                if (viewModelProfileDataGetValue != null) {
                    // read viewModel.profileData.getValue().getHome_live_tv()
                    viewModelProfileDataGetValueGetHomeLiveTv = viewModelProfileDataGetValue.getHome_live_tv();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                // Slot 1 follows user, so a new session value triggers onFieldChange case 1 and a
                // fresh visibility pass.
                updateLiveDataRegistration(1, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }


                // A null user leaves isVip false, so after the negation below tabFrame is
                // visible.
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().isVip()
                    viewModelUserGetValueIsVip = viewModelUserGetValue.isVip();
                }


                // viewModel.user.getValue().isVip() ^ true
                viewModelUserGetValueIsVipXorTrue = (viewModelUserGetValueIsVip) ^ (true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // For example, isVip true gives true ^ true = false, which is passed to setVisible for
            // tabFrame. isVip false gives true.
            app.binding3.BindingAdapters.setVisible(this.tabFrame, viewModelUserGetValueIsVipXorTrue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model, LiveData or profile value leaves the title text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTitle, viewModelProfileDataGetValueGetHomeLiveTv);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full pass, since none of its arguments depend on a variable.
            app.binding3.BindingAdapters.setPaddingAndMargin(this.tabTitle, true, null, null, null, true, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileData
        flag 1 (0x2L): viewModel.user
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
