/*
 * Minimal abstract binding over a root view with one TextView reference, no bindable variables and
 * no observable field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    // view fields
    @NonNull
    public final TextView text;

    public SingleTextBinding4(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root,  0);
        this.text = text;
    }
}
