/*
 * Abstract binding that exposes three TextViews as final fields and holds a bindable FilterDialog
 * item. The constructor takes the views in first, second, third order and passes 1 as the base
 * class's count of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.FilterDialog;

public abstract class ThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @Bindable
    public FilterDialog mItem;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    public ThreeTextBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 1);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
