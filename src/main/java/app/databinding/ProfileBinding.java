/*
 * Abstract binding for a screen with an input field, five image views (one of them a
 * ShapeableImageView) and a text view. It also holds three bindable variables: a FeedbackActivity
 * and two view models. The constructor only stores the views and reserves five observable field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import moden.FeedbackActivity;
import app.home.ContentViewModel;
import app.config2.UserCenterViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    // binding variables
    @Bindable
    public FeedbackActivity activity;

    @Bindable
    public ContentViewModel contentViewModel;
    @Bindable
    public UserCenterViewModel userCenterViewModel;

    // view holder references
    @NonNull
    public final EditText questionInput;
    @NonNull
    public final ImageView clearEmailButton;
    @NonNull

    public final ImageView imgDelete;
    @NonNull
    public final ShapeableImageView imgFile;
    @NonNull

    public final ImageView historyButton;
    @NonNull
    public final ImageView imgPlay;


    @NonNull
    public final TextView contentText;

    /**
     * Views are taken by position, so parameter names do not match the fields. nameField becomes
     * questionInput, avatarImage becomes clearEmailButton, backIcon becomes historyButton and
     * nameText becomes contentText.
     */
    public ProfileBinding(Object bindingComponent, View root, EditText nameField, ImageView avatarImage,
                          ImageView editIcon, ShapeableImageView avatarView, ImageView backIcon,
                          ImageView vipIcon, TextView nameText) {
        super(bindingComponent, root, 5);
        this.questionInput = nameField;
        this.clearEmailButton = avatarImage;
        this.imgDelete = editIcon;
        this.imgFile = avatarView;
        this.historyButton = backIcon;
        this.imgPlay = vipIcon;
        this.contentText = nameText;
    }

}
