/*
 * Abstract binding base for an invite detail row that holds four text views and bindable user and
 * viewModel values. A concrete subclass such as FamilyInviteBinding2 implements the two setters to
 * store a value, mark its dirty bit and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import model.FamilyMember;

public abstract class InviteDetailBinding extends ViewDataBinding {

	@NonNull
	public final TextView actionText;
	@NonNull
	public final TextView primaryText;
	@NonNull
	public final TextView secondaryText;
	@NonNull
	public final TextView tertiaryText;
	@Bindable
	public FamilyMember user;
	@Bindable
	public UserCenterViewModel viewModel;

	public InviteDetailBinding(Object _bindingComponent, View _root,
	                           TextView primaryText, TextView secondaryText, TextView tertiaryText,
	                           TextView actionText) {
		// The 1 passed up reserves one observable local field slot; FamilyInviteBinding2 uses it
		// for the view model's profileData LiveData.
		super(_bindingComponent, _root, 1);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.tertiaryText = tertiaryText;
		this.actionText = actionText;
	}

	public abstract void setUser(@Nullable FamilyMember user);

	public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);
}
