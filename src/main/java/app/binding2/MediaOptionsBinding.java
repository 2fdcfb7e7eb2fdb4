/*
 * Exposes the media FrameLayout of a layout as a field; the constructor takes the found view and
 * requests no observed-field slots from ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MediaOptionsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mediaView;

    public MediaOptionsBinding(Object _bindingComponent, View _root, FrameLayout mediaView) {
        super(_bindingComponent, _root, 0);
        this.mediaView = mediaView;
    }
}
