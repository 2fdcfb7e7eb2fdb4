/*
 * Abstract binding for a titled list with an empty-state text and a divider. It carries a
 * UserCenterViewModel and a VideoServerDialog as bindable variables for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.VideoServerDialog;

import app.config2.UserCenterViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final View divider;

    @Bindable
    public UserCenterViewModel viewModel;
    @Bindable
    public VideoServerDialog listState;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
                               TextView tvTitle, TextView tvEmpty, View divider) {
        // One observed-field slot, so a subclass can register a single LiveData, under local field
        // id 0.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvEmpty = tvEmpty;
        this.divider = divider;
    }

}
