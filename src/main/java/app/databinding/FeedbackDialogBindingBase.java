package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.FeedbackDialog;

/**
 * Base of the quick feedback dialog's binding (dialog_feedback, {@link FeedbackDialogBinding}): the
 * four reasons, the comment and the cancel/submit buttons. Variables: 17 the dialog, 16 the user
 * model.
 */
public abstract class FeedbackDialogBindingBase extends ViewDataBinding {
    public final EditText commentInput;
    public final ImageView feedbackIcon;
    public final RadioGroup radioGroup;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioButton option4;
    public final TextView quickFeedbackText;
    public final TextView tvCancel;
    public final TextView tvSubmit;

    @Bindable
    @Nullable
    public FeedbackDialog dialog;
    @Bindable
    @Nullable
    public UserCenterViewModel viewModel;

    protected FeedbackDialogBindingBase(Object bindingComponent, View root, EditText commentInput,
            ImageView feedbackIcon, RadioGroup radioGroup, RadioButton option1, RadioButton option2,
            RadioButton option3, RadioButton option4, TextView quickFeedbackText, TextView tvCancel,
            TextView tvSubmit) {
        super(bindingComponent, root, 4);
        this.commentInput = commentInput;
        this.feedbackIcon = feedbackIcon;
        this.radioGroup = radioGroup;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.quickFeedbackText = quickFeedbackText;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }
}
