/*
 * Holds the views of an icon dialog layout as fixed fields that callers can reach directly: an
 * image, a title and content text, and cancel and confirm buttons. The constructor receives the
 * views already found and passes zero observed-field slots to ViewDataBinding, since nothing here
 * watches data.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogIconBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public DialogIconBinding(Object _bindingComponent, View _root, Button btnCancel, Button btnConfirm, ImageView imgIcon, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imgIcon = imgIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
