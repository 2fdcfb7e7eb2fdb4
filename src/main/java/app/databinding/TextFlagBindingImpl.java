/*
 * Styles a single label from the enabled flag. Setting the flag marks bit 2, and executeBindings
 * then makes the label selected and bold when enabled is true, and plain when it is false or null.
 * Bit 4 is a full refresh, run from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.BindingAdapters;

public final class TextFlagBindingImpl extends TextFlagBinding  {


    public long dirtyFlags = -1L;


    public TextFlagBindingImpl( @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings with size 1 and no id map returns only the root, which is the label itself.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);


        this.label.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        // Id 41 returns true without storing the value or marking anything dirty.
        if (41 == variableId) {

            Integer index = (Integer) variable;

            return true;
        }


        if (35 == variableId) {

            this.enabled = (Boolean) variable;

            synchronized (this) {

                this.dirtyFlags |= 2L;

            }

            notifyPropertyChanged(35);

            super.requestRebind();

            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is observed, so every slot falls to the default branch and nothing is marked
        // dirty.
        boolean dirty;
        switch (localFieldId) {
            default:
                dirty = false;
        }
        if (dirty) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
        }
        return dirty;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean safeUnboxBool = false;

        // 0x6 = 4 | 2, meaning a full refresh or a new enabled value.
        boolean conditionBool = (dirtyFlags & 0x6L) != 0L;
        if (conditionBool) {
            // safeUnbox turns null into false, so an unset flag leaves the label unselected and
            // not bold.
            safeUnboxBool = safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextView textView = this.label;
            // Both adapters get the same value, so selection and boldness always change together.
            BindingAdapters.setSelected(textView, safeUnboxBool);
            TextView textView0 = this.label;
            BindingAdapters.setTextBold(textView0, safeUnboxBool);
        }
    }

}
