/*
 * Base binding for a layout holding one ShapeableImageView and an AvatarInfo item; subclasses
 * implement setItem and fill their views from the item.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.AvatarInfo;

public abstract class CoverBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView coverImage;
    @Bindable
    public AvatarInfo item;

    public CoverBinding(Object _bindingComponent,
                                    View _root, ShapeableImageView coverImage) {
        // No observables are registered, so changes inside an AvatarInfo are not watched.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
    }

    public abstract void setItem(@Nullable AvatarInfo item);

}
