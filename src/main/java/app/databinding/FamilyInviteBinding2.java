/*
 * Binds a family member row: the member's email, and two texts drawn from the view model's
 * profileData strings. Those two texts are shown only while the member's state is 0. setUser,
 * setViewModel and changes to the profileData LiveData each OR one bit into dirtyFlags and request
 * a rebind. executeBindings then takes and clears the bits under the lock and recomputes only the
 * groups those bits touch. invalidateAll sets the bit that forces every group, and the constructor
 * relies on it for the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.b.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import model.AccountStrings;
import model.FamilyMember;

public final class FamilyInviteBinding2 extends InviteDetailBinding {

	@Nullable
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Bit 0x1 marks a profileData value change, 0x2 a new viewModel, 0x4 a new user and 0x8 a full
	 * invalidation. The initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;

	static {
		// Places tvSort at slot 4 through the id map; slots 1 to 3 are tagged views whose tags the
		// constructor clears.
		viewsWithIds.put(R.id.tvSort, 4);
	}

	public FamilyInviteBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
	}

	private FamilyInviteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.primaryText.setTag(null);
		this.secondaryText.setTag(null);
		this.tertiaryText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags_local;
		synchronized (this) {
			// The flags are copied and zeroed inside the lock, so a setter that runs during this
			// pass sets its bit again and triggers the next pass instead of being lost.
			dirtyFlags_local = dirtyFlags;
			dirtyFlags = 0;
		}
		UserCenterViewModel viewModel = this.viewModel;
		FamilyMember user = this.user;
		NonNullLiveData<AccountStrings> viewModel_profileData = null;
		String viewModel_profileData_getValue_getC_cancel = null;
		String viewModel_profileData_getValue_getFamily_invited_waiting_for_confirmation = null;
		String user_email = null;
		boolean userStateEquals = false;
		AccountStrings viewModel_profileData_getValue1 = null;
		int userState = 0;

		// 0xb is 0x1 | 0x2 | 0x8, so this group reruns on a profileData change, a new viewModel or
		// a full invalidation, but not for setUser alone (0x4 & 0xb == 0).
		if ((0xbL & dirtyFlags_local) != 0) {
			if (viewModel != null) {
				// read viewModel.profileData
				viewModel_profileData = viewModel.profileData;
			}
			// Registers the current profileData under local field 0, so its changes reach
			// onFieldChange with localFieldId 0. If the value is null, nothing is observed in that
			// slot.
			updateLiveDataRegistration(0, viewModel_profileData);
			if (viewModel_profileData != null) {
				// read viewModel.profileData.getValue()
				viewModel_profileData_getValue1 = viewModel_profileData.getValue();
			}

			if (viewModel_profileData_getValue1 != null) {
				// read viewModel.profileData.getValue().getFamily_invited_waiting_for_confirmation()
				viewModel_profileData_getValue_getFamily_invited_waiting_for_confirmation = viewModel_profileData_getValue1.getFamily_invited_waiting_for_confirmation();
				// read viewModel.profileData.getValue().getC_cancel()
				viewModel_profileData_getValue_getC_cancel = viewModel_profileData_getValue1.getC_cancel();
			}
		}

		// 0xc is 0x4 | 0x8. When user is null, userState stays 0, so both texts become visible and
		// the email text is set to null.
		if ((0xcL & dirtyFlags_local) != 0) {
			if (user != null) {
				// read user.state
				userState = user.getState();
				// read user.email
				user_email = user.getEmail();
			}


			// read user.state == 0
			userStateEquals = (userState) == (0);
		}
		// batch finished

		if ((0xcL & dirtyFlags_local) != 0) {
			TextViewBindingAdapter.setText(this.primaryText, user_email);
			// Both secondary and tertiary texts share one visibility. For example, state 1 hides
			// both, while state 0 shows them.
			BindingAdapters.setVisible(this.secondaryText, userStateEquals);
			BindingAdapters.setVisible(this.tertiaryText, userStateEquals);
		}

		if ((0xbL & dirtyFlags_local) != 0) {
			// Writes the profileData strings here; the user group above only toggles visibility on
			// the same two views.
			TextViewBindingAdapter.setText(this.secondaryText, viewModel_profileData_getValue_getFamily_invited_waiting_for_confirmation);
			TextViewBindingAdapter.setText(this.tertiaryText, viewModel_profileData_getValue_getC_cancel);
		}
	}

	@Override
	public final void setUser(@Nullable FamilyMember User) {
		this.user = User;
		synchronized (this) {
			// Only the user group (0xc) depends on this bit.
			dirtyFlags |= 0x4L;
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
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final void setViewModel(@Nullable UserCenterViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// Notifies bindable id 16, the same id setVariable maps to setViewModel.
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> ViewModelProfileData,
	                                             int fieldId) {
		// Only fieldId 0 marks the profileData group dirty and reports the change as handled; any
		// other fieldId is ignored.
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		// Id 16 routes to setViewModel and id 5 to setUser; any other id returns false without
		// storing anything.
		boolean valueSet = true;
		if (16 == variableId) {
			setViewModel((UserCenterViewModel) variable);
		} else if (5 == variableId) {
			setUser((FamilyMember) variable);
		} else {
			valueSet = false;
		}
		return valueSet;
	}
}
