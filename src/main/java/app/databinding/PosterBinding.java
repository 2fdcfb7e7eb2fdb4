/*
 * Abstract binding for a poster tile that shows a DownloadItem with a favorite marker, title and
 * rating; subclasses implement the two setters and no local fields are observed. Both bindable
 * values are protected, so other code reads them only through the getters, which return null until
 * a setter has stored a value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.list.DownloadItem;

public abstract class PosterBinding extends ViewDataBinding {
    @Bindable
    protected Boolean favorite;
    @Bindable
    protected DownloadItem poster;

    @NonNull
    public final ImageView favoriteView;
    @NonNull
    public final ImageView posterView;
    @NonNull
    public final TextView ratingView;
    @NonNull
    public final TextView titleView;

    /**
     * Same-typed views come in the order poster, favorite, title, rating; a swapped argument
     * compiles but binds the wrong view.
     */
    public PosterBinding(Object _bindingComponent, View _root, ImageView posterView,
        ImageView favoriteView, TextView titleView, TextView ratingView) {
        super(_bindingComponent, _root, 0);
        this.favoriteView = favoriteView;
        this.posterView = posterView;
        this.ratingView = ratingView;
        this.titleView = titleView;
    }

    public abstract void setPoster(@Nullable DownloadItem listItem);

    public abstract void setFavorite(@Nullable Boolean i);

    @Nullable
    public DownloadItem getPoster() {
        return poster;
    }

    @Nullable
    public Boolean getFavorite() {
        return favorite;
    }
}
