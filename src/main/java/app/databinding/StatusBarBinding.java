/*
 * Holds a status panel's views (title, subtitle, footer and detail texts plus an action button)
 * and two bindable variables, mStrings and mProfile. mProfile is typed as a FamilyDissolveDialog;
 * a subclass reads both when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.FamilyDissolveDialog;

public abstract class StatusBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView detailView;
    @Bindable
    public UserCenterViewModel mStrings;
    @Bindable
    public FamilyDissolveDialog mProfile;

    public StatusBarBinding(Object bindingComponent, View root, TextView titleView,
                               Button actionButton, TextView subtitleView, TextView footerView,
                               TextView detailView) {
        // One local observable slot is reserved, enough for a subclass to observe a single
        // LiveData or observable field.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.detailView = detailView;
    }
}
