/*
 * Holds the views of a checkable row (a CheckBox, a FrameLayout and two icons) and two bindable
 * variables for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.HomeRecommendDialog;
import app.config2.UserCenterViewModel;

public abstract class CheckItemBinding extends ViewDataBinding {

    @Bindable
    public HomeRecommendDialog adapterItem;
    @Bindable
    public UserCenterViewModel viewModel;
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconStart;

    public CheckItemBinding(Object _bindingComponent, View rootView, CheckBox checkBox, FrameLayout container, ImageView iconStart, ImageView iconEnd) {
        // The 1 reserves one local slot for an observed value that a subclass may register.
        super(_bindingComponent, rootView, 1);
        this.checkBox = checkBox;
        this.container = container;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }
}
