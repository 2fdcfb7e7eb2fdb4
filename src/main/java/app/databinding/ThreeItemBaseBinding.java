/*
 * Abstract binding for a section that shows three movies through nested MovieItemBindingBase
 * bindings, plus a title text and a "more" text. Subclasses implement one setter for each bindable
 * variable: three movies, a count, the view model and a title. The constructor reserves four
 * observed-field slots for them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Movie;

import app.config2.UserCenterViewModel;

public abstract class ThreeItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final MovieItemBindingBase firstItemBinding;
    @NonNull
    public final MovieItemBindingBase secondItemBinding;
    @NonNull
    public final MovieItemBindingBase thirdItemBinding;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView titleText;

    @Bindable
    public Movie firstItem;
    @Bindable
    public Movie secondItem;
    @Bindable
    public Movie thirdItem;
    /**
     * Boxed Integer, so setCount may receive null.
     */
    @Bindable
    public Integer count;
    @Bindable
    public UserCenterViewModel viewModel;
    @Bindable
    public String title;

    public ThreeItemBaseBinding(Object _bindingComponent, View _root,
                                MovieItemBindingBase firstItemBinding,
                                MovieItemBindingBase secondItemBinding,
                                MovieItemBindingBase thirdItemBinding, TextView moreText,
                                TextView titleText) {
        // Four observed-field slots, so subclasses register LiveData only under local field ids 0
        // to 3.
        super(_bindingComponent, _root, 4);
        this.firstItemBinding = firstItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.thirdItemBinding = thirdItemBinding;
        this.moreText = moreText;
        this.titleText = titleText;
    }
    public abstract void setFirstItem(@Nullable Movie item);
    public abstract void setSecondItem(@Nullable Movie item);
    public abstract void setThirdItem(@Nullable Movie item);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);
    public abstract void setTitle(@Nullable String title);
}
