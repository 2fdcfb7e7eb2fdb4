/*
 * Holds the views of one media list row (a rounded thumbnail, a play icon, and title and time
 * texts) together with the bindable Banner2 item whose data a generated subclass writes into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Banner2;

public abstract class ItemMediaBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView timeView;

    @Bindable
    public Banner2 item;

    public ItemMediaBinding(Object _bindingComponent, View _root, ShapeableImageView thumbnail,
                            ImageView playIcon, TextView titleView, TextView timeView) {
        // Zero observable-field slots, so no field inside item is watched for changes by this
        // binding.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.titleView = titleView;
        this.timeView = timeView;
    }
}
