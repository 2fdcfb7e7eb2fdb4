package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.EmailCodeDialog;

/**
 * Base of the image-code dialog (dialog_send_email_code, {@link CaptchaDialogBinding}): the code
 * input, the close and confirm views, the captcha image and its loading spinner. Two observed
 * slots: the UI strings and the dialog's input.
 */
public abstract class BaseCaptchaDialogBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView captchaImage;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final View view3;
    /** The dialog (variable 17). */
    @Bindable
    @Nullable
    public EmailCodeDialog dialog;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel vm;

    public BaseCaptchaDialogBinding(Object bindingComponent, View root, EditText etCode,
            ImageView ivClose, ImageView captchaImage, ProgressBar loadingView, TextView tvConfirm,
            View view3) {
        super(bindingComponent, root, 2);
        this.etCode = etCode;
        this.ivClose = ivClose;
        this.captchaImage = captchaImage;
        this.loadingView = loadingView;
        this.tvConfirm = tvConfirm;
        this.view3 = view3;
    }
}
