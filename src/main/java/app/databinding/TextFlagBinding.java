/*
 * Base binding for a single label whose look depends on a nullable bindable Boolean, enabled; it
 * observes no LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextFlagBinding extends ViewDataBinding {

     @NonNull
     public final TextView label;

     @Bindable
     public Boolean enabled;

    public TextFlagBinding(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);


        this.label = label;

    }

}
