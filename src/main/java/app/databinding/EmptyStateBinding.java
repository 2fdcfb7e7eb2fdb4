/*
 * Abstract binding for an empty-state layout that only exposes its container and message text
 * view, with no bindable variables and zero observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final TextView messageView;

    public EmptyStateBinding(Object _bindingComponent, View _root, ConstraintLayout emptyLayout,
        TextView messageView) {
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.messageView = messageView;
    }
}
