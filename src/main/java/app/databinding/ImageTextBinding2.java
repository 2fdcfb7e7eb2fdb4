/*
 * Abstract binding for an icon-and-label layout. It exposes the ImageView and TextView and holds
 * three bindable values: an enabled flag, a badge count and a title. Subclasses must implement
 * setEnabled and setTitle; no setter for the badge count is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @Bindable
    public Boolean mEnabled;
    @NonNull
    public final TextView label;
    @Bindable
    public Integer mBadgeCount;
    @Bindable
    public String mTitle;

    public ImageTextBinding2(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.icon = imageView;
        this.label = textView;
    }

    public abstract void setEnabled(@Nullable Boolean bool);

    public abstract void setTitle(@Nullable String str);
}
