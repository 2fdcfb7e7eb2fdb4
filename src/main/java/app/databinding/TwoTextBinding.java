/*
 * Base binding for a title and description pair bound to one CatalogItem; a subclass implements
 * setItem to store the item and schedule a view update, and no LiveData is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.CatalogItem;

public abstract class TwoTextBinding extends ViewDataBinding{

     @Bindable
     public CatalogItem item;

     @NonNull
     public final TextView titleText;

     @NonNull
     public final TextView descText;

    public TwoTextBinding(Object _bindingComponent, View _root, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, 0);


        this.titleText = titleText;

        this.descText = descText;

    }

    public abstract void setItem(@Nullable CatalogItem value);

}
