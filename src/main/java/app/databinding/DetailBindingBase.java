package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.config2.UserCenterViewModel;
import app.home.TrailerViewModel;
import app.main.ExpandView;
import app.payment2.AdBannerView;
import app.ui.PreviewDetailActivity;

/**
 * Base of the coming-soon detail's binding (activity_preview_detail, {@link MovieDetailBinding2}):
 * header (poster, title, date, score, description, follow), the actors, trailers and related
 * titles, and the ad banner. Variables: 44 view model, 17 the activity, 16 the user model.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final AdBannerView vipBadge;
    public final AppBarLayout appBar;
    public final ConstraintLayout loginButton;
    public final ConstraintLayout userInfoLayout;
    public final FlexboxLayout flexbox;
    public final ImageView backgroundImage;
    public final ImageView backButton;
    public final ShapeableImageView posterImage;
    public final ImageView imgFollow;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView relatedRecycler;
    public final RecyclerView moviesRecycler;
    public final RecyclerView sourcesRecycler;
    public final TextView moviesSection;
    public final TextView dateText;
    public final TextView relatedSection;
    public final ExpandView descriptionText;
    public final TextView tvFollow;
    public final TextView scoreView;
    public final TextView sourcesTitle;
    public final TextView titleText;

    @Bindable
    @Nullable
    public TrailerViewModel viewModel;
    @Bindable
    @Nullable
    public PreviewDetailActivity activity;
    @Bindable
    @Nullable
    public UserCenterViewModel userCenterViewModel;

    protected DetailBindingBase(Object bindingComponent, View root, AdBannerView vipBadge,
            AppBarLayout appBarLayout, ConstraintLayout loginButton, ConstraintLayout userInfoLayout,
            FlexboxLayout flexbox, ImageView backgroundImage, ImageView backButton,
            ShapeableImageView posterImage, ImageView imgFollow, SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView relatedRecycler, RecyclerView moviesRecycler, RecyclerView sourcesRecycler,
            TextView moviesSection, TextView dateText, TextView relatedSection, ExpandView descriptionText,
            TextView tvFollow, TextView scoreView, TextView sourcesTitle, TextView titleText) {
        super(bindingComponent, root, 6);
        this.vipBadge = vipBadge;
        this.appBar = appBarLayout;
        this.loginButton = loginButton;
        this.userInfoLayout = userInfoLayout;
        this.flexbox = flexbox;
        this.backgroundImage = backgroundImage;
        this.backButton = backButton;
        this.posterImage = posterImage;
        this.imgFollow = imgFollow;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.relatedRecycler = relatedRecycler;
        this.moviesRecycler = moviesRecycler;
        this.sourcesRecycler = sourcesRecycler;
        this.moviesSection = moviesSection;
        this.dateText = dateText;
        this.relatedSection = relatedSection;
        this.descriptionText = descriptionText;
        this.tvFollow = tvFollow;
        this.scoreView = scoreView;
        this.sourcesTitle = sourcesTitle;
        this.titleText = titleText;
    }
}
