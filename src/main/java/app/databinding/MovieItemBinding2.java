/*
 * Binds a movie list item, whose poster image and title come from the AvatarInfo given to setMovie
 * or to setVariable with id 5. Setting it marks dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the bits and writes both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.key.R;

import app.binding3.BindingAdapters;
import model.AvatarInfo;

public final
class MovieItemBinding2 extends MovieItemBase {

	/**
	 * Bit 0x1 means the movie changed and 0x2 a full rebind; the constructor's invalidateAll
	 * replaces the -1 start with 0x2.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final TextView titleView;

	public MovieItemBinding2(@NonNull View root, final @Nullable DataBindingComponent bindingComponent) {
		// Three slots: the root layout, the poster at index 1 and the title at index 2; no views
		// are looked up by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}

	private MovieItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ShapeableImageView) bindings[1]);
		this.posterView.setTag(null);

		((ConstraintLayout) bindings[0]).setTag(null);

		this.titleView = (TextView) bindings[2];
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
		String movieName = null;
		String movieImageUrl = null;
		AvatarInfo movie = this.movie;
		int listItemMovieDrawable = 0;
		if ((dirtyFlags & 0x3) != 0) {
			listItemMovieDrawable = R.drawable.img_default_movie;

			// With no movie, both the URL and the name stay null, so the title is cleared and the
			// loader gets only the default placeholder drawable.
			if (movie != null) {
				movieName = movie.name;
				movieImageUrl = movie.imageUrl;
			}
		}
		if ((dirtyFlags & 0x3) != 0) {
			BindingAdapters.loadImageUrl(this.posterView, movieImageUrl, listItemMovieDrawable);

			TextViewBindingAdapter.setText(this.titleView, movieName);
		}
	}

	@Override
	public final void setMovie(@Nullable AvatarInfo movie) {
		this.movie = movie;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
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
	 * No observable values are registered, so there are no field changes to handle.
	 */
	@Override
	public final boolean onFieldChange(final int sourceId, Object object, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			setMovie((AvatarInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
