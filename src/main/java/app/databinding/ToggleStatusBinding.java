package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

/**
 * Binds an icon and a label from three nullable inputs: enabled, a badge count and a title. Each
 * setter, or setVariable for the badge count, ORs its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bit is set. invalidateAll sets a bit that all three groups accept, which the constructor uses
 * for the first full pass.
 */
public final class ToggleStatusBinding extends ImageTextBinding2 {

	/**
	 * Bit 0x1 marks enabled, 0x2 the badge count, 0x4 the title and 0x8 a full invalidation; the
	 * initial -1 becomes 0x8 in the constructor.
	 */
	public long dirtyFlags = -1;

	public ToggleStatusBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private ToggleStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
		this.icon.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.label.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags_local;
		synchronized (this) {
			dirtyFlags_local = dirtyFlags;
			dirtyFlags = 0;
		}
		Boolean enabled = mEnabled;
		Integer badgeCount = mBadgeCount;
		String title = mTitle;
		// Each mask pairs one input bit with 0x8. For example, after setTitle alone the flags are
		// 0x4, so only longTacticInt_1 (0xc & 0x4) is nonzero and only the label is rewritten.
		long longTacticInt = (0x9L & dirtyFlags_local);
		boolean enabled_unboxed = false;
		if (longTacticInt != 0) {
			// safeUnbox turns a null Boolean into false, so a null enabled hides the icon.
			enabled_unboxed = ViewDataBinding.safeUnbox(enabled);
		}
		long longTacticInt_0 = (0xaL & dirtyFlags_local);
		int badgeCount_unboxed = 0;
		if (longTacticInt_0 != 0) {
			// safeUnbox turns a null Integer into 0.
			badgeCount_unboxed = ViewDataBinding.safeUnbox(badgeCount);
		}
		long longTacticInt_1 = (0xcL & dirtyFlags_local);

		if (longTacticInt != 0) {
			BindingAdapters.setVisible(this.icon, enabled_unboxed);
		}

		if (longTacticInt_0 != 0) {
			// The unboxed badge count is the value passed as the icon's image resource argument.
			BindingAdapters.setImageResource(this.icon, badgeCount_unboxed);
		}

		if (longTacticInt_1 != 0) {
			TextViewBindingAdapter.setText(this.label, title);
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
		boolean valueSet = true;
		// Id 21 goes to setEnabled, 19 stores the badge count inline and 31 goes to setTitle; any
		// other id returns false.
		if (21 == variableId) {
			setEnabled((Boolean) variable);
		} else if (19 == variableId) {
			// Unlike enabled and title, this path has no separate setter method, so setVariable
			// with id 19 is the route that marks bit 0x2.
			this.mBadgeCount = (Integer) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(19);
			super.requestRebind();
		} else if (31 == variableId) {
			setTitle((String) variable);
		} else {
			valueSet = false;
		}
		return valueSet;
	}

	@Override
	public final void setEnabled(@Nullable Boolean Enabled) {
		this.mEnabled = Enabled;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}

	@Override
	public final void setTitle(@Nullable String Title) {
		this.mTitle = Title;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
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
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}
}
