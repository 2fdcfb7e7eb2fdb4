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

/**
 * Holds the search layout's views and four variables. Writing a public variable field directly
 * records nothing, so changes should go through the setters below.
 */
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
    public final ConstraintLayout searchContainer;
    @NonNull
    public final ConstraintLayout historyContainer;

    @NonNull
    public final ConstraintLayout trendingContainer;

    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView titleText;

    public RecyclerLayoutBinding(Object bindingComponent, View root, ConstraintLayout searchContainer,
                                 ConstraintLayout historyContainer, ConstraintLayout trendingContainer,
                                 ImageView clearIcon, ImageView backIcon, RecyclerView historyList,
                                 RecyclerView suggestionList, TextView emptyText, TextView titleText) {
        // Room for 6 observable registrations, ids 0–5.
        super(bindingComponent, root, 6);

        this.searchContainer = searchContainer;
        this.historyContainer = historyContainer;
        this.trendingContainer = trendingContainer;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
        this.historyList = historyList;
        this.suggestionList = suggestionList;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    /**
     * All four setters accept null.
     */
    public abstract void setAccountModel(@Nullable UserCenterViewModel accountModel);

    public abstract void setUserInfo(@Nullable SearchActivity userInfo);

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
