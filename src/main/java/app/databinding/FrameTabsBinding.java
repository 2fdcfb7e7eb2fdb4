/*
 * Base binding for a layout with a tab frame, a content frame and a tab title, holding a
 * UserCenterViewModel as its bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config2.UserCenterViewModel;

public abstract class FrameTabsBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout tabFrame;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView tabTitle;
    @Bindable
    public UserCenterViewModel viewModel;

    public FrameTabsBinding(final Object bindingComponent, final View root, final FrameLayout tabFrame, final FrameLayout contentFrame, final TextView tabTitle) {
        // Two local field slots are reserved, ids 0 and 1, for observed fields or LiveData.
        super(bindingComponent, root, 2);
        this.tabFrame = tabFrame;
        this.contentFrame = contentFrame;
        this.tabTitle = tabTitle;
    }
}
