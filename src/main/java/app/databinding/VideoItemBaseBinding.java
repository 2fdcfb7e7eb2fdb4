/*
 * Abstract binding for a video list item that holds its ConstraintLayout, play icon, play and
 * title texts, and a CoverVideoPlayer as final fields. It declares no bindable variables and
 * reserves no observed-field slots, so subclasses such as VideoItemBinding3 only locate views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.CoverVideoPlayer;

public abstract class VideoItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CoverVideoPlayer videoPlayer;

    public VideoItemBaseBinding(Object _bindingComponent, View _root, ConstraintLayout layout,
                                ImageView playIcon, TextView tvPlay, TextView tvTitle,
                                CoverVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.playIcon = playIcon;
        this.tvPlay = tvPlay;
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
    }
}
