/*
 * Binds the home screen layout, a ConstraintLayout root holding a frame container and a bottom
 * navigation bar, and binds no data. mapBindings collects the three views, and the private
 * constructor passes the bar and the frame to HomeNavBinding. invalidateAll schedules one pass, in
 * which executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeActivityBinding extends HomeNavBinding {

	@Nullable
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Starts at -1 so every bit is pending until the constructor's invalidateAll sets it to 0x1.
	 */
	public long dirtyFlags = -1;

	static {
		// Places homeFrameLayout at slot 1 and bottomNavView at slot 2; slot 0 is the root
		// ConstraintLayout, whose tag is cleared.
		viewsWithIds.put(R.id.homeFrameLayout, 1);
		viewsWithIds.put(R.id.bottomNavView, 2);
	}

	public HomeActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
	}

	private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (BottomNavigationView) bindings[2], (FrameLayout) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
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
		// Accepts any id and stores nothing, as the layout has no variables.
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
