/*
 * Base binding for a card with one image and two text views bound to a Movie; subclasses implement
 * setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Movie;

public abstract class ImageCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public Movie item;

    public ImageCardBinding(Object _bindingComponent,
                                        View _root, ImageView imageView,
                                        TextView titleText,
                                        TextView subtitleText) {
        // A local field count of zero means the Movie is bound as a plain value and changes inside
        // it are not watched.
        super(_bindingComponent, _root, 0);
        // The imageView argument is stored in the field named image.
        this.image = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable Movie item);

}
