/*
 * Binds a row with a title and an icon to two values: a label string and an enabled flag. The
 * setters record a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the lock and updates only the views those bits touch. The label drives the title text; the
 * enabled flag drives both the title's selected state and the icon's visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

public final class CheckableRowBinding extends FlagTextBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    
    /**
     * Bit 1 marks the label, bit 2 the enabled flag and bit 4 a full refresh. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public CheckableRowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects three tagged views: slot 0 is the root LinearLayout, slot 1 the
        // title, slot 2 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckableRowBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        LinearLayout rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        this.titleView = (TextView) objects[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) objects[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (40 == variableId) {
            setLabel((String) variable);
        } else if (35 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            // Unknown ids return false so the caller knows this binding did not take the variable.
            return false;
        }
        return true;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        String label = this.label;
        Boolean enabled = this.enabled;
        // Masks 5 and 6 pair each value's bit with the full-refresh bit 4. For example, after only
        // setEnabled the flags are 2, so dirty2 is 2 and dirty1 is 0, and the title text is left
        // untouched.
        long dirty1 = flags & 0x5L;
        long dirty2 = flags & 0x6L;
        boolean safeEnabled = false;
        
        if (dirty2 != 0) {
            // A null enabled unboxes to false, so the title is deselected and the icon adapter
            // receives false.
            safeEnabled = ViewDataBinding.safeUnbox(enabled);
        }
        if (dirty2 != 0) {
            BindingAdapters.setSelected(this.titleView, safeEnabled);
            BindingAdapters.setVisible(this.iconView, safeEnabled);
        }
        if (dirty1 != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
    }
}
