/*
 * Base binding that exposes a title and a description TextView, with no bindable variable and no
 * LiveData slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextOnlyBinding extends ViewDataBinding{

     @NonNull
     public final TextView titleText;

     @NonNull
     public final TextView descText;

    public TwoTextOnlyBinding(Object _bindingComponent, View _root, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, 0);


        this.titleText = titleText;

        this.descText = descText;

    }

}
