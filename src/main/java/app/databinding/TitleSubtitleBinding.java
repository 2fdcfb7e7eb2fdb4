/*
 * Holds a title and a subtitle TextView, with no bindable variables and no observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The subtitle comes first in the parameters, which is the reverse of the usual
     * title-then-subtitle order.
     */
    public TitleSubtitleBinding(Object _bindingComponent, View rootView, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, rootView, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
