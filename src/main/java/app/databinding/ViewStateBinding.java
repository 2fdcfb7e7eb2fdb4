/*
 * Base binding holding bindable title, message and loading values, with abstract setters and a
 * resetState that subclasses implement; it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStateBinding extends ViewDataBinding
{
    @Bindable
    public String mTitle;
    @Bindable
    public String mMessage;
    @Bindable
    public Boolean mLoading;

    public ViewStateBinding(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setTitle(@Nullable final String title);

    public abstract void setLoading(@Nullable final Boolean loading);

    /**
     * Takes no arguments; what it resets is left to the subclass.
     */
    public abstract void resetState();

    public abstract void setMessage(@Nullable final String message);
}
