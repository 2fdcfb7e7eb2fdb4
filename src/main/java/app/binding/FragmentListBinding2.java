/*
 * Abstract data-binding base for a list screen layout. It holds five view references that a
 * concrete subclass pulls from the inflated layout, plus two bindable variables that the subclass
 * reads when it rebinds. Callers reach the views through the final fields and set the variables
 * before bindings run.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config2.UserCenterViewModel;

import ui.BannerAdContainer;
import ui.SeeAllActivity;

public abstract class FragmentListBinding2 extends ViewDataBinding {
  @NonNull
  public final BannerAdContainer toolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public UserCenterViewModel viewModel;

  @Bindable
  public SeeAllActivity uiState;

  public FragmentListBinding2(Object _bindingComponent, View _root, BannerAdContainer toolbar,
      ConstraintLayout rootLayout, ImageView imageView, SmartRefreshLayout refreshLayout,
      TextView titleText) {
    // The 4 reserves four observed-field slots, which a subclass registers by local field index
    // for change tracking.
    super(_bindingComponent, _root, 4);
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
