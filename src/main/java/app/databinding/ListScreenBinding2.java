/*
 * Holds the views of a list screen (root and header layouts, a RecyclerView, title and subtitle
 * texts and a divider) together with two bindable variables, listState and viewModel, for a
 * subclass to apply.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.LabelViewModel;
import app.screen.state.DownloadListFragment;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerView;
    @Bindable
    public DownloadListFragment listState;
    @Bindable
    public LabelViewModel viewModel;

    public ListScreenBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout,
                                 LinearLayout headerLayout, androidx.recyclerview.widget.RecyclerView recyclerView,
                                 TextView titleView, TextView subtitleView, View dividerView) {
        // Reserves six local observable slots: the ids under which a subclass may register
        // LiveData or observable fields with updateLiveDataRegistration.
        super(bindingComponent, root, 6);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }
}
