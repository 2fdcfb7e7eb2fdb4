/*
 * Binds a two-button share tips dialog layout to a UserCenterViewModel for its texts and to a
 * ShareTipsDialog for its button actions. The texts from profileData are refreshed through bits in
 * mDirtyFlags, which setVariable and onFieldChange set and executeBindings copies and clears. The
 * dialog variable drives no view; onClick reads it at click time. One button dismisses the dialog.
 * The other shows ShareUnlockDialog from a BaseBindingActivity host, dismisses, and calls the
 * dialog's onShared callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.b.R;

import app.controller.BaseBindingActivity;
import app.dialog.ShareUnlockDialog;
import callback.ClickListener;
import callback.ClickListener.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareTipsBinding extends DialogButtonsBinding implements ClickHandler {

    /**
     * imgIcon is found by its id and placed at index 5 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 5);
    }
    // listeners
    @Nullable
    public final ClickListener mboundView3;
    @Nullable
    public final ClickListener mboundView4;
    // flag mapping
    //         flag 0 (0x1L): viewModel.profileData
    //         flag 1 (0x2L): dialogModel
    //         flag 2 (0x4L): viewModel
    //         flag 3 (0x8L): null
    // </flag mapping>

    public ShareTipsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects 6 views from root, with imgIcon found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ShareTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes confirmButton and index 4 becomes disagreeButton, the two views that
        // mboundView3 and mboundView4 are attached to.
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.disagreeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        mboundView3 = new ClickListener(this, 1);
        // The numbers 1 and 2 are the sourceId values onClick switches on: 1 comes from
        // confirmButton and 2 from disagreeButton.
        mboundView4 = new ClickListener(this, 2);
        // Sets mDirtyFlags to 0x8, so the first pass sets all texts and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 17 stores dialogModel and marks 0x2, a bit that no mask in executeBindings tests, so
        // the new dialog is seen only by onClick. Id 16 marks 0x4, which refreshes the texts.
        if (17 == variableId) {
            this.dialogModel = (app.dialog.ShareTipsDialog) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (16 == variableId) {
            this.viewModel = (app.config2.UserCenterViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Only slot 0, profileData, is registered, so this is the one case that can dirty the
        // binding.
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
        java.lang.String viewModelProfileDataGetValueGetHomeShareTip = null;
        java.lang.String viewModelProfileDataGetValueGetHomeShareTipsContent = null;
        java.lang.String viewModelProfileDataGetValueGetCShare = null;
        app.binding3.NonNullLiveData<model.AccountStrings> viewModelProfileData = null;
        java.lang.String viewModelProfileDataGetValueGetCCancel = null;
        model.AccountStrings viewModelProfileDataGetValue = null;
        app.config2.UserCenterViewModel viewModel = this.viewModel;

        // 0xd is the full bit 0x8, the viewModel bit 0x4 and the profileData bit 0x1.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileData
                    viewModelProfileData = viewModel.profileData;
                }
                // Keeps slot 0 on the current profileData, so onFieldChange case 0 reacts to its
                // updates.
                updateLiveDataRegistration(0, viewModelProfileData);


                if (viewModelProfileData != null) {
                    // read viewModel.profileData.getValue()
                    viewModelProfileDataGetValue = viewModelProfileData.getValue();
                }


                // A null view model, LiveData or value leaves all four texts null.
                if (viewModelProfileDataGetValue != null) {
                    // read viewModel.profileData.getValue().getHome_share_tip()
                    viewModelProfileDataGetValueGetHomeShareTip = viewModelProfileDataGetValue.getHome_share_tip();
                    // read viewModel.profileData.getValue().getHome_share_tips_content()
                    viewModelProfileDataGetValueGetHomeShareTipsContent = viewModelProfileDataGetValue.getHome_share_tips_content();
                    // read viewModel.profileData.getValue().getC_share()
                    viewModelProfileDataGetValueGetCShare = viewModelProfileDataGetValue.getC_share();
                    // read viewModel.profileData.getValue().getC_cancel()
                    viewModelProfileDataGetValueGetCCancel = viewModelProfileDataGetValue.getC_cancel();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Labels line up with the click actions: confirmButton, which only dismisses, gets
            // c_cancel, and disagreeButton, which starts the share flow, gets c_share.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelProfileDataGetValueGetCCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disagreeButton, viewModelProfileDataGetValueGetCShare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelProfileDataGetValueGetHomeShareTipsContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelProfileDataGetValueGetHomeShareTip);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass, since the listener fields are final and never change.
            app.binding3.BindingAdapters.setClickListener(this.confirmButton, 0, mboundView3);
            app.binding3.BindingAdapters.setClickListener(this.disagreeButton, 0, mboundView4);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // dialogModel
        app.dialog.ShareTipsDialog dialogModel = this.dialogModel;
        // dialogModel != null
        boolean dialogModelJavaLangObjectNotNull = false;


        // Both cases do nothing when no dialogModel is set.
        switch(sourceId) {
            case 1: {
                // dialogModel != null
                dialogModelJavaLangObjectNotNull = (dialogModel) != (null);
                // dialogModel != null
                if (dialogModelJavaLangObjectNotNull) {


                    dialogModel.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                // dialogModel != null
                dialogModelJavaLangObjectNotNull = (dialogModel) != (null);
                // dialogModel != null
                if (dialogModelJavaLangObjectNotNull) {
                    // getActivity can return null, and then the instanceof test fails as well, so
                    // ShareUnlockDialog is shown only for a BaseBindingActivity host.
                    androidx.fragment.app.FragmentActivity activity = dialogModel.getActivity();
                    BaseBindingActivity bindingActivity;
                    if (activity instanceof BaseBindingActivity) {
                        bindingActivity = (BaseBindingActivity) activity;
                    } else {
                        bindingActivity = null;
                    }
                    if (bindingActivity != null) {
                        int requestCode = ShareUnlockDialog.requestCode;
                        ShareUnlockDialog.Companion.show(bindingActivity);
                    }
                    // Dismissal and onShared happen whatever the host type, and the dialog is
                    // dismissed before onShared runs.
                    dialogModel.dismissAllowingStateLoss();
                    Function0<Unit> onShared = dialogModel.onShared;
                    if (onShared != null) {
                        onShared.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileData
        flag 1 (0x2L): dialogModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
