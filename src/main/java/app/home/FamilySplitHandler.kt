/*
 * Splits discount items by isFamily, sending 0 to vipGoods and 1 to familyGoods, then publishes
 * and caches both; other values are dropped and a null list changes nothing.
 */
package app.home

import app.config2.AppConfig
import model.DiscountItem

class FamilySplitHandler(private val owner: VipViewModel) : (List<DiscountItem>?) -> Unit {
    override fun invoke(list: List<DiscountItem>?) {
        if (list != null) {
            owner.vipGoods.value = list.filter {
                it.isFamily == 0
            }
            owner.familyGoods.value = list.filter {
                it.isFamily == 1
            }
            AppConfig.setVipSchemes(owner.vipGoods.value)
            AppConfig.setFamilySchemes(owner.familyGoods.value)
        }
    }
}
