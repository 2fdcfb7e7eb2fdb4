/*
 * Abstract binding base for an item detail layout with footer, subtitle and title text views, and
 * bindable presenter, data and viewModel values for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.home.VerifyCodeViewModel;
import model.TO;

public abstract class ItemDetailBinding2 extends ViewDataBinding {

	@NonNull
	public final TextView footerText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;
	@Bindable
	public VerifyCodeViewModel presenter;
	@Bindable
	public TO data;
	@Bindable
	public UserCenterViewModel viewModel;

	public ItemDetailBinding2(Object _bindingComponent, View _root,
	                          TextView footerText,
	                          TextView subtitleText,
	                          TextView titleText) {
		// The 5 passed up reserves five observable local field slots for a subclass to register
		// observables in.
		super(_bindingComponent, _root, 5);
		this.footerText = footerText;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
	}
}
