/*
 * Binds a movie list item: poster image, title and type text from a Movie, plus a separate title
 * string. setMovie and setTitle each set their own dirty bit and request a rebind. executeBindings
 * then rewrites only the views tied to the bits it takes. invalidateAll sets a bit that covers
 * both groups, which gives the constructor its first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;

import app.binding3.BindingAdapters;
import model.Movie;

public final class MovieItemBinding6 extends MovieListItemBinding {

	@Nullable
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Bit 0x1 marks a new title, 0x2 a new movie and 0x4 a full invalidation. The starting -1 is
	 * replaced by 0x4 in the constructor.
	 */
	public long dirtyFlags = -1;

	static {
		// The id map puts imgRadio at slot 5 and cardView at slot 6; slots 1 to 4 are tagged
		// views, and all of them except slot 5 get their tag cleared below.
		viewsWithIds.put(R.id.imgRadio, 5);
		viewsWithIds.put(R.id.cardView, 6);
	}

	public MovieItemBinding6(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
	}

	private MovieItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
		CardView cardView = (CardView) bindings[6];
		this.poster.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleLabel.setTag(null);
		this.typeText.setTag(null);
		this.movieTitleText.setTag(null);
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
		String titleValue = mTitle;
		Movie movie = mMovie;
		String movieType = null;
		String movieTitle = null;
		int r2d = 0;
		String movieCoverUrl = null;
		// Takes the title only when 0x1 or 0x4 is set; otherwise it stays null, but it is not
		// written then, because the title group below needs the same bits.
		String title_1 = (0x5L & dirtyFlags_local) != 0 ? titleValue : null;

		// 0x6 is 0x2 | 0x4, so a title change alone (0x1) leaves the poster, title label and type
		// text untouched.
		if ((0x6L & dirtyFlags_local) != 0) {
			// The default movie drawable is handed to loadImageUrl together with the cover URL;
			// with a null movie, the URL and both texts are null.
			r2d = com.key.R.drawable.img_default_movie;
			if (movie != null) {
				// read movie.type
				movieType = movie.type;
				// read movie.coverUrl
				movieCoverUrl = movie.coverUrl;
				// read movie.title
				movieTitle = movie.title;
			}

		}
		// batch finished

		if ((0x6L & dirtyFlags_local) != 0) {
			BindingAdapters.loadImageUrl(this.poster, movieCoverUrl, r2d);
			TextViewBindingAdapter.setText(this.titleLabel, movieTitle);
			TextViewBindingAdapter.setText(this.typeText, movieType);
		}

		if ((0x5L & dirtyFlags_local) != 0) {
			TextViewBindingAdapter.setText(this.movieTitleText, title_1);
		}
	}

	@Override
	public final void setMovie(@Nullable Movie Movie) {
		this.mMovie = Movie;
		synchronized (this) {
			// Only the movie group (0x6) reruns for this bit.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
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
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final void setTitle(@Nullable String Title) {
		this.mTitle = Title;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Notifies bindable id 45, the id setVariable maps to setTitle.
		notifyPropertyChanged(45);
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
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean valueSet = true;
		// Id 45 sets the title and id 5 the movie; other ids return false and change nothing.
		if (45 == variableId) {
			setTitle((String) variable);
		} else if (5 == variableId) {
			setMovie((Movie) variable);
		} else {
			valueSet = false;
		}
		return valueSet;
	}
}
