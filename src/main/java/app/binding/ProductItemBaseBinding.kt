package app.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import model.DiscountItem

/**
 * Base of a VIP plan row (item_vip_scheme_a, [ProductItemBinding]): old price, discount, price,
 * name and the selection mark of one [product], [highlighted] when it is the chosen plan.
 */
abstract class ProductItemBaseBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val oldPriceText: TextView,
    @JvmField val discountText: TextView,
    @JvmField val priceText: TextView,
    @JvmField val nameText: TextView,
    @JvmField val selectedView: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var highlighted: Boolean? = null

    @JvmField
    @Bindable
    var product: DiscountItem? = null

    abstract fun setHighlighted(highlighted: Boolean?)

    abstract fun setProduct(product: DiscountItem?)
}
