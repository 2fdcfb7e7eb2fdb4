/*
 * Abstract binding base for a dialog layout with two buttons and two text views, plus bindable
 * dialog and viewModel references for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;
import app.dialog.TransformVipDialog;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {

	@Bindable
	public TransformVipDialog dialog;
	@NonNull
	public final Button cancelButton;
	@NonNull
	public final Button confirmButton;
	@NonNull
	public final TextView contentText;
	@NonNull
	public final TextView titleText;
	@Bindable
	public UserCenterViewModel viewModel;

	public DialogButtonsBinding2(Object _bindingComponent, View _root,
	                             Button negativeButton,
	                             Button positiveButton,
	                             TextView messageText,
	                             TextView titleText) {
		// The 1 passed up reserves one observable local field slot. The parameters are stored
		// under other names: negativeButton as cancelButton, positiveButton as confirmButton and
		// messageText as contentText.
		super(_bindingComponent, _root, 1);
		this.cancelButton = negativeButton;
		this.confirmButton = positiveButton;
		this.contentText = messageText;
		this.titleText = titleText;
	}
}
