/*
 * Binds an ad banner layout whose root is a CardView holding a HomeBannerAdLayout, and exposes
 * both views without binding any data to them. The public constructor lets mapBindings collect the
 * views, and the private one hands them to the superclass. invalidateAll then schedules one pass,
 * and in that pass executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

import app.payment2.HomeBannerAdLayout;

public final class AdBannerBinding extends CardBinding {

	/**
	 * Places the view with id adView at slot 1 of the array that mapBindings fills; slot 0 holds
	 * the root CardView.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.adView, 1);
	}

	/**
	 * Starts at -1 so every bit reads as pending until the constructor's invalidateAll resets it
	 * to 0x1.
	 */
	public long dirtyFlags = -1;

	public AdBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
	}

	private AdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(HomeBannerAdLayout) bindings[1], (CardView) bindings[0]);
		this.cardView.setTag(null);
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

	/**
	 * Returns true for any id and stores nothing, since this layout declares no variables.
	 */
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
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
