/*
 * Holds the views of a refreshable list layout: a banner container, a ConstraintLayout, a
 * SmartRefreshLayout and a RecyclerView. It also holds two bindable models, mHeaderModel and
 * mViewModel, for binding code to read. The constructor only stores the views as passed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config2.UserCenterViewModel;
import app.payment.VideoViewModel;

import ui.BannerAdContainer;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @Bindable
    public VideoViewModel mHeaderModel;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BannerAdContainer banner;
    @Bindable
    public UserCenterViewModel mViewModel;

    public RefreshListBinding(Object bindingComponent, View view, BannerAdContainer bannerAdContainer, ConstraintLayout constraintLayout, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        // Three observed-local-field slots are reserved in ViewDataBinding, so a concrete binding
        // can watch up to three LiveData or observable sources.
        super(bindingComponent, view, 3);
        this.banner = bannerAdContainer;
        this.container = constraintLayout;
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
