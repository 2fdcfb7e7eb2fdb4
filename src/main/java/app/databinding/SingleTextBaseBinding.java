/*
 * Abstract binding for a layout with one text view and no variables. The zero passed to
 * ViewDataBinding leaves no slots for observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvText;

    public SingleTextBaseBinding(Object _bindingComponent,
                                 View _root,
                                 TextView tvText) {
        super(_bindingComponent, _root, 0);
        this.tvText = tvText;
    }


}
