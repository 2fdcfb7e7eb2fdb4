/*
 * Holds the final view references of a layout with a title bar: back button, action icon, title
 * bar, title text and divider. It also holds the bindable mLabelTitle, which binding code reads.
 * The constructor only stores the views in the order the caller passes them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.ActorActivity;

/**
 * Base binding for a card row bound to mLabelTitle. The views are supplied by the generated subclass.
 */
public abstract class CardBinding extends ViewDataBinding {
    @Bindable
    public ActorActivity mLabelTitle;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;

    public CardBinding(Object bindingComponent, View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, View view2) {
        // The 1 reserves a single observed-local-field slot in ViewDataBinding.
        super(bindingComponent, view, 1);
        this.backButton = imageView;
        this.actionIcon = imageView2;
        this.titleBar = linearLayout;
        this.titleView = textView;
        this.divider = view2;
    }
}
