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
 * check mark, title, info line and speed text of one {@link #item}; {@link #checked} shows the
 * progress, outside the list's selection mode.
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

    /** The status or speed text of the row (the info line; the binding writes the file size into tvSpeed). */
    public TextView getTvSpeed() {
        return tvInfo;
    }

    /** The list's selection mode: the check mark shows in it, the progress ({@link #checked}) outside it. */
    public void setSelectionMode(boolean selectionMode) {
        checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        setChecked(!selectionMode);
    }

    public boolean getSelectionMode() {
        return checked != null && !checked;
    }
}
