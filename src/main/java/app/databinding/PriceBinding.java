/*
 * Binds a DiscountItem and a priceVisible flag to a price row of five text views inside a
 * ConstraintLayout. Each setter sets its own dirty bit and requests a rebind, so executeBindings
 * redoes only the part that changed. The selected states and the name's text style follow
 * priceVisible, and the texts follow the product. The old-price line setting runs only on a full
 * invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;
import model.DiscountItem;

public final class PriceBinding extends PriceBase {

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 means priceVisible was set, 0x2 the product was set, and 0x4 is a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public PriceBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, null));
    }

    private PriceBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots 4, 5, 3, 1 and 2 go to the base class in the order of its constructor's
        // parameters. Slot 0, the root, is kept here.
        super(bindingComponent, rootView, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPriceView.setTag(null);
        this.discountRateView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both the 0x5 and 0x6 masks. It is also the only bit that triggers
                // setTextLines.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 25 is the binding id of priceVisible, 5 the one of the product
            if (25 == variableId) {
                // A non-Boolean value fails the cast with ClassCastException.
                setPriceVisible((java.lang.Boolean) variable);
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
    public final void setPriceVisible(@Nullable java.lang.Boolean PriceVisible) {
        this.mPriceVisible = PriceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property ids 25 and 5 are notified by the two setters, and each setter marks only its
        // own bit.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setProduct(@Nullable DiscountItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean priceVisible = mPriceVisible;
        DiscountItem product = mProduct;
        boolean priceVisibleUnboxed = false;
        // safeUnbox turns a null priceVisible into false, which deselects every view.
        if ((dirtyFlags & 0x5L) != 0) {
            priceVisibleUnboxed = ViewDataBinding.safeUnbox(priceVisible);
        }
        float productPrice = 0.0f;
        java.lang.String productName = null;
        java.lang.String productDiscountRate = null;
        float productOldPrice = 0.0f;
        java.lang.String stringValueOfProductPrice = null;
        java.lang.String productOldPriceText = null;

        // With a null product, both prices stay 0.0f, giving "0.0" and "$0.0", while the name and
        // the rate stay null. Example: a price of 9.99f gives "9.99", and an old price of 20f
        // gives "$20.0".
        if ((dirtyFlags & 0x6L) != 0) {
                if (product != null) {
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.name
                    productName = product.getName();
                    // read product.discountRate
                    productDiscountRate = product.getDiscountRate();
                    // read product.oldPrice
                    productOldPrice = product.getOldPrice();
                }
                // read String.valueOf(product.price)
                stringValueOfProductPrice = java.lang.String.valueOf(productPrice);
                // read "$" + product.oldPrice
                productOldPriceText = "$" + productOldPrice;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setSelected(this.mboundView0, priceVisibleUnboxed);
            BindingAdapters.setSelected(this.oldPriceView, priceVisibleUnboxed);
            BindingAdapters.setSelected(this.discountRateView, priceVisibleUnboxed);
            BindingAdapters.setSelected(this.priceView, priceVisibleUnboxed);
            BindingAdapters.setSelected(this.nameView, priceVisibleUnboxed);
            // nameView also gets its text style from the same flag.
            BindingAdapters.setTextStyle(this.nameView, priceVisibleUnboxed);
            BindingAdapters.setSelected(this.labelView, priceVisibleUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.oldPriceView, productOldPriceText);
            TextViewBindingAdapter.setText(this.discountRateView, productDiscountRate);
            TextViewBindingAdapter.setText(this.priceView, stringValueOfProductPrice);
            TextViewBindingAdapter.setText(this.nameView, productName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The arguments are constants, so this step runs only on the first bind or after
            // invalidateAll.
            BindingAdapters.setTextLines(this.oldPriceView, true, false);
        }
    }
}
