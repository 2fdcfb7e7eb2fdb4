/*
 * Holds the typed view references and bindable variables for a detail screen layout. A concrete
 * subclass passes the inflated views into the constructor, which stores each one in a final field.
 * Four @Bindable fields hold the activity, two adapters and a view model for the layout
 * expressions to read. Nothing here binds values itself; that work falls to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;

import app.config2.ActorAdapter;
import app.config2.MovieAdapter;
import app.config2.UserCenterViewModel;

import ui.BannerAdContainer;
import ui.VideoDetailActivity;

public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final BannerAdContainer adContainer;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView actorList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView movieTitle;

    @NonNull
    public final TextView descriptionLabel;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView relatedLabel;

    @NonNull
    public final TextView descriptionView;

    /**
     * The constructor never assigns the bindable variables, so they stay null until a subclass
     * setter or setVariable assigns them.
     */
    @Bindable
    public VideoDetailActivity detailContext;

    @Bindable
    public ActorAdapter actorAdapter;

    @Bindable
    public MovieAdapter recommendAdapter;

    @Bindable
    public UserCenterViewModel state;

    public DetailBinding(Object _bindingComponent, View _root, BannerAdContainer toolbar,
        FlexboxLayout tagsLayout, ImageView backIcon, ImageView shareIcon, ImageView favoriteIcon,
        SwipeRefreshLayout refreshLayout, RecyclerView list, NestedScrollView scrollView,
        TextView priceText, TextView titleText, TextView subtitleText, TextView ratingText,
        TextView reviewText, TextView descriptionText) {
      // The third argument tells the base class how many observable fields to track, so six
      // listener slots are reserved here.
      super(_bindingComponent, _root, 6);
      // Arguments are stored strictly by position, so a caller must pass the views in the declared
      // order. A swapped pair of the same type, such as two of the three ImageViews, would still
      // compile.
      this.adContainer = toolbar;
      this.tagsLayout = tagsLayout;
      this.backButton = backIcon;
      this.playButton = shareIcon;
      this.coverImage = favoriteIcon;
      this.refreshLayout = refreshLayout;
      this.actorList = list;
      this.scrollView = scrollView;
      this.dateView = priceText;
      this.movieTitle = titleText;
      this.descriptionLabel = subtitleText;
      this.scoreView = ratingText;
      this.relatedLabel = reviewText;
      this.descriptionView = descriptionText;
    }
  }
