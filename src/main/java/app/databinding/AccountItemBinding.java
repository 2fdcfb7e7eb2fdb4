/*
 * Holds the view references of an account list row (name, email and phone text views plus a
 * separator) and a bindable Account. Concrete subclasses fill the views in and implement
 * setAccount and setStrings to push new values into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import model.Account;

public abstract class AccountItemBinding extends ViewDataBinding {
    @Bindable
    public Account mAccount;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final View separator;

    public AccountItemBinding(Object bindingComponent, View root, TextView nameView,
                                 TextView emailView, TextView phoneView, View separator) {
        // Zero local field slots means this base class observes no LiveData or observable fields
        // itself.
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.separator = separator;
    }

    public abstract void setAccount(@Nullable Account account);

    public abstract void setStrings(@Nullable UserCenterViewModel strings);
}
