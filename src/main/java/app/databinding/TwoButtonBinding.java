/*
 * Keeps references to two buttons and two labels, plus bindable mStrings and mSettings (the latter
 * a PraiseDialog), for a subclass to apply to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.PraiseDialog;

public abstract class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @Bindable
    public UserCenterViewModel mStrings;
    @Bindable
    public PraiseDialog mSettings;

    public TwoButtonBinding(Object bindingComponent, View root, Button firstButton,
                               Button secondButton, TextView firstLabel, TextView secondLabel) {
        // Reserves one local observable slot, id 0, for a subclass's updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
