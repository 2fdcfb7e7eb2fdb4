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

/**
 * Holds the detail screen views and four bindable variables; every view field is final and
 * non-null after construction.
 */
public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final BannerAdContainer toolbar;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView descriptionText;

    /**
     * These variables are public and mutable; assigning one directly calls no
     * notifyPropertyChanged, so bound views are not refreshed by that alone.
     */
    @Bindable
    public VideoDetailActivity viewModel;

    @Bindable
    public ActorAdapter filter;

    @Bindable
    public MovieAdapter sort;

    @Bindable
    public UserCenterViewModel layoutMode;

    public DetailBinding(Object _bindingComponent, View _root, BannerAdContainer toolbar,
        FlexboxLayout tagsLayout, ImageView backIcon, ImageView shareIcon, ImageView favoriteIcon,
        SwipeRefreshLayout refreshLayout, RecyclerView list, NestedScrollView scrollView,
        TextView priceText, TextView titleText, TextView subtitleText, TextView ratingText,
        TextView reviewText, TextView descriptionText) {
      // The last argument sets how many local fields ViewDataBinding can observe; six listener
      // slots are reserved here.
      super(_bindingComponent, _root, 6);
      this.toolbar = toolbar;
      this.tagsLayout = tagsLayout;
      this.backIcon = backIcon;
      this.shareIcon = shareIcon;
      this.favoriteIcon = favoriteIcon;
      this.refreshLayout = refreshLayout;
      this.list = list;
      this.scrollView = scrollView;
      this.priceText = priceText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.ratingText = ratingText;
      this.reviewText = reviewText;
      this.descriptionText = descriptionText;
    }
  }
