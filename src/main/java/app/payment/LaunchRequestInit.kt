/*
 * Wires a discount-list request's callbacks into a PaymentViewModel: success stores the list in
 * items, and processing stays true from loading until completion.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import model.DiscountItem

class LaunchRequestInit(val owner: PaymentViewModel) : (ResultListenerBuilder<List<DiscountItem>>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<DiscountItem>>) {
        // A null result clears items.
        builder.onSuccess = {
            owner.items.value = it
        }
        builder.onLoading = {
            owner.processing.value = true
        }
        builder.onComplete = {
            owner.processing.value = false
        }
    }
}
