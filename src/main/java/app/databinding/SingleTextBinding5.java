/*
 * Abstract binding base that holds a single TextView, labelText, and reserves no observable local
 * field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding5 extends ViewDataBinding {

	@NonNull
	public final TextView labelText;

	public SingleTextBinding5(Object _bindingComponent, View _root, TextView labelText) {
		super(_bindingComponent, _root, 0);
		this.labelText = labelText;
	}
}
