/*
 * Abstract binding with a String message and a nullable Boolean flag as bindable variables,
 * exposed only through abstract setters, over a root view with no child references and no
 * observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanStringBinding extends ViewDataBinding {

    // binding variables
    @Bindable
    public String message;
    @Bindable
    public Boolean enabledFlag;

    public BooleanStringBinding(Object bindingComponent, View root) {
        super(bindingComponent, root,  0);
    }

    public abstract void setEnabledFlag(@Nullable Boolean enabled);

    public abstract void setMessage(@Nullable String message);
}
