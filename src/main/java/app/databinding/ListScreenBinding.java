/*
 * Abstract binding for a list screen with a root ConstraintLayout, a button bar, a RecyclerView, a
 * title and subtitle text and a divider view. It declares two bindable variables, a
 * DownloadFinishFragment and a LabelViewModel, which the concrete subclass assigns and binds.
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
import app.screen.state.DownloadFinishFragment;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final View divider;
    @Bindable
    public DownloadFinishFragment itemModel;
    @Bindable
    public LabelViewModel viewModel;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public ListScreenBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout2, LinearLayout buttonBar2, RecyclerView listView2, TextView titleText2, TextView subtitleText2, View divider2) {
        // Six observable fields are reserved in the base class for the LiveData or observables the
        // subclass registers from these variables.
        super(_bindingComponent, _root, 6);
        this.rootLayout = rootLayout2;
        this.buttonBar = buttonBar2;
        this.listView = listView2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.divider = divider2;
    }

}
