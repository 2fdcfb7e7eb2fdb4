/*
 * Holds the title and content text views of a pay text dialog, plus two bindable variables: a
 * UserCenterViewModel that supplies the strings and a PurchaseErrorDialog. It asks ViewDataBinding
 * for one observed-field slot, which the implementation uses to watch the model's profile data.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialogs.PurchaseErrorDialog;

public abstract class PayTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public UserCenterViewModel payModel;
    @Bindable
    public PurchaseErrorDialog viewModel;

    public PayTextBinding(Object _bindingComponent, View _root, TextView contentView, TextView titleView) {
        super(_bindingComponent, _root, 1);
        this.contentView = contentView;
        this.titleView = titleView;
    }
}
