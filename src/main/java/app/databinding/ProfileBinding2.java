/*
 * Abstract binding for a layout with title, subtitle and footer texts and an action button, driven
 * by a view model and a FamilyQuitDialog variable. The super call sets one observed local field
 * slot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.FamilyQuitDialog;

public abstract class ProfileBinding2 extends ViewDataBinding {
    @Bindable
    public UserCenterViewModel viewModel;
    @Bindable
    public FamilyQuitDialog dialog;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The three TextViews come in the order title, subtitle, footer, with the button second;
     * same-typed arguments swapped would compile but bind the wrong view.
     */
    public ProfileBinding2(Object _bindingComponent, View _root, TextView titleView, Button actionButton, TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
