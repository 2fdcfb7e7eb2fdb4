/*
 * Abstract view binding for a layout with cancel and confirm buttons, an agreement check box, an
 * icon, and title and content texts. It holds those views as final fields and carries two bindable
 * variables for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.JoinVipDialog;

import app.config2.UserCenterViewModel;

public abstract class CheckItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;

    @Bindable
    public UserCenterViewModel viewModel;
    @Bindable
    public JoinVipDialog checkState;

    public CheckItemBaseBinding(Object _bindingComponent, View _root, Button btnCancel,
                                Button btnConfirm, CheckBox cbAgree, ImageView imgIcon,
                                TextView tvTitle, TextView tvContent) {
        // The 2 reserves two observed-field slots in ViewDataBinding, so subclasses can register
        // observers only under local field ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbAgree = cbAgree;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

}
