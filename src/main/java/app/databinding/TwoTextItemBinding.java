package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.CatalogItem;

/**
 * Same shape as the two-text binding: a title and description bound from one CatalogItem through a
 * subclass's setItem, with no LiveData slots.
 */
public abstract class TwoTextItemBinding extends ViewDataBinding{

     @Bindable
     public CatalogItem item;

     @NonNull
     public final TextView titleText;

     @NonNull
     public final TextView descText;

    public TwoTextItemBinding(Object _bindingComponent, View _root, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, 0);


        this.titleText = titleText;

        this.descText = descText;

    }

    public abstract void setItem(@Nullable CatalogItem value);

}
