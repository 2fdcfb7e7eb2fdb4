/*
 * Binds a confirmation dialog with cancel and confirm buttons and an agree CheckBox to a
 * JoinVipDialog (checkState) and a UserCenterViewModel. The checkbox label comes from the view
 * model's profileData, and its checked state follows the dialog's visible LiveData. User toggles
 * are written back to that LiveData through checkedListener. Dirty bits are 1 for a profileData
 * change, 2 for a visible change, 4 for checkState, 8 for viewModel and 16 for a full invalidate;
 * the two LiveData observers are registered in executeBindings as slots 0 and 1 and routed back by
 * onFieldChange. onClick turns the two button callbacks into navigation, counter checks and a
 * preference write according to the dialog's type, and dismisses any non-null dialog afterwards.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.AppConfig;
import app.config2.UserCenterViewModel;
import app.dialog.JoinVipDialog;
import app.payment2.VipActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import model.AccountStrings;

public final class VipDialogBinding extends CheckItemBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ClickListener closeCallback;
    @Nullable
    public final ClickListener startCallback;
    /**
     * This is the write-back half of the two-way binding: a user toggle of cbAgree is pushed into
     * checkState.visible. That LiveData change returns as slot 1, sets bit 2 and rebinds the
     * checkbox to the same value. With no dialog or no LiveData, the toggle is kept only by the
     * view.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = VipDialogBinding.this.cbAgree.isChecked();
            JoinVipDialog dialog = VipDialogBinding.this.checkState;
            boolean dialogNotNull = dialog != null;
            if (dialogNotNull) {
                MutableLiveData<Boolean> visible = dialog.visible;
                boolean visibleNotNull = visible != null;
                if (visibleNotNull) {
                    visible.setValue(checked);
                }
            }
        }
    };
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views carry no bindings and are found by id into slots 4, 5 and 6.
        sViewsWithIds.put(R.id.imgIcon, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
    }

    public VipDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are seven slots: the root layout at 0, the two buttons at 1 and 2, the CheckBox at
        // 3 and the id-mapped views at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1],
                (Button) bindings[2], (CheckBox) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.cbAgree.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Callback ids 1 and 2 select the cancel and confirm branches in onClick.
        this.closeCallback = new ClickListener(this, 1);
        this.startCallback = new ClickListener(this, 2);
        this.invalidateAll();
    }

    private boolean onChangeCheckStateVisible(MutableLiveData<Boolean> visible, int fieldId) {
        // A change with field id 0 on the visible LiveData sets bit 2, which feeds only the
        // checked-state mask 22.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> profileData, int fieldId) {
        // A profileData change with field id 0 sets bit 1, which is read by the label mask 25.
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
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // profileData and 1 for visible.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeCheckStateVisible((MutableLiveData<Boolean>) object, fieldId);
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
            // A new dialog sets bit 4, so visible is re-read and its observer moves to the new
            // dialog's LiveData.
            this.checkState = (JoinVipDialog) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            this.notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            // A new view model sets bit 8, so profileData is re-read and re-observed.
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
        boolean visibleChecked = false;
        String notShowAgainText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        JoinVipDialog checkState = this.checkState;
        UserCenterViewModel viewModel = this.viewModel;
        NonNullLiveData<AccountStrings> profileData = null;
        AccountStrings profileDataGet = null;
        // 25 is 16 | 8 | 1, so the label is redone on a full invalidate, a new view model or a
        // profileData update.
        long profileDirty = 25L & dirtyFlags;
        if (profileDirty != 0) {
            profileData = viewModel != null ? viewModel.profileData : null;
            this.updateLiveDataRegistration(0, profileData);
            profileDataGet = profileData != null ? profileData.getValue() : null;
            if (profileDataGet != null) {
                notShowAgainText = profileDataGet.getVip_dialog_not_show_again();
            }
        }

        // 22 is 16 | 4 | 2. After a user toggle sets bit 2, 22 & 2 = 2 redoes the checked state,
        // but 25 & 2 = 0 leaves the label untouched.
        long visibleDirty = 22L & dirtyFlags;
        MutableLiveData<Boolean> visible = null;
        if (visibleDirty != 0) {
            visible = checkState != null ? checkState.visible : null;
            this.updateLiveDataRegistration(1, visible);
            Boolean visibleValue = visible != null ? visible.getValue() : null;
            // A null dialog, LiveData or value unboxes to false, which leaves the box unchecked.
            visibleChecked = ViewDataBinding.safeUnbox(visibleValue);
        }

        // The click handlers and the inverse listener depend on no variable, so they are attached
        // only on a full invalidate.
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setClickListener(this.btnCancel, 0, this.closeCallback);
            BindingAdapters.setClickListener(this.btnConfirm, 0, this.startCallback);
            CompoundButtonBindingAdapter.setListeners(this.cbAgree, null,
                    this.checkedListener);
        }

        if (visibleDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, visibleChecked);
        }

        if (profileDirty != 0) {
            // The CheckBox is a TextView, so the not-show-again string becomes its label.
            TextViewBindingAdapter.setText(this.cbAgree, notShowAgainText);
        }

    }

    @Override
    public final void onClick(int callbackId) {
        switch (callbackId) {
            case 1: {
                JoinVipDialog dialog = this.checkState;
                boolean dialogNotNull = dialog != null;
                if (dialogNotNull) {
                    // For type 3, cancel stores the inverse of the checkbox in AppConfig and still
                    // opens VipActivity. A checked box (visible true) stores showAgain false.
                    if (dialog.type == 3) {
                        AppConfig config = AppConfig.INSTANCE;
                        Boolean visibleValue = dialog.visible.getValue();
                        // A null value counts as unchecked, so showAgain becomes true in that
                        // case.
                        boolean nonNullVisibleValue = visibleValue != null && visibleValue;
                        Boolean showAgain = Boolean.valueOf(!nonNullVisibleValue);
                        config.setShouldShowVipDialogAfterHideAd(showAgain);
                        startActivityLogged(dialog, new Intent(dialog.getContext(), VipActivity.class));
                    }

                    // Every non-null dialog is dismissed after its branch, whatever its type.
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                JoinVipDialog dialog = this.checkState;
                boolean dialogNotNull = dialog != null;
                if (dialogNotNull) {
                    Function0<Unit> onConfirm = dialog.onConfirm;
                    int type = dialog.type;
                    // Types 1 and 2 compare a used count with a free allowance: below it,
                    // onConfirm runs, and at or above it, VipActivity opens. For example,
                    // castCount 2 with a free count of 3 runs onConfirm, while 3 with 3 opens
                    // VipActivity.
                    if (type == 1) {
                        AppConfig config = AppConfig.INSTANCE;
                        int castCount = config.getCastCount();
                        boolean belowFreeCount = castCount
                                < config.getFreeCastCount();
                        if (belowFreeCount) {
                            // Without an onConfirm, a click below the allowance only dismisses the
                            // dialog.
                            if (onConfirm != null) {
                                onConfirm.invoke();
                            }
                        } else {
                            startActivityLogged(dialog, new Intent(dialog.getContext(), VipActivity.class));
                        }
                    } else if (type == 2) {
                        AppConfig config = AppConfig.INSTANCE;
                        // This is the same check as type 1, using the download counters.
                        int downloadCount = config.getDownloadCount();
                        boolean belowFreeCount = downloadCount
                                < config.getFreeDownloadCount();
                        if (belowFreeCount) {
                            if (onConfirm != null) {
                                onConfirm.invoke();
                            }
                        } else {
                            startActivityLogged(dialog, new Intent(dialog.getContext(), VipActivity.class));
                        }
                    } else if (type == 4) {
                        // Type 4 opens VipActivity without any check.
                        startActivityLogged(dialog, new Intent(dialog.getContext(), VipActivity.class));
                    } else if (type == 3) {
                        // On confirm, type 3 only stores the preference and opens nothing; any
                        // other type just falls through to dismiss.
                        AppConfig config = AppConfig.INSTANCE;
                        Boolean visibleValue = dialog.visible.getValue();
                        boolean nonNullVisibleValue = visibleValue != null && visibleValue;
                        Boolean showAgain = Boolean.valueOf(!nonNullVisibleValue);
                        config.setShouldShowVipDialogAfterHideAd(showAgain);
                    }

                    dialog.dismiss();
                }
                break;
            }
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        if (intent == null) {
            return;
        }
        // startActivity is called on the passed fragment, while the intent's context comes from
        // the caller.
        fragment.startActivity(intent);
    }
}
