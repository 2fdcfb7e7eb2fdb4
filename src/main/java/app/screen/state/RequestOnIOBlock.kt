/*
 * Configures a request's result listener so that a successful list of discount items goes to a
 * FirstSchemeHandler for the owning activity.
 */
package app.screen.state

import app.coroutine.ResultListenerBuilder
import app.payment2.VipGuideActivity
import model.DiscountItem

internal class RequestOnIOBlock(
    private val owner: VipGuideActivity,
) : (ResultListenerBuilder<List<DiscountItem>?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<DiscountItem>?>) {
        builder.onSuccess = FirstSchemeHandler(owner)
    }
}
