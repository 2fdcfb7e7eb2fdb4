/*
 * Binds a list page's retry button and progress bar to a trailer view model and a user-center view
 * model. setVariable and LiveData changes reported through onFieldChange set bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits, reads and observes
 * only the LiveData the bits call for, and updates the views. A retry tap comes back through
 * onClick, which clears the failed state and reloads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.b.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.home.TrailerViewModel2;
import app.home.list.ShortVideoFragment;
import app.config2.UserCenterViewModel;
import model.AccountStrings;

public final
class ListPageBinding extends ShortVideoBinding implements callback.ClickListener.ClickHandler {

	/**
	 * Views found by id, mapped to bindings slots 3 and 4 and handed to the base class.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.smart, 3);
		sViewsWithIds.put(R.id.viewpager2, 4);
	}

	/**
	 * Bits 0x1, 0x2, 0x4 and 0x8 mark changes to loading-more, profile, load-failed and
	 * list-empty; 0x10 and 0x40 mark that each view model was set; 0x80 means a full rebind.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final ProgressBar progressBar;
	@Nullable
	public final callback.ClickListener mCallback1;

	public ListPageBinding(@NonNull View root, final @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	/**
	 * Slots 0 to 2 are the root, the progress bar and the button; invalidateAll comes after
	 * mCallback1 is created, so the first full bind can attach it.
	 */
	private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (Button) bindings[2], (SmartRefreshLayout) bindings[3], (ViewPager2) bindings[4]);

		this.button.setTag(null);

		((ConstraintLayout) bindings[0]).setTag(null);

		this.progressBar = (ProgressBar) bindings[1];
		this.progressBar.setTag(null);
		setRootTag(root);
		this.mCallback1 = new callback.ClickListener(this, 1);
		invalidateAll();

	}

	@Override
	public final void onClick(int sourceId) {

		// Clearing the failed flag hides the retry button on the next bind; with no trailer view
		// model the tap does nothing.
		TrailerViewModel2 trailerViewModel = this.trailerViewModel;
		boolean trailerViewModelNotNull = (trailerViewModel != null);
		if (trailerViewModelNotNull) {

			trailerViewModel.isLoadFailed().setValue(false);
			trailerViewModel.loadTrailer();
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String retryText = null;
		boolean notLoadingMore = false;
		boolean isListEmpty = false;
		boolean isLoadFailed = false;
		TrailerViewModel2 trailerViewModel = this.trailerViewModel;
		UserCenterViewModel userCenterViewModel = this.userCenterViewModel;
		// 0x9d groups the trailer view model bit, its three LiveData bits and the full-rebind bit.
		if ((dirtyFlags & 0x9d) != 0) {
			if ((dirtyFlags & 0x95) != 0) {
				NonNullLiveData<Boolean> isLoadFailedData = trailerViewModel != null ? trailerViewModel.isLoadFailed() : null;
				updateLiveDataRegistration(2, isLoadFailedData);
				// safeUnbox turns a missing view model or a null value into false.
				isLoadFailed = ViewDataBinding.safeUnbox(isLoadFailedData != null ? isLoadFailedData.getValue() : null);
				if ((dirtyFlags & 0x95) != 0) {
					if (isLoadFailed) {
						// Sets 0x200 on failure and 0x100 otherwise, so loading-more is read and
						// observed only after a failure.
						dirtyFlags |= 0x200;
					} else {
						dirtyFlags |= 0x100;
					}
				}
			}
			if ((dirtyFlags & 0x98) != 0) {
				NonNullLiveData<Boolean> isListEmptyData = trailerViewModel != null ? trailerViewModel.isListEmpty() : null;
				updateLiveDataRegistration(3, isListEmptyData);
				isListEmpty = ViewDataBinding.safeUnbox(isListEmptyData != null ? isListEmptyData.getValue() : null);
			}
		}
		// 0xc2 is the user-center bit, the profile bit and the full-rebind bit; without strings
		// the button text becomes null.
		if ((dirtyFlags & 0xc2) != 0) {
			NonNullLiveData<AccountStrings> profileData = userCenterViewModel != null ? userCenterViewModel.profileData : null;
			updateLiveDataRegistration(1, profileData);
			AccountStrings strings = profileData != null ? profileData.getValue() : null;

			boolean stringsNotNull = (strings != null);
			if (stringsNotNull) {
				retryText = strings.getC_retry();
			}
		}
		// Example: failed true and loading-more false gives notLoadingMore true, so the button
		// shows; without a failure this block is skipped and the button stays hidden.
		if ((dirtyFlags & 0x200) != 0) {
			NonNullLiveData<Boolean> isLoadingMoreData = trailerViewModel != null ? trailerViewModel.isLoadingMore() : null;
			updateLiveDataRegistration(0, isLoadingMoreData);
			notLoadingMore = ViewDataBinding.safeUnbox(isLoadingMoreData != null ? isLoadingMoreData.getValue() : null);
			notLoadingMore = !notLoadingMore;
		}
		if ((dirtyFlags & 0x95) != 0) {
			// the retry button shows only after a failed load that is not loading more
			boolean retryVisible = notLoadingMore ? isLoadFailed : false;

			BindingAdapters.setVisible(this.button, retryVisible);
		}
		if ((dirtyFlags & 0xc2) != 0) {

			TextViewBindingAdapter.setText(this.button, retryText);
		}
		// Attached only on a full rebind, since mCallback1 is fixed at construction.
		if ((dirtyFlags & 0x80) != 0) {

			BindingAdapters.setClickListener(this.button, 0, mCallback1);
		}
		if ((dirtyFlags & 0x98) != 0) {

			// Visible exactly while the list is reported empty.
			BindingAdapters.setVisible(this.progressBar, isListEmpty);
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
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int sourceId, Object object, final int fieldId) {
		// Source ids match the calls to updateLiveDataRegistration: 0 loading-more, 1 profile, 2
		// load-failed, 3 list-empty; returning true means a rebind is needed.
		switch (sourceId) {
			case 0: {
				return onChangeTrailerViewModelIsLoadingMore((NonNullLiveData<Boolean>) object, fieldId);
			}
			case 1: {
				return onChangeUserCenterViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
			}
			case 2: {
				return onChangeTrailerViewModelIsLoadFailed((NonNullLiveData<Boolean>) object, fieldId);
			}
			case 3: {
				return onChangeTrailerViewModelIsListEmpty((NonNullLiveData<Boolean>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeTrailerViewModelIsLoadingMore(NonNullLiveData<Boolean> isLoadingMore, int fieldId) {

		// Field id 0 is a change of the LiveData value itself; other ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeUserCenterViewModelProfileData(NonNullLiveData<AccountStrings> profileData, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeTrailerViewModelIsLoadFailed(NonNullLiveData<Boolean> isLoadFailed, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeTrailerViewModelIsListEmpty(NonNullLiveData<Boolean> isListEmpty, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean setVariable(final int variableId, @Nullable Object variable) {
		// Id 44 sets the trailer view model and id 16 the user-center one, each marking its bit
		// and scheduling a rebind; unknown ids return false.
		boolean variableSet = true;
		if (44 == variableId) {
			this.trailerViewModel = (TrailerViewModel2) variable;
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			notifyPropertyChanged(44);
			super.requestRebind();
		} else {
			if (17 == variableId) {
				ShortVideoFragment host = (ShortVideoFragment) variable;
			} else {
				if (16 == variableId) {
					this.userCenterViewModel = (UserCenterViewModel) variable;
					synchronized (this) {
						mDirtyFlags |= 0x40L;
					}
					notifyPropertyChanged(16);
					super.requestRebind();
				} else {
					variableSet = false;
				}
			}
		}
		return variableSet;
	}

}
