/*
 * Abstract binding for a movie list item with poster and badge images and title and rating texts;
 * a concrete subclass implements setMovie and fills the views. It observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Movie;

public abstract class MovieItemBinding5 extends ViewDataBinding {
    @Bindable
    public Movie movie;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView posterView;
    @NonNull
    public final TextView ratingView;
    @NonNull
    public final TextView titleView;

    /**
     * The two ImageViews and two TextViews arrive as poster, badge, title, rating; swapping
     * same-typed arguments would still compile but bind the wrong views.
     */
    public MovieItemBinding5(Object _bindingComponent, View _root, ImageView posterView,
        ImageView badgeView, TextView titleView, TextView ratingView) {
        super(_bindingComponent, _root, 0);
        this.badgeView = badgeView;
        this.posterView = posterView;
        this.ratingView = ratingView;
        this.titleView = titleView;
    }

    public abstract void setMovie(@Nullable Movie movie);
}
