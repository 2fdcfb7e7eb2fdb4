package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.GoogleCastDialog;

/**
 * Base of the portrait cast dialog (dialog_google_cast, {@link ShareDeviceBinding}): the cast and
 * close buttons, the device name, the message and the disconnect text. One observed slot, the UI
 * strings.
 */
public abstract class ShareDeviceBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView castButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView disconnectText;
    @NonNull
    public final View view4;
    /** The dialog (variable 17). */
    @Bindable
    @Nullable
    public GoogleCastDialog listener;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel handler;
    /** The name of the title being cast (variable 12). */
    @Bindable
    @Nullable
    public String message;

    public ShareDeviceBindingBase(Object bindingComponent, View root, ImageView castButton,
            ImageView closeButton, TextView deviceNameText, TextView messageText,
            TextView disconnectText, View view4) {
        super(bindingComponent, root, 1);
        this.castButton = castButton;
        this.closeButton = closeButton;
        this.deviceNameText = deviceNameText;
        this.messageText = messageText;
        this.disconnectText = disconnectText;
        this.view4 = view4;
    }
}
