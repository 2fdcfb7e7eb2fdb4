/*
 * Base binding for a search header that holds an input field, back, clear, voice and filter
 * buttons and an avatar image. It has three bindable variables: a FeedbackActivity, a FormState
 * and a UserCenterViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.payment.FormState;

import app.config2.UserCenterViewModel;

import ui.FeedbackActivity;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView voiceButton;
    @NonNull
    public final ImageView filterButton;
    @Bindable
    public FeedbackActivity mViewModel;
    @Bindable
    public FormState mPresenter;
    /**
     * mitemHandler is typed UserCenterViewModel; like the other two variables, subclasses write it
     * directly.
     */
    @Bindable
    public UserCenterViewModel mitemHandler;

    public SearchBinding(Object _bindingComponent,
                                     View _root, EditText searchInput, ImageView backButton, ImageView clearButton,
                                     ShapeableImageView avatarImage, ImageView voiceButton,
                                     ImageView filterButton) {
        // Reserves four local observable slots for subclasses to register observed values in.
        super(_bindingComponent, _root, 4);
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.avatarImage = avatarImage;
        this.voiceButton = voiceButton;
        this.filterButton = filterButton;
    }

}
