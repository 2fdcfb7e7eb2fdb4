/*
 * Abstract binding for a view driven by a nullable Boolean flag and a nullable label string. The
 * getters read protected fields, and the abstract setters leave it to the concrete subclass to
 * store each value and mark the binding dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagTextBinding extends ViewDataBinding {
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected String label;

    public FlagTextBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public abstract void setEnabled(@Nullable Boolean bool);

    public abstract void setLabel(@Nullable String str);

}
