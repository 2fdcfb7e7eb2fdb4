package app.config2

import app.home.SchemeAdapter
import com.a.R
import model.DiscountItem

/** The VIP plans of the A VIP tab: [SchemeAdapter] over item_vip_scheme_a. */
class VipSchemeAdapter(onSelected: (DiscountItem) -> Unit) : SchemeAdapter(R.layout.item_vip_scheme_a, onSelected)
