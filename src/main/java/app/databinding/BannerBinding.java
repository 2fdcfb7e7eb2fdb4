/*
 * Abstract data-binding holder for a layout whose only exposed child is a Banner view; it declares
 * no bindable variables and reserves no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    public BannerBinding(Object _bindingComponent, View _root, Banner banner2) {
        super(_bindingComponent, _root, 0);
        this.banner = banner2;
    }
}
