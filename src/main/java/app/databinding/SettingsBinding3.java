/*
 * Abstract binding base with no view fields and four bindable values: a label and three nullable
 * Boolean switches. A concrete subclass implements their setters, and the 0 passed up reserves no
 * observable local field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding3 extends ViewDataBinding {

	@Bindable
	public String label;
	@Bindable
	public Boolean showBadge;
	@Bindable
	public Boolean showIcon;
	@Bindable
	public Boolean showSubtitle;

	public SettingsBinding3(Object _bindingComponent, View _root) {
		super(_bindingComponent, _root, 0);
	}

	public abstract void setLabel(@Nullable String label);

	public abstract void setShowBadge(@Nullable Boolean showBadge);

	public abstract void setShowIcon(@Nullable Boolean showIcon);

	public abstract void setShowSubtitle(@Nullable Boolean showSubtitle);
}
