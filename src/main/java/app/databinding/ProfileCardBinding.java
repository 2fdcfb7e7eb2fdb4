/*
 * Abstract data binding base for a profile card layout. It only exposes four views as final
 * fields: the root constraint layout, a shaped avatar, a badge image and a name text. It declares
 * no bindable variables and reserves no local observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    public ProfileCardBinding(Object _bindingComponent, View _root, ConstraintLayout Rootlayout, ShapeableImageView Avatarimage, ImageView Badgeimage, TextView Nametext) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = Rootlayout;
        this.avatarImage = Avatarimage;
        this.badgeImage = Badgeimage;
        this.nameText = Nametext;
    }

}
