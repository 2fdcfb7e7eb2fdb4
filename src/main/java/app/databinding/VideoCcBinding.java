package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.UserCenterViewModel;
import app.home.MovieDetailViewModel;
import dialog.PanelView;
import dialog.VideoCcDialog;

/**
 * Base of the subtitle dialog (dialog_video_cc, {@link VideoSubtitleDialogBinding}): the subtitle
 * list, the on/off texts, the delay panel and its previous/next steps. Five observed slots: the UI
 * strings and the dialog's four LiveData.
 */
public abstract class VideoCcBinding extends ViewDataBinding {
    @NonNull
    public final ImageView delay;
    @NonNull
    public final PanelView delayTitle;
    @NonNull
    public final RelativeLayout mfullscreen;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final RelativeLayout mnote;
    @NonNull
    public final TextView mnote2;
    @NonNull
    public final TextView nextClick;
    @NonNull
    public final TextView offBtn;
    @NonNull
    public final TextView onBtn;
    @NonNull
    public final TextView previousClick;
    @NonNull
    public final View qrview;
    /** The player screen's view model (variable 44). */
    @Bindable
    @Nullable
    public MovieDetailViewModel movieViewModel;
    /** The dialog (variable 17). */
    @Bindable
    @Nullable
    public VideoCcDialog dialog;
    /** The shared user state (variable 16). */
    @Bindable
    @Nullable
    public UserCenterViewModel userViewModel;

    public VideoCcBinding(Object bindingComponent, View root, ImageView delay, PanelView delayTitle,
            RelativeLayout mfullscreen, RecyclerView memberList, RelativeLayout mnote,
            TextView mnote2, TextView nextClick, TextView offBtn, TextView onBtn,
            TextView previousClick, View qrview) {
        super(bindingComponent, root, 5);
        this.delay = delay;
        this.delayTitle = delayTitle;
        this.mfullscreen = mfullscreen;
        this.memberList = memberList;
        this.mnote = mnote;
        this.mnote2 = mnote2;
        this.nextClick = nextClick;
        this.offBtn = offBtn;
        this.onBtn = onBtn;
        this.previousClick = previousClick;
        this.qrview = qrview;
    }
}
