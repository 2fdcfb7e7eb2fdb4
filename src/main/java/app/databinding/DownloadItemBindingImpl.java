/*
 * Binds one download row. A DownloadItem drives the icon image, a size text and whether a
 * container layout is visible, and a Boolean named checked drives whether the progress bar is
 * visible. Each setter stores its value, sets a dirty bit (1 for item, 2 for checked) and requests
 * a rebind, and invalidateAll sets bit 4, meaning rebind everything. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose inputs changed. setVariable
 * sends ids 13 and 24 to the two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;
import com.common.m3u8.utils.MUtils;

import app.binding3.BindingAdapters;
import app.home.list.DownloadFile;
import app.home.list.DownloadItem;

public final class DownloadItemBindingImpl extends DownloadItemBinding3 {
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    @NonNull
    public final LinearLayout containerLayout;

    static {
        // These ids fill slots 5 to 9 of the ten-slot array. Slots 0 to 4 are views found by their
        // binding tags, which the constructor clears after lookup.
        viewIndexMap.put(R.id.cardView, 5);
        viewIndexMap.put(R.id.tvName, 6);
        viewIndexMap.put(R.id.progressBar, 7);
        viewIndexMap.put(R.id.tvState, 8);
        viewIndexMap.put(R.id.tvSpeed, 9);
    }

    public DownloadItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the superclass and the fields.
    private DownloadItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Each slot's cast must match the view at that slot and the superclass parameter type at
        // that position. A wrong index fails with a ClassCastException.
        super(dataBindingComponent, view, (ImageView) bindings[2], (ProgressBar) bindings[7], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        CardView cardView = (CardView) bindings[5];
        TextView textView = (TextView) bindings[8];
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        this.containerLayout = linearLayout;
        linearLayout.setTag(null);
        this.progressBar.setTag(null);
        this.speedText.setTag(null);
        setRootTag(view);
        // Starting from bit 4 makes the first executeBindings bind every view, even before setItem
        // or setChecked has been called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the bits in one synchronized block means that a setter running
            // during this pass sets its bit again and gets a later pass, so the change is not
            // lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadItem downloadItem = this.item;
        Boolean bool = this.checked;
        String str;
        int i2;
        boolean z;
        String sizeText;
        // Mask 5 means the item changed (1) or a full refresh was asked for (4). Only then are the
        // item-derived values read; otherwise they stay null, 0 or false and the views that use
        // them are skipped below.
        if ((j & 5) != 0) {
            DownloadFile downloadFile;
            if (downloadItem != null) {
                str = downloadItem.getImageUrl();
                // A null item counts as status 0, with no image URL and no size text.
                i2 = downloadItem.getStatus();
                downloadFile = downloadItem.file;
            } else {
                downloadFile = null;
                i2 = 0;
                str = null;
            }
            z = i2 == 5;
            if ((j & 5) != 0) {
                // Bits 16 and 8, and later 64 and 32, only record which branch of a status test
                // was taken. They stay in the local copy and are never written back to dirtyFlags.
                j = z ? j | 16 : j | 8;
            }
            if (downloadFile != null) {
                long size = downloadFile.getSize();
                downloadFile.setSize(size);
                // A size of zero gives an empty label, and any other size is formatted by
                // MUtils.formatFileSize.
                sizeText = size == 0 ? "" : MUtils.formatFileSize(size);
            } else {
                sizeText = null;
            }
        } else {
            sizeText = null;
            i2 = 0;
            z = false;
            str = null;
        }
        // safeUnbox turns a null checked into false, so the progress bar stays hidden until
        // checked is set to true.
        boolean safeUnbox = (j & 6) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        boolean z3 = (j & 8) != 0 && i2 == 4;
        if ((j & 5) != 0) {
            if (z) {
                z3 = true;
            }
            if ((j & 5) != 0) {
                j = z3 ? j | 64 : j | 32;
            }
        } else {
            z3 = false;
        }
        // Taken together, these steps show the container only when status is 4, 5 or 6. Trace
        // status 6: z is false, so bit 8 is set; z3 tests 6 == 4 and is false, so bit 32 is set;
        // z4 then tests 6 == 6 and is true. Status 3 fails all three tests and the container is
        // hidden.
        boolean z4 = (j & 5) != 0 ? (z3 ? true : (j & 32) != 0 && i2 == 6) : false;
        if ((j & 5) != 0) {
            BindingAdapters.loadImageUrl(this.icon, str, null);
            BindingAdapters.setVisible(this.containerLayout, z4);
            TextViewBindingAdapter.setText(this.speedText, sizeText);
        }
        // Mask 6 means checked changed (2) or a full refresh, so changing only the item never
        // touches the progress bar.
        if ((j & 6) != 0) {
            BindingAdapters.setVisible(this.progressBar, safeUnbox);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // app.databinding.DownloadItemBinding3
    public final void setChecked(@Nullable Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 24 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // app.databinding.DownloadItemBinding3
    public final void setItem(@Nullable DownloadItem downloadItem) {
        this.item = downloadItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Id 13 is the item and id 24 is checked, the same ids passed to notifyPropertyChanged in
        // the setters. Any other id returns false, telling the caller the variable was not taken.
        if (13 == i) {
            setItem((DownloadItem) obj);
            return true;
        } else if (24 != i) {
            return false;
        } else {
            setChecked((Boolean) obj);
            return true;
        }
    }
}
