package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.JoinDialog;

/**
 * Base of the join-family dialog (dialog_family_join, {@link FamilyJoinDialogBinding}): the two
 * buttons, the invitation code input and four texts. Five observed slots: the UI strings and the
 * dialog's four LiveData (trans, loading state, hint, input).
 */
public abstract class BaseFamilyJoinDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvTitle;
    /** The dialog (variable 17). */
    @Bindable
    @Nullable
    public JoinDialog dialog;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel vm;

    public BaseFamilyJoinDialogBinding(Object bindingComponent, View root, Button btnCancel,
            Button btnConfirm, EditText etInput, TextView tvContent, TextView tvTip,
            TextView tvInvite, TextView tvTitle) {
        super(bindingComponent, root, 5);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etInput = etInput;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
        this.tvInvite = tvInvite;
        this.tvTitle = tvTitle;
    }
}
