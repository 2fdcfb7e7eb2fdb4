/*
 * Holds the two view references of the bottom navigation layout and passes 0 as the count of
 * observed local fields, since its subclass's onFieldChange always returns false.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBindingBase extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavView;
    @NonNull
    public final FrameLayout frameLayout;

    public BottomNavBindingBase(Object bindingComponent, View view, BottomNavigationView bottomNavigationView, FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.bottomNavView = bottomNavigationView;
        this.frameLayout = frameLayout;
    }
}
