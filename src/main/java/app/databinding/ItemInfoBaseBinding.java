/*
 * Abstract binding for a name/value row: two text views and one bindable CatalogItem, which
 * subclasses must set through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.CatalogItem;

public abstract class ItemInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvValue;

    @Bindable
    public CatalogItem item;

    public ItemInfoBaseBinding(Object _bindingComponent, View _root, TextView tvName,
                               TextView tvValue) {
        // Zero observed-field slots, so subclasses cannot register LiveData observers here.
        super(_bindingComponent, _root, 0);
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    public abstract void setItem(@Nullable CatalogItem item);

}
