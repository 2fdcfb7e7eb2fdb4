/*
 * Binds a discount product and a highlighted flag to a row of five text views inside a constraint
 * layout. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings then takes a snapshot of the bits and updates only the groups whose inputs
 * changed: product text, selection state, or a one-time line setting on the old-price text. Bit
 * 0x1 is the highlight, 0x2 the product and 0x4 a full refresh set by invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.DiscountItem;

public final class ProductItemBinding extends ProductItemBaseBinding  {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ProductItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // No views are found by id here: of the six slots, slot 0 is the root and slots 1 to 5 are the
    // tagged text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  // Views are mapped once and handed to the superclass
  private ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.oldPriceText.setTag(null);
    this.discountText.setTag(null);
    this.priceText.setTag(null);
    this.nameText.setTag(null);

    this.selectedView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set, but every mask in executeBindings includes 0x4, so all
        // views are rebound.
        mDirtyFlags = 4L;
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
    // Ids 25 and 5 are matched to the highlight and the product. Any other id returns false, which
    // tells the caller this binding does not hold that variable.
    if (25 == variableId) {
        setHighlighted((java.lang.Boolean) variable);
    }
    else if (5 == variableId) {
        setProduct((DiscountItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setProduct(@Nullable DiscountItem Product) {
    this.product = Product;
    synchronized(this) {
        // Each setter ORs in only its own bit, so setting just the product leaves the
        // highlight-driven views untouched on the next pass.
        mDirtyFlags |= 2L;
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
        mDirtyFlags = 0;
    }
    java.lang.String productOldPrice = null;
    java.lang.String productDiscountRate = null;
    float productOldPriceGetOldPrice = 0f;
    float productPriceGetPrice = 0f;
    java.lang.String productPrice = null;
    java.lang.String productName = null;
    model.DiscountItem product = this.product;

    java.lang.Boolean highlighted = this.highlighted;




    // Prices are turned into text by plain float-to-string conversion with no rounding. For
    // example, oldPrice 12.5 and price 9.99 give "$12.5" and "9.99".
    if ((dirtyFlags & 6L) != 0) {




            // With a null product the getters are skipped and both floats stay 0. The old price
            // then shows "$0.0" and the price "0.0", while the name and discount rate are cleared.
            if (product != null) {
                // read product.oldPrice
                productOldPriceGetOldPrice = product.getOldPrice();
                // read product.price
                productPriceGetPrice = product.getPrice();
                // read product.discountRate
                productDiscountRate = product.getDiscountRate();
                // read product.name
                productName = product.getName();
            }


        // read product.oldPrice
        productOldPrice = ("$"+productOldPriceGetOldPrice);
        // read product.price
        productPrice = java.lang.String.valueOf(productPriceGetPrice);
    }
    // batch finished
    if ((dirtyFlags & 5L) != 0) {


        // safeUnbox turns a null highlighted value into false, so an unset flag passes false for
        // all six views instead of throwing.
        app.binding3.BindingAdapters.setSelected(this.rootLayout, androidx.databinding.ViewDataBinding.safeUnbox(highlighted));
        app.binding3.BindingAdapters.setSelected(this.oldPriceText, androidx.databinding.ViewDataBinding.safeUnbox(highlighted));
        app.binding3.BindingAdapters.setSelected(this.discountText, androidx.databinding.ViewDataBinding.safeUnbox(highlighted));
        app.binding3.BindingAdapters.setSelected(this.priceText, androidx.databinding.ViewDataBinding.safeUnbox(highlighted));
        app.binding3.BindingAdapters.setSelected(this.nameText, androidx.databinding.ViewDataBinding.safeUnbox(highlighted));
        app.binding3.BindingAdapters.setSelected(this.selectedView, androidx.databinding.ViewDataBinding.safeUnbox(highlighted));
    }
    if ((dirtyFlags & 6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, productOldPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, productDiscountRate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
    }
    // Only a full refresh reaches this branch, so the old-price line setting is applied after
    // construction and after any later invalidateAll, never after a plain setter call.
    if ((dirtyFlags & 4L) != 0) {

        app.binding3.BindingAdapters.setTextLines(this.oldPriceText, true, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): highlighted
      flag 1 (0x2L): product
      flag 2 (0x4L): null
    flag mapping end*/
}
