/*
 * Abstract binding base for a home layout that keeps its bottom navigation bar and frame container
 * as final fields. It has no bindable variables, and the 0 passed up reserves no observable local
 * field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeNavBinding extends ViewDataBinding {

	@NonNull
	public final BottomNavigationView bottomNav;
	@NonNull
	public final FrameLayout homeFrame;

	public HomeNavBinding(Object _bindingComponent, View _root,
	                      BottomNavigationView bottomNav, FrameLayout homeFrame) {
		super(_bindingComponent, _root, 0);
		this.bottomNav = bottomNav;
		this.homeFrame = homeFrame;
	}
}
