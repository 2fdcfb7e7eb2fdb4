/*
 * Abstract binding for a labelled toggle row: one label text view and a boxed Boolean enabled
 * variable, which subclasses set through setEnabled and which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLabel;

    @Bindable
    public Boolean enabled;

    public ToggleBaseBinding(Object _bindingComponent, View _root, TextView tvLabel) {
        super(_bindingComponent, _root, 0);
        this.tvLabel = tvLabel;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

}
