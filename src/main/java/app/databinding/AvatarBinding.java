/*
 * Abstract data-binding holder for a layout that shows a Movie through a shapeable image view and
 * two text views; a concrete subclass supplies setMovie and fills the views. The super call
 * reports zero observed local fields, so nothing inside it triggers rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Movie;

public abstract class AvatarBinding extends ViewDataBinding {
    @Bindable
    public Movie movie;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;

    public AvatarBinding(Object _bindingComponent, View _root, ShapeableImageView avatarView,
        TextView nameView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }

    public abstract void setMovie(@Nullable Movie movie);
}
