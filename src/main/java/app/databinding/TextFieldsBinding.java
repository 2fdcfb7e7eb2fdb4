/*
 * Abstract binding with a nullable Boolean flag and two String variables, plus two text views from
 * the constructor. It reserves no observable slots, so the variables change only through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {

    // binding variables
    @Bindable
    public Boolean flag;
    @Bindable
    public String firstText;
    @Bindable
    public String secondText;

    // view holders
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public TextFieldsBinding(Object bindingComponent, View root, TextView firstTextView,
                             TextView secondTextView) {
        super(bindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Each setter accepts null for its variable.
     */
    public abstract void setFirstText(@Nullable String value);

    public abstract void setFlag(@Nullable Boolean enabled);

    public abstract void setSecondText(@Nullable String value);
}
