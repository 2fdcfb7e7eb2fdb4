/*
 * Holds the views of a cover item: a shaped cover image, an icon, and the title, price and
 * old-price texts. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CoverItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (iconImage before coverImage) differs from the field order, so callers
     * must pass views in parameter order.
     */
    public CoverItemBinding(Object _bindingComponent, View rootView, ImageView iconImage, ShapeableImageView coverImage, TextView titleText, TextView priceText, TextView oldPriceText) {
        // Zero local slots means this binding registers nothing observable.
        super(_bindingComponent, rootView, 0);
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
    }

}
