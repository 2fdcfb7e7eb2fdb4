/*
 * Holds the single caption TextView of a layout whose binding observes nothing, as the zero slot
 * count passed to super shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    public CaptionBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
