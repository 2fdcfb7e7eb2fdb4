/*
 * Abstract data binding base for a header item layout with a shaped thumbnail and a title. It is
 * bound to one Trailer through the abstract setItem and passes zero to ViewDataBinding, so it
 * reserves no local observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Trailer;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @Bindable
    public Trailer mItem;

    public ItemHeaderBinding(Object _bindingComponent, View _root, ShapeableImageView Thumbnailimage, TextView Titletext) {
        super(_bindingComponent, _root, 0);
        this.thumbnailImage = Thumbnailimage;
        this.titleText = Titletext;
    }

    public abstract void setItem(@Nullable Trailer Item);

}
