/*
 * Base binding for a row that shows a Movie's cover and title inside a ConstraintLayout;
 * LinearItemBindingImpl provides setItem and the view updates.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Movie;

public abstract class LinearItemBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @Bindable
    public Movie item;

    public LinearItemBinding(Object _bindingComponent,
                                         View _root, ConstraintLayout rootLayout, ImageView imageView,
                                         TextView titleText) {
        // No observables are registered, so only a new setItem call marks the row dirty; changes
        // inside a Movie are not seen.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable Movie item);

}
