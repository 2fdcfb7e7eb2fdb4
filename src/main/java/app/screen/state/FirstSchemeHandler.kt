/*
 * Success callback that passes the first discount item to showMonthlyPrice; a null or empty list
 * does nothing.
 */
package app.screen.state

import app.payment2.VipGuideActivity
import model.DiscountItem

internal class FirstSchemeHandler(
    private val owner: VipGuideActivity,
) : (List<DiscountItem>?) -> Unit {
    override fun invoke(list: List<DiscountItem>?) {
        list?.firstOrNull()?.let(owner::showMonthlyPrice)
    }
}
