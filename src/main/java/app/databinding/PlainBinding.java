/*
 * Base binding holding only a root view, with no child views, variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding
{

    public PlainBinding(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }
}
