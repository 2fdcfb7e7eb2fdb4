/*
 * Wraps a layout whose root view is itself an AdBannerView and exposes it as bannerView, with
 * nothing bound. A binding pass only clears dirtyFlags, and setVariable returns true for any id
 * without storing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.payment2.AdBannerView;

public final class SingleViewBinding extends BaseSingleViewBinding {

    // values
    public long dirtyFlags = -1;

    public SingleViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only one slot is mapped, and slot 0 is the root, so the root itself is cast to
        // AdBannerView.
        super(bindingComponent, root, (AdBannerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.bannerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
