/*
 * Abstract binding for a list screen with a header icon, title and description, an empty-state
 * image and text, a loading view, and a swipe-refresh RecyclerView. Subclasses such as
 * MovieListBinding receive the views through the constructor and fill the state and viewModel
 * variables, whose LiveData they observe.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.ActorPreviewActivity;

import app.main.ExpandView;

import app.config2.UserCenterViewModel;

public abstract class FragmentListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final ShapeableImageView imgIcon;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final ExpandView loadingView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDes;

    @Bindable
    public ActorPreviewActivity state;

    @Bindable
    public UserCenterViewModel viewModel;

    public FragmentListBaseBinding(Object _bindingComponent, View _root, ImageView imgEmpty,
                                   ShapeableImageView imgIcon, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
                                   TextView tvEmpty, ExpandView loadingView, TextView tvTitle,
                                   TextView tvDes) {
        // Two observed-field slots: MovieListBinding uses id 0 for viewModel.profileData and id 1
        // for state.actor.
        super(_bindingComponent, _root, 2);
        this.imgEmpty = imgEmpty;
        this.imgIcon = imgIcon;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
        this.tvDes = tvDes;
    }

}
