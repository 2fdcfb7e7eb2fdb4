/*
 * Abstract data binding for a dialog layout with two bindable fields, enabled and title, whose
 * setters concrete subclasses supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {

    @Bindable
    public Boolean enabled;

    @Bindable
    public String title;

    public BaseDialogBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding that this layout observes no LiveData or observable fields.
        super(bindingComponent, root, 0);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setTitle(@Nullable String title);
}
