package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Movie;

import app.config2.UserCenterViewModel;

/**
 * Holds three included item bindings plus the subtitle and count views.
 */
public abstract class ThreeItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final IncludedItemBinding includeFirst;
    @NonNull
    public final IncludedItemBinding includeSecond;
    @NonNull
    public final IncludedItemBinding includeThird;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvCount;

    /**
     * Each of the three items is a separate variable, so one can be null while the others are set.
     */
    @Bindable
    public Movie firstItem;
    @Bindable
    public Movie secondItem;
    @Bindable
    public Movie thirdItem;
    /**
     * Boxed; null means no count has been set.
     */
    @Bindable
    public Integer count;
    @Bindable
    public UserCenterViewModel viewModel;
    @Bindable
    public String title;

    public ThreeItemBaseBinding(Object _bindingComponent, View _root,
                                IncludedItemBinding includeFirst,
                                IncludedItemBinding includeSecond,
                                IncludedItemBinding includeThird, TextView tvSubtitle,
                                TextView tvCount) {
        // 4 observable slots are reserved for the subclass, shared among the variables below.
        super(_bindingComponent, _root, 4);
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
        this.includeThird = includeThird;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
    }
    /**
     * Every setter accepts null. Subclasses are expected to mark the matching variable dirty.
     */
    public abstract void setFirstItem(@Nullable Movie item);
    public abstract void setSecondItem(@Nullable Movie item);
    public abstract void setThirdItem(@Nullable Movie item);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);
    public abstract void setTitle(@Nullable String title);
}
