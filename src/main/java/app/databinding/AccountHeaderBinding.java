/*
 * Abstract data binding base for a header layout. It exposes an avatar image and two text views as
 * final fields, and holds two bindable variables, userItem and viewModel, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.GoogleLoginDialog;

public abstract class AccountHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @Bindable
    public GoogleLoginDialog userItem;

    @Bindable
    public UserCenterViewModel viewModel;

    public AccountHeaderBinding(Object _bindingComponent, View _root, ImageView Avatarimage, TextView Nametext, TextView Emailtext) {
        // The third argument makes ViewDataBinding reserve one local observable slot, which
        // subclass registrations can use.
        super(_bindingComponent, _root, 1);
        this.avatarImage = Avatarimage;
        this.nameText = Nametext;
        this.emailText = Emailtext;
    }

}
