package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import model.DiscountItem

/**
 * Base of a B-side VIP plan row (item_vip_scheme, [PriceBinding]): old price, discount rate,
 * price, name and label of one [mProduct]; [mPriceVisible] when it is the chosen plan.
 */
abstract class PriceBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val oldPriceView: TextView,
    @JvmField val discountRateView: TextView,
    @JvmField val priceView: TextView,
    @JvmField val nameView: TextView,
    @JvmField val labelView: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var mPriceVisible: Boolean? = null

    @JvmField
    @Bindable
    var mProduct: DiscountItem? = null

    abstract fun setPriceVisible(priceVisible: Boolean?)

    abstract fun setProduct(product: DiscountItem?)
}
