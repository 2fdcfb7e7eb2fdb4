/*
 * Binds a dialog layout holding a RecyclerView and two TextViews to a VideoServerDialog
 * (listState) and a UserCenterViewModel. The RecyclerView gets the dialog's lazily supplied
 * adapter. tvTitle shows the cancel string and dismisses the dialog on click, and tvEmpty shows
 * the server-line string, both read from the view model's profileData LiveData. Dirty bits are 1
 * for a profileData change, 2 for listState, 8 for viewModel and 16 for a full invalidate.
 * executeBindings clears them under the lock and redoes only the parts whose mask meets them, with
 * profileData changes arriving through onFieldChange slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.dialog.VideoServerDialog;
import app.home.MovieDetailViewModel;
import app.list.DlgVideoAdapter;
import model.AccountStrings;

public final class VideoServerDialogBinding extends RecyclerBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ClickListener closeCallback;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // v_line has no binding expression, so it is located by id and placed in slot 4, which the
        // constructor passes to the base class as its last view.
        sViewsWithIds.put(R.id.v_line, 4);
    }

    public VideoServerDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are five slots: the root layout at 0, the RecyclerView at 2, two TextViews at 1
        // and 3, and the line view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoServerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1], (View) bindings[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvEmpty.setTag(null);
        this.setRootTag(root);
        // Callback id 1 is the only click handler, and onClick does not look at the id.
        this.closeCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> profileData, int fieldId) {
        // Only a change reported with field id 0 sets bit 1; other ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slot 0 is the profileData LiveData registered in executeBindings. No other slot is
        // registered here, so other ids report no change.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // A new listState sets bit 2, which is read only by the adapter mask 18.
            this.listState = (VideoServerDialog) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            this.notifyPropertyChanged(17);
            super.requestRebind();
        } else if (44 == variableId) {
            // The click stream is accepted but not bound in this layout.
            MovieDetailViewModel clickStream = (MovieDetailViewModel) variable;
        } else if (16 == variableId) {
            // A new view model sets bit 8 so the next pass re-reads profileData and moves its
            // observer.
            this.viewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            this.notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        String serverLineText = null;
        DlgVideoAdapter adapter = null;
        String cancelText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoServerDialog listState = this.listState;
        UserCenterViewModel viewModel = this.viewModel;
        // 18 is 16 | 2, so the adapter is re-read after invalidateAll or a new listState. With a
        // null listState the adapter stays null and is still passed to setAdapter.
        long adapterDirty = 18L & dirtyFlags;
        if (adapterDirty != 0 && listState != null) {
            adapter = (DlgVideoAdapter) listState.getLazyAdapter();
        }

        // 25 is 16 | 8 | 1. A profileData update sets only bit 1, and 25 & 1 = 1, so both texts
        // are redone while the adapter is left as is (18 & 1 = 0).
        long profileDirty = 25L & dirtyFlags;
        NonNullLiveData<AccountStrings> profileData = null;
        AccountStrings profileDataGet = null;
        if (profileDirty != 0) {
            profileData = viewModel != null ? viewModel.profileData : null;
            // Registering on every profile pass keeps the observer on the current view model's
            // LiveData, so its later changes come back as slot 0 in onFieldChange.
            this.updateLiveDataRegistration(0, profileData);
            profileDataGet = profileData != null ? profileData.getValue() : null;
            // When the LiveData is missing or holds null, both strings stay null and both
            // TextViews are cleared.
            if (profileDataGet != null) {
                serverLineText = profileDataGet.getVideo_server_line();
                cancelText = profileDataGet.getC_cancel();
            }
        }

        if (adapterDirty != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }

        if (profileDirty != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, cancelText);
            TextViewBindingAdapter.setText(this.tvEmpty, serverLineText);
        }

        // The click listener depends on no variable, so it is attached only on a full invalidate.
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setClickListener(this.tvTitle, 0, this.closeCallback);
        }

    }

    @Override
    public final void onClick(int callbackId) {
        // A click while no listState is set does nothing.
        VideoServerDialog listState = this.listState;
        boolean listStateNotNull = listState != null;
        if (listStateNotNull) {
            listState.dismiss();
        }
    }
}
