/*
 * Binds one Boolean, enabled, to a label TextView, which is shown selected and bold when the value
 * is true and neither when it is false. setEnabled, or setVariable with id 35, stores the value,
 * sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 instead. executeBindings takes
 * and clears the flags under the lock and applies both adapters when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.BindingAdapters;

public final class SwitchTextBinding extends ToggleBaseBinding {

    public long mDirtyFlags;

    public SwitchTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.tvLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id leaves the binding unchanged and returns false.
        if (35 == variableId) {
            this.setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // value.
        this.enabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock, so a setEnabled arriving during
            // this pass sets its bit afresh and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean Enabled = this.enabled;
        // Mask 3 covers bit 1 (setEnabled) and bit 2 (invalidateAll). Right after construction the
        // flags are 2, and 3 & 2 = 2, so the label is styled even if enabled was never set.
        long EnabledVal = 3 & dirtyFlags;
        boolean EnabledBoolean = false;
        if (EnabledVal != 0) {
            // safeUnbox turns a null Boolean into false, so a missing value means not selected and
            // not bold.
            EnabledBoolean = ViewDataBinding.safeUnbox(Enabled);
        }

        if (EnabledVal != 0) {
            BindingAdapters.setSelected(this.tvLabel, EnabledBoolean);
            BindingAdapters.setTextBold(this.tvLabel, EnabledBoolean);
        }

    }
}
