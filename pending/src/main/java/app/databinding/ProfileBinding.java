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

/**
 * Holds the profile views and three bindable variables. Binding logic lives in a subclass.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    // binding variables
    @Bindable
    public FeedbackActivity profileData;

    @Bindable
    public ContentViewModel profileViewModel;
    @Bindable
    public UserCenterViewModel accountModel;

    // view holder references
    @NonNull
    public final EditText nameField;
    @NonNull
    public final ImageView avatarImage;
    /**
     * The annotation still applies to editIcon despite the blank line.
     */
    @NonNull

    public final ImageView editIcon;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull

    public final ImageView backIcon;
    @NonNull
    public final ImageView vipIcon;


    @NonNull
    public final TextView nameText;

    public ProfileBinding(Object bindingComponent, View root, EditText nameField, ImageView avatarImage,
                          ImageView editIcon, ShapeableImageView avatarView, ImageView backIcon,
                          ImageView vipIcon, TextView nameText) {
        // Room for 5 observable registrations, ids 0–4.
        super(bindingComponent, root, 5);
        this.nameField = nameField;
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.avatarView = avatarView;
        this.backIcon = backIcon;
        this.vipIcon = vipIcon;
        this.nameText = nameText;
    }

}
