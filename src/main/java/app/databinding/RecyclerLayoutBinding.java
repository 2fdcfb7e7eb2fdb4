/*
 * Abstract binding for a screen with two RecyclerViews, three ConstraintLayout containers, two
 * image views and two text views. Its four bindable variables are a SearchActivity, a
 * LayoutManager and two view models, each set through an abstract setter. The constructor stores
 * the views and reserves six observable field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment2.SearchActivity;
import app.home.SearchViewModel;
import app.config2.UserCenterViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    // binding variables
    @Bindable
    public SearchActivity userInfo;
    @Bindable
    public RecyclerView.LayoutManager layoutManager;
    @Bindable
    public SearchViewModel viewModel;
    @Bindable
    public UserCenterViewModel accountModel;


    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView clearHistoryButton;

    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final RecyclerView popularRecycler;
    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final TextView expandTextView;

    /**
     * Arguments are assigned by position. searchContainer becomes loadingLayout, trendingContainer
     * becomes contentLayout, clearIcon becomes arrowImage and backIcon becomes clearHistoryButton.
     * historyList and suggestionList become the two recyclers, emptyText becomes historyTitle and
     * titleText becomes expandTextView.
     */
    public RecyclerLayoutBinding(Object bindingComponent, View root, ConstraintLayout searchContainer,
                                 ConstraintLayout historyContainer, ConstraintLayout trendingContainer,
                                 ImageView clearIcon, ImageView backIcon, RecyclerView historyList,
                                 RecyclerView suggestionList, TextView emptyText, TextView titleText) {
        super(bindingComponent, root, 6);

        this.loadingLayout = searchContainer;
        this.historyLayout = historyContainer;
        this.contentLayout = trendingContainer;
        this.arrowImage = clearIcon;
        this.clearHistoryButton = backIcon;
        this.historyRecycler = historyList;
        this.popularRecycler = suggestionList;
        this.historyTitle = emptyText;
        this.expandTextView = titleText;
    }

    /**
     * The four setters are the typed entry points for the bindable variables, and each accepts
     * null.
     */
    public abstract void setAccountModel(@Nullable UserCenterViewModel accountModel);

    public abstract void setUserInfo(@Nullable SearchActivity userInfo);

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
