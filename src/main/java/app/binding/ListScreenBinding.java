/*
 * Declares the views and the four bindable models that HomeBinding writes in setVariable and reads
 * in executeBindings. The models are detailModel, homeModel, searchModel and resultModel. The view
 * fields are final and set once from the constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.UserCenterViewModel;
import app.config2.VipFragment;
import app.config2.VipSchemeAdapter;
import app.payment.PaymentViewModel;

import ui.BannerAdContainer;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Bindable
    public PaymentViewModel detailModel;
    @Bindable
    public VipFragment homeModel;
    @NonNull
    public final RecyclerView listView;
    @Bindable
    public VipSchemeAdapter resultModel;
    @Bindable
    public UserCenterViewModel searchModel;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final BannerAdContainer toolbar;

    public ListScreenBinding(Object bindingComponent, View view, BannerAdContainer bannerAdContainer, Button button, ImageView imageView, RecyclerView recyclerView, TextView textView, View view2) {
        // Six observed-local-field slots are reserved, one for each LiveData registration (slots
        // 0–5) that HomeBinding.executeBindings makes.
        super(bindingComponent, view, 6);
        this.toolbar = bannerAdContainer;
        this.button = button;
        this.posterImage = imageView;
        this.listView = recyclerView;
        this.titleText = textView;
        this.divider = view2;
    }
}
