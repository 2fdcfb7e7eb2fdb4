/*
 * Base binding for a card layout that shows a Trailer in an icon and two text views. Subclasses
 * implement setItem and decide which Trailer fields fill which view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Trailer;

public abstract class CardBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public Trailer item;

    public CardBinding2(Object _bindingComponent,
                           View _root, ImageView iconImage, TextView titleText,
                           TextView subtitleText) {
        // A local field count of zero means no observables are registered, so changes inside a
        // Trailer are not watched; only a new setItem call marks a subclass dirty.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable Trailer item);

}
