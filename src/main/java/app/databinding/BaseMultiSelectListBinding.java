package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.UserCenterViewModel;
import app.home.ItemListViewModel;
import app.home.MovieListItem;
import app.ui.VideoListActivity;

/**
 * Base of the history / collection screen (activity_video_list, {@link MultiSelectListBinding}):
 * the selection bar, back button, list, cancel / edit / title texts. Variables: 44
 * itemListViewModel, 3 movieListItem (the adapter), 17 activity, 16 userCenterViewModel.
 */
public abstract class BaseMultiSelectListBinding extends ViewDataBinding {
    public final ConstraintLayout editLayout;
    public final ImageView backView;
    public final RecyclerView listView;
    public final TextView cancelView;
    public final TextView editView;
    public final TextView titleView;
    public final View view2;

    @Bindable
    protected ItemListViewModel itemListViewModel;

    @Bindable
    protected MovieListItem movieListItem;

    @Bindable
    protected VideoListActivity activity;

    @Bindable
    protected UserCenterViewModel userCenterViewModel;

    protected BaseMultiSelectListBinding(Object bindingComponent, View root, ConstraintLayout editLayout,
                                         ImageView backView, RecyclerView listView, TextView cancelView,
                                         TextView editView, TextView titleView, View view2) {
        super(bindingComponent, root, 5);
        this.editLayout = editLayout;
        this.backView = backView;
        this.listView = listView;
        this.cancelView = cancelView;
        this.editView = editView;
        this.titleView = titleView;
        this.view2 = view2;
    }
}
