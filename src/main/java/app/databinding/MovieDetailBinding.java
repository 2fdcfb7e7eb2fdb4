/*
 * Base for the movie-detail layout binding. It holds the views a subclass maps from the layout and
 * two bindable models, a MovieDetailViewModel and a UserCenterViewModel. The subclass passes the
 * views through the constructor and implements the two setters, which store the model and schedule
 * a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.config2.UserCenterViewModel;
import app.home.MovieDetailViewModel;
import app.main.ExpandView;
import app.main.FooterView;

public abstract class MovieDetailBinding extends ViewDataBinding{

     @NonNull
     public final ImageView poster;

     @NonNull
     public final ShapeableImageView cover;

     @NonNull
     public final SwipeRefreshLayout refreshLayout;

     @NonNull
     public final RecyclerView list;

     @NonNull
     public final FooterView footerView;

     /**
      * Read in executeBindings for the actor adapter and the selected actor; change it through
      * setMovieModel so that a rebind is scheduled.
      */
     @Bindable
     public MovieDetailViewModel movieModel;

     @NonNull
     public final TextView nameText;

     /**
      * Supplies the profile strings; change it through setHeaderModel.
      */
     @Bindable
     public UserCenterViewModel headerModel;

     @NonNull
     public final ExpandView expandView;

     @NonNull
     public final TextView descText;

     @NonNull
     public final TextView priceText;

     @NonNull
     public final TextView extraText;

    public MovieDetailBinding(Object _bindingComponent, View _root, ImageView poster, ShapeableImageView cover, SwipeRefreshLayout refreshLayout, RecyclerView list, FooterView footerView, TextView nameText, ExpandView expandView, TextView descText, TextView priceText, TextView extraText) {
        // The 2 is the number of LiveData slots the binding can observe; the implementation uses
        // slot 0 for the header model's profileData and slot 1 for the selected actor.
        super(_bindingComponent, _root, 2);


        this.poster = poster;

        this.cover = cover;

        this.refreshLayout = refreshLayout;

        this.list = list;

        this.footerView = footerView;

        this.nameText = nameText;

        this.expandView = expandView;

        this.descText = descText;

        this.priceText = priceText;

        this.extraText = extraText;

    }

    public abstract void setMovieModel(@Nullable MovieDetailViewModel value);


    public abstract void setHeaderModel(@Nullable UserCenterViewModel value);

}
