/*
 * Holds a single title TextView, with no bindable variables and no observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;

    public TitleBinding(Object _bindingComponent, View rootView, TextView titleText) {
        super(_bindingComponent, rootView, 0);
        this.titleText = titleText;
    }

}
