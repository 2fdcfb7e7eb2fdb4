/*
 * Base binding for a layout with one shaped image view, whose bindable item holds an AvatarInfo;
 * subclasses supply setItem, the setter for that item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.AvatarInfo;

public abstract class AvatarBinding2 extends ViewDataBinding
{
    @NonNull
    public final ShapeableImageView avatarImage;
    @Bindable
    public AvatarInfo item;

    public AvatarBinding2(final Object bindingComponent, final View root, final ShapeableImageView avatarImage) {
        // Zero: this binding observes no fields or LiveData.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(@Nullable final AvatarInfo item);
}
