/*
 * Abstract binding with no view references that exposes two bindable variables, a
 * UserCenterViewModel and an ExitDialog, for a concrete subclass to bind; the base class is told
 * to track two observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.ExitDialog;

public abstract class ContentBinding extends ViewDataBinding {
    @Bindable
    public UserCenterViewModel dataHolder;
    @Bindable
    public ExitDialog dialog;

    public ContentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }

}
