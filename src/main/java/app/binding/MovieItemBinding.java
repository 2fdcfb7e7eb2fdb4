/*
 * Holds the poster, title and rating views of a movie item and the bindable movie field. setMovie
 * is abstract, so the concrete binding decides how the movie reaches the views. It passes 0
 * observed local fields, so nothing here watches for changes.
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

public abstract class MovieItemBinding extends ViewDataBinding {
    @Bindable
    public Movie movie;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView titleText;

    public MovieItemBinding(Object bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.posterImage = imageView;
        // The first TextView argument becomes titleText and the second ratingText.
        this.titleText = textView;
        this.ratingText = textView2;
    }

    public abstract void setMovie(@Nullable Movie movie);
}
