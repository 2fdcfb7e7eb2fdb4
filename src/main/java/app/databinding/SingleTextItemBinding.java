/*
 * Binds a layout made of one TextView without binding any data to it. The constructor takes the
 * view from mapBindings, clears its tag and calls invalidateAll. The resulting pass in
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextItemBinding extends SingleTextBinding5 {

	/**
	 * Starts at -1 so a binding is pending until the constructor's invalidateAll sets 0x1.
	 */
	public long dirtyFlags = -1;

	public SingleTextItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		// With a count of 1 and no id map, slot 0 is the only slot, and the view in it becomes
		// labelText.
		super(bindingComponent, root,
				(TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
		this.labelText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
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
		// Returns true for every id and keeps nothing.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
