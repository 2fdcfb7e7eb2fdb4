/*
 * Binds a quit dialog whose texts come from a view model's profileData LiveData, while two click
 * listeners route taps back to the dialog. setVariable stores the dialog (id 17, bit 0x2) or the
 * view model (id 16, bit 0x4). A change in profileData reaches onFieldChange and sets bit 0x1, and
 * invalidateAll sets 0x8. executeBindings rewrites the three texts and attaches the listeners only
 * on a full invalidation, while onClick reads the current dialog at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.app.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.dialog.FamilyQuitDialog;
import model.AccountStrings;

public final class QuitDialogBinding extends ProfileBinding2 implements ClickListener.ClickHandler {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 0x1 profileData changed, 0x2 dialog set, 0x4 view model set, 0x8 full invalidation.
     * The -1 is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final ClickListener dismissListener;
    @Nullable
    public final ClickListener confirmListener;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 4 and 5 are found by view id; mapBindings is asked for 6 slots.
        viewIdMap.put(R.id.imgIcon, 4);
        viewIdMap.put(R.id.tvContent, 5);
    }

    @SuppressWarnings("UnusedDeclaration")
    public QuitDialogBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views found by a single mapBindings pass.
    private QuitDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3],
                (Button) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the cases in onClick: 1 dismisses the dialog and 2 runs its quit
        // callback.
        dismissListener = new ClickListener(this, 1);
        confirmListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            // Bit 0x2 is outside both masks in executeBindings; the dialog is only read when a
            // click arrives.
            this.dialog = (FamilyQuitDialog) variable;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (16 == variableId) {
            this.viewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the profileData LiveData, is registered. A change with
                // fieldId 0 sets bit 0x1, and returning true lets the base class schedule the
                // rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserCenterViewModel viewModel = this.viewModel;
        String confirmQuitText = null;
        String giveUpText = null;
        String quitTitle = null;
        // 0xd is 0x1, 0x4 and 0x8, so the texts refresh on a LiveData change, a new view model or
        // a full invalidation, but not on a new dialog.
        if ((dirtyFlags & 0xdL) != 0) {
            NonNullLiveData<AccountStrings> viewModelProfileData = null;
            if (viewModel != null) {
                // read viewModel.ProfileData
                viewModelProfileData = viewModel.profileData;
            }
            // Moves the observer for local field 0 to the current LiveData, or drops it when that
            // is null, so a replaced view model stops feeding this binding; updates arrive only
            // while a lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelProfileData);
            AccountStrings strings = null;
            if (viewModelProfileData != null) {
                strings = viewModelProfileData.getValue();
            }
            // A null view model, LiveData or value leaves all three texts null.
            if (strings != null) {
                confirmQuitText = strings.getFamily_dialog_confirm_quit();
                giveUpText = strings.getFamily_dialog_give_up();
                quitTitle = strings.getFamily_dialog_quit_title();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, confirmQuitText);
            TextViewBindingAdapter.setText(this.actionButton, giveUpText);
            TextViewBindingAdapter.setText(this.footerView, quitTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // titleView gets the confirm listener (source 2) and actionButton gets the dismiss
            // listener (source 1).
            BindingAdapters.setClickListener(this.titleView, 0, confirmListener);
            BindingAdapters.setClickListener(this.actionButton, 0, dismissListener);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                {
                    // The field is read at tap time, so a click before any dialog is set does
                    // nothing.
                    final DialogFragment dialog = this.dialog;
                    boolean dialogJavaLangObjectNull = (dialog != null);
                    if (dialogJavaLangObjectNull) {
                        // dismissAllowingStateLoss still works after the host's state has been
                        // saved, where a plain dismiss would throw.
                        dialog.dismissAllowingStateLoss();
                    }
                }
                break;
            case 2:
                {
                    final FamilyQuitDialog dialog = this.dialog;
                    boolean dialogJavaLangObjectNull = (dialog != null);
                    if (dialogJavaLangObjectNull) {
                        // The quit callback is optional; when onQuit is null the tap does nothing.
                        final kotlin.jvm.functions.Function0<kotlin.Unit> onQuit = dialog.getOnQuit();
                        boolean dialogOnQuitJavaLangObjectNull = (onQuit != null);
                        if (dialogOnQuitJavaLangObjectNull) {
                            onQuit.invoke();
                        }
                    }
                }
                break;
        }
    }
}
