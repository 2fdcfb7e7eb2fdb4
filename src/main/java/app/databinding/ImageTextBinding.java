/*
 * Abstract binding for a row showing a DayInfo item as a text label with two icons. The concrete
 * subclass implements setItem to store the item and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.DayInfo;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final ImageView typeBadge;
    @Bindable
    public DayInfo item;

    /**
     * The parameter order differs from the field order: the first ImageView becomes typeIcon, the
     * second typeBadge, and the TextView comes last as label, so callers must pass views in
     * exactly that order.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, ImageView leftIcon2, ImageView rightIcon2, TextView label2) {
        super(_bindingComponent, _root, 0);
        this.typeIcon = leftIcon2;
        this.typeBadge = rightIcon2;
        this.label = label2;
    }

    public abstract void setItem(@Nullable DayInfo Item);

    /** The day text, under the name the day binder uses. */
    public TextView getTextView() {
        return label;
    }

}
