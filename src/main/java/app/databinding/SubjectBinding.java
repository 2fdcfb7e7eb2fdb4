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

import com.google.android.material.appbar.AppBarLayout;

import app.config2.UserCenterViewModel;
import app.main.PagingRecyclerView;
import app.payment2.AdBannerView;
import app.ui.SubjectActivity;

/**
 * Base of the topic screen's binding (activity_subject, {@link CollapsingHeaderBinding}): the
 * collapsing cover header (cover, title, description), the title bar (back, search, bar title,
 * mask), the paged videos and the ad banner. Variables: 17 the activity, 16 the user model.
 */
public abstract class SubjectBinding extends ViewDataBinding {
    public final AdBannerView adBannerView;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout containerLayout;
    public final ImageView backImage;
    public final ImageView searchImage;
    public final ImageView imgCover;
    public final PagingRecyclerView pagingRecyclerView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView titleText;
    public final View loadingView;

    @Bindable
    @Nullable
    public SubjectActivity subjectActivity;
    @Bindable
    @Nullable
    public UserCenterViewModel viewModel;

    protected SubjectBinding(Object bindingComponent, View root, AdBannerView adBannerView,
            AppBarLayout appBarLayout, ConstraintLayout containerLayout, ImageView backImage,
            ImageView searchImage, ImageView imgCover, PagingRecyclerView pagingRecyclerView,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView subtitleText,
            TextView descriptionText, TextView titleText, View loadingView) {
        super(bindingComponent, root, 1);
        this.adBannerView = adBannerView;
        this.appBarLayout = appBarLayout;
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.imgCover = imgCover;
        this.pagingRecyclerView = pagingRecyclerView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.loadingView = loadingView;
    }
}
