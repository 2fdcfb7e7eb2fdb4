/*
 * Abstract binding that holds one bindable UserCenterViewModel and two text views passed in by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;

public abstract class DualTextBinding extends ViewDataBinding {

    // view models
    @Bindable
    public UserCenterViewModel userCenterViewModel;

    // text views
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public DualTextBinding(Object bindingComponent, View root, TextView firstText,
                           TextView secondText) {
        // Reserves one observable field slot in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
