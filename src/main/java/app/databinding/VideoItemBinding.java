/*
 * Binds a banner list item by writing the title of the banner's target into the title view.
 * setVariable with id 5 stores the Banner2 and requests a rebind. executeBindings then snapshots
 * and clears the dirty bits and sets the text. The time, media and play views are passed to the
 * base class but get no values here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

import model.Banner2;
import model.BannerTarget;

public final
class VideoItemBinding extends VideoItemBase {

	/**
	 * Maps the time, media and play view ids to slots 2, 3 and 4, since these views are found by
	 * id rather than by binding tag.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTime, 2);
		sViewsWithIds.put(R.id.imgMedia, 3);
		sViewsWithIds.put(R.id.imgPlay, 4);
	}

	/**
	 * Bit 0x1 means the banner was set and 0x2 a full rebind.
	 */
	public long mDirtyFlags = -1L;

	/**
	 * Five slots: the root at 0, the title at 1, then the views mapped by id.
	 */
	public VideoItemBinding(@NonNull View root, final @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, ((ShapeableImageView) bindings[3]), ((ImageView) bindings[4]), ((TextView) bindings[1]), ((TextView) bindings[2]));

		((ConstraintLayout) bindings[0]).setTag(null);

		this.titleView.setTag(null);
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
		String targetTitle = null;
		Banner2 banner = this.banner;
		// A null banner or target leaves the title null, which clears the text view.
		if ((dirtyFlags & 0x3) != 0) {
			BannerTarget bannerTarget = banner != null ? banner.target : null;

			boolean bannerTargetNotNull = (bannerTarget != null);
			if (bannerTargetNotNull) {
				targetTitle = bannerTarget.title;
			}
		}
		if ((dirtyFlags & 0x3) != 0) {

			TextViewBindingAdapter.setText(this.titleView, targetTitle);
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
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * Nothing observable is registered, so field changes are never handled.
	 */
	@Override
	public final boolean onFieldChange(final int sourceId, Object object, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			this.banner = (Banner2) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(5);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
