/*
 * Binds a download list row to a DownloadItem and a nullable Boolean checked flag. The item
 * supplies the thumbnail URL, a count shown as text, and the visibility of that text, while
 * checked controls the check mark. Each of the two setters sets one dirtyFlags bit and requests a
 * rebind, and executeBindings redraws only the views tied to the changed variable. No LiveData is
 * observed, so updates arrive only through the setters or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;

import app.binding3.BindingAdapters;
import app.home.list.DownloadItem;

public final class FileItemBinding extends DownloadItemBinding2 {

    /**
     * Slots 4 to 6 are found by resource id. Slots 0 to 3 hold the root, the two image views and
     * tvDuration, all found by binding tag.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // values
    public long dirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.cardView, 4);
        VIEWS_WITH_IDS.put(R.id.tvName, 5);
        VIEWS_WITH_IDS.put(R.id.tvSize, 6);
    }

    public FileItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        this.ivThumb.setTag(null);
        this.ivChecked.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // variable ids: 13 = fileItem, 24 = checked
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 13 and 24 route to the setters, and any other id returns false.
        boolean success = true;
        if (13 == variableId) {
            setFileItem((DownloadItem) variable);
        } else if (24 == variableId) {
            setChecked((Boolean) variable);
        } else {
            success = false;
        }
        return success;
    }


    @Override
    public void setFileItem(@Nullable DownloadItem FileItem) {
        // Bit 0x1 marks fileItem, and the same id 13 is sent to property-change listeners.
        this.fileItem = FileItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks, 0x5 and 0x6, so a full invalidation redraws every bound
            // view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean fileItemSelected = false;
        boolean checkedBooleanUnboxed = false;
        String fileItemImgUrl = null;
        int fileItemDuration = 0;
        String fileItemDurationConvertString = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadItem fileItem = this.fileItem;
        Boolean checked = this.checked;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the defaults stand: no image URL, a count of 0 shown as "0", and
            // false passed to setVisible for tvDuration.
            if (fileItem != null) {
                // read fileItem.selected
                fileItemSelected = fileItem.selected;
                // read fileItem.duration
                fileItemDuration = fileItem.getCount();
                // read fileItem.imgUrl
                fileItemImgUrl = fileItem.getCover();
            }

            // String.valueOf turns the int count into text, for example 12 into "12".
            fileItemDurationConvertString = String.valueOf(fileItemDuration);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(checked)
            checkedBooleanUnboxed = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImageUrl(this.ivThumb, fileItemImgUrl, null);
            BindingAdapters.setVisible(this.tvDuration, fileItemSelected);
            TextViewBindingAdapter.setText(this.tvDuration, fileItemDurationConvertString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.ivChecked, checkedBooleanUnboxed);
        }
    }
}
