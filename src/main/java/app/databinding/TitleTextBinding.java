/*
 * Abstract data binding base for a layout with one title text view; it holds no bindable variables
 * and reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    public TitleTextBinding(Object _bindingComponent, View _root, TextView Titletext) {
        super(_bindingComponent, _root, 0);
        this.titleText = Titletext;
    }

}
