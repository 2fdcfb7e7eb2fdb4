/*
 * Binds a selectable item row from three variables: isChecked, titleText and isActive. Each setter
 * in setVariable marks a dirty bit and requests a rebind. executeBindings works out row selection,
 * and which of the image and the progress bar to show, from the two booleans, treating null as
 * false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

public final
class ProgressItemBinding extends ProgressItemBase {

	/**
	 * Bits 0x1, 0x2 and 0x4 mark isChecked, titleText and isActive as set, and 0x8 a full rebind;
	 * 0x10 to 0x80 are set only inside executeBindings, to record whether the item is active.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView titleView;
	@NonNull
	public final ImageView imageView;

	public ProgressItemBinding(@NonNull View root, final @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}

	private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is the progress bar held by the base class; slots 0, 1 and 3 are the root, the
		// title and the image.
		super(bindingComponent, root, (ProgressBar) bindings[2]);

		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);

		this.imageView = (ImageView) bindings[3];
		this.imageView.setTag(null);

		this.progressBar.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean isChecked = this.isChecked;
		java.lang.String titleText = this.titleText;
		java.lang.Boolean isActive = this.isActive;

		boolean isActiveSafeUnbox = false;
		// 0xd is the isChecked, isActive or full-rebind bit, which are the inputs to both
		// visibility results.
		if ((dirtyFlags & 0xd) != 0) {
			isActiveSafeUnbox = ViewDataBinding.safeUnbox(isActive);
			if ((dirtyFlags & 0xd) != 0) {
				if (isActiveSafeUnbox) {
					dirtyFlags |= 0x20;
					dirtyFlags |= 0x80;
				} else {
					dirtyFlags |= 0x10;
					dirtyFlags |= 0x40;
				}
			}
		}

		boolean isCheckedSafeUnbox = false;
		boolean notChecked = false;
		// 0xa0 is set only when the item is active, so isChecked is read only for an active item;
		// for an inactive one both views end up hidden.
		if ((dirtyFlags & 0xa0) != 0) {
			isCheckedSafeUnbox = ViewDataBinding.safeUnbox(isChecked);
			if ((dirtyFlags & 0x20) != 0) {

				notChecked = !isCheckedSafeUnbox;
			}
		}
		boolean imageVisible = false;
		boolean progressVisible = false;
		if ((dirtyFlags & 0xd) != 0) {
			// Example: active with isChecked null gives a visible progress bar and a hidden image;
			// active and checked swaps them.
			progressVisible = isActiveSafeUnbox ? notChecked : false;
			imageVisible = isActiveSafeUnbox ? isCheckedSafeUnbox : false;
		}
		// Selection follows isActive alone, so it is refreshed only for 0xc, the isActive or
		// full-rebind bits.
		if ((dirtyFlags & 0xc) != 0) {

			BindingAdapters.setSelected(this.rootLayout, isActiveSafeUnbox);
			BindingAdapters.setSelected(this.titleView, isActiveSafeUnbox);
		}
		if ((dirtyFlags & 0xa) != 0) {

			TextViewBindingAdapter.setText(this.titleView, titleText);
		}
		if ((dirtyFlags & 0xd) != 0) {

			BindingAdapters.setVisible(this.imageView, imageVisible);
			BindingAdapters.setVisible(this.progressBar, progressVisible);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int sourceId, Object object, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, @Nullable Object variable) {
		// Ids 11, 31 and 35 are isChecked, titleText and isActive; any other id returns false.
		boolean variableSet = true;
		if (11 == variableId) {
			this.isChecked = (java.lang.Boolean) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(11);
			super.requestRebind();
		} else {
			if (31 == variableId) {
				this.titleText = (java.lang.String) variable;
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				notifyPropertyChanged(31);
				super.requestRebind();
			} else {
				if (35 == variableId) {
					this.isActive = (java.lang.Boolean) variable;
					synchronized (this) {
						mDirtyFlags |= 0x4L;
					}
					notifyPropertyChanged(35);
					super.requestRebind();
				} else {
					variableSet = false;
				}
			}
		}
		return variableSet;
	}
}
