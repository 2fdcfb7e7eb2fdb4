/*
 * Abstract binding for a frame holding a left and a right image, with a bindable
 * PauseVideoAdDialog for the subclass's expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.PauseVideoAdDialog;

public abstract class ImagePairBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    /**
     * Public and non-final so the concrete subclass can assign it when the variable is set; the
     * layout's expressions read it from here.
     */
    @Bindable
    public PauseVideoAdDialog dialog;

    public ImagePairBinding(Object _bindingComponent, View _root, FrameLayout frameContainer2, ImageView leftImage2, ImageView rightImage2) {
        super(_bindingComponent, _root, 0);
        this.frameContainer = frameContainer2;
        this.leftImage = leftImage2;
        this.rightImage = rightImage2;
    }

}
