/*
 * Abstract binding for a layout with two buttons and three text views. Each view is a final field,
 * and the binding holds two bindable variables, a ShareUnlockDialog and a UserCenterViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.ShareUnlockDialog;

public abstract class ButtonsTextBinding extends ViewDataBinding {
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView messageText;
    @Bindable
    public ShareUnlockDialog data;
    @NonNull
    public final Button positiveButton;
    @Bindable
    public UserCenterViewModel viewModel;
    @NonNull
    public final TextView titleText;

    public ButtonsTextBinding(Object obj, View view, Button button, Button button2, TextView textView, TextView textView2, TextView textView3) {
        // The 1 is the base ViewDataBinding's count of observed local fields. Callers must pass
        // the views in this order: positive button, negative button, title, message, then hint.
        super(obj, view, 1);
        this.positiveButton = button;
        this.negativeButton = button2;
        this.titleText = textView;
        this.messageText = textView2;
        this.hintText = textView3;
    }
}
