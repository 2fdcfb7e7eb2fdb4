/*
 * Abstract binding that exposes a HomeBannerAdLayout and a CardView as final fields and declares
 * no bindable variables. DEFAULT_VALUE is fixed at zero by the static block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.payment2.HomeBannerAdLayout;

public abstract class CardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final HomeBannerAdLayout banner;
    @NonNull
    public final CardView cardView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardBinding(Object obj, View view, HomeBannerAdLayout homeBannerAdLayout, CardView cardView2) {
        super(obj, view, 0);
        this.banner = homeBannerAdLayout;
        this.cardView = cardView2;
    }
}
