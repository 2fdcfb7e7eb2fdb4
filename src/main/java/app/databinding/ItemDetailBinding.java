/*
 * Abstract data binding base for a list item layout that shows a thumbnail, a play icon, a title
 * and a subtitle, all bound to one Movie through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Movie;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Holds the bound Movie; subclasses receive it through the abstract setItem, whose argument
     * may be null.
     */
    @Bindable
    public Movie mItem;

    public ItemDetailBinding(Object _bindingComponent, View _root, ShapeableImageView Thumbnailimage, ImageView Playimage, TextView Titletext, TextView Subtitletext) {
        // Passing zero reserves no local observable slots, so nothing inside the Movie is
        // registered for change tracking by this base.
        super(_bindingComponent, _root, 0);
        this.thumbnailImage = Thumbnailimage;
        this.playImage = Playimage;
        this.titleText = Titletext;
        this.subtitleText = Subtitletext;
    }

    public abstract void setItem(@Nullable Movie Item);

}
