/*
 * Abstract binding that stores two TextView references from its constructor, with no bindable
 * variables and no observable field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    // view fields
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoTextBinding2(Object bindingComponent, View root, TextView firstText,
                           TextView secondText) {
        super(bindingComponent, root,  0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
