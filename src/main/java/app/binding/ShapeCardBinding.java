/*
 * Base binding for a card with a ShapeableImageView and a title bound to a Trailer. It declares no
 * setItem, so ShapeCardBindingImpl sets item through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Trailer;

public abstract class ShapeCardBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView titleText;
    @Bindable
    public Trailer item;

    public ShapeCardBinding(Object _bindingComponent,
                               View _root, ShapeableImageView imageView,
                               TextView titleText) {
        // No observable slots are reserved, so the Trailer is bound as a plain value.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
    }

}
