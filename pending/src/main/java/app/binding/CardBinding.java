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
 * Base binding for a card row bound to cardItem. The views are supplied by the generated subclass.
 */
public abstract class CardBinding extends ViewDataBinding {
    @Bindable
    public ActorActivity cardItem;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View divider;

    public CardBinding(Object bindingComponent, View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, View view2) {
        // One observable slot is reserved, so the subclass may register a change source at index 0
        // only.
        super(bindingComponent, view, 1);
        this.imageView = imageView;
        this.iconView = imageView2;
        this.container = linearLayout;
        this.labelText = textView;
        this.divider = view2;
    }
}
