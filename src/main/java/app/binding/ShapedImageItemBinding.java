/*
 * Binds a banner to an item layout: the title view shows the title of the banner's target, and the
 * shaped image is shown only when the banner's display type is 1. setBanner sets bit 0x1 and
 * schedules a rebind, and invalidateAll sets the full-refresh bit 0x2. executeBindings applies
 * both views whenever either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.Banner2;

public final class ShapedImageItemBinding extends ShapedImageBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // This view has no binding tag, so it is located by id and placed in slot 3 of the four-slot
      // binding array.
      sViewsWithIds.put(com.a.R.id.imageView32, 3);
  }

  public long mDirtyFlags = -1L;

  public ShapedImageItemBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Views are mapped once and handed to the superclass
  private ShapedImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
    final ImageView imageView = (ImageView) bindings[3];


    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
        setBanner((Banner2) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanner(@Nullable Banner2 Banner) {
    // The field is assigned before the dirty bit is set, so the rebind that follows reads the new
    // banner.
    this.banner = Banner;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taking a snapshot and clearing under the lock means a setBanner call during this pass
        // sets a bit for the next one.
        mDirtyFlags = 0;
    }
    java.lang.String bannerTargetUrl = null;
    model.Banner2 banner = this.banner;
    int bannerDisplayType = 0;
    boolean bannerDisplayTypeInt1 = false;
    model.BannerTarget bannerTarget = null;

    if ((dirtyFlags & 3L) != 0) {







        // A null banner leaves the display type at 0 and the target null, so the image gets false
        // and the title is cleared.
        if (banner != null) {
            // read banner.displayType
            bannerDisplayType = banner.displayType;
            // read banner.target
            bannerTarget = banner.target;
        }


        // read banner.displayType == 1
        bannerDisplayTypeInt1 = (bannerDisplayType) == (1);
        // Only a display type of exactly 1 yields true; 0 and 2 both pass false to setVisible. A
        // non-null banner with a null target still clears the title.
        if (bannerTarget != null) {
            // read banner.target.title, the feedback text
            bannerTargetUrl = bannerTarget.title;
        }
    }
    // batch finished
    if ((dirtyFlags & 3L) != 0) {

        app.binding3.BindingAdapters.setVisible(this.image, bannerDisplayTypeInt1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bannerTargetUrl);
    }
  }
  /* flag mapping
      flag 0 (0x1L): banner
      flag 1 (0x2L): null
    flag mapping end*/
}
