package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.list.DownloadItem;

/**
 * Base of a downloading row (item_download_ing, {@link DownloadItemBindingImpl}): cover, progress,
 * check mark, title, info line and speed text of one {@link #item}; {@link #checked} is the list's
 * selection mode.
 */
public abstract class DownloadItemBinding3 extends ViewDataBinding {
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final ImageView checkBox;
    public final TextView tvTitle;
    public final TextView tvInfo;
    public final TextView speedText;

    @Bindable
    protected DownloadItem item;

    @Bindable
    protected Boolean checked;

    protected DownloadItemBinding3(Object bindingComponent, View root, ImageView icon, ProgressBar progressBar,
                                   ImageView checkBox, TextView tvTitle, TextView tvInfo, TextView speedText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.progressBar = progressBar;
        this.checkBox = checkBox;
        this.tvTitle = tvTitle;
        this.tvInfo = tvInfo;
        this.speedText = speedText;
    }

    public abstract void setItem(@Nullable DownloadItem item);

    @Nullable
    public DownloadItem getItem() {
        return item;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    /** The speed (status) text of the row (view tvSpeed). */
    public TextView getTvSpeed() {
        return speedText;
    }

    /** The list's selection mode, bound as {@link #checked}. */
    public void setSelectionMode(boolean selectionMode) {
        setChecked(selectionMode);
    }

    public boolean getSelectionMode() {
        return checked != null && checked;
    }
}
