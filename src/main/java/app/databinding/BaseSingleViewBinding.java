package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.payment2.AdBannerView;

/** Base of a list row that is one banner ad (item_movie_banner_ad, {@link SingleViewBinding}). */
public abstract class BaseSingleViewBinding extends ViewDataBinding {
    public final AdBannerView bannerView;

    protected BaseSingleViewBinding(Object bindingComponent, View root, AdBannerView bannerView) {
        super(bindingComponent, root, 0);
        this.bannerView = bannerView;
    }
}
