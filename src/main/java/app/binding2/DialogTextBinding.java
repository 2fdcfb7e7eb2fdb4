/*
 * Holds a text dialog's title text, content text, confirm button and cancel text view as public
 * fields, each set once from views a subclass has already found. Zero observed-field slots are
 * passed to ViewDataBinding because the type watches no data.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTextBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public DialogTextBinding(Object _bindingComponent, View _root, Button btnConfirm, TextView tvCancel, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
