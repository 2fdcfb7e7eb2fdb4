package app.payment

import app.coroutine.ResultListenerBuilder
import model.DiscountItem

class LaunchRequestInit(val owner: PaymentViewModel) : (ResultListenerBuilder) -> Unit {
    override fun invoke(builder: ResultListenerBuilder) {
        // Unchecked cast: a null result clears items, and a non-List result throws
        // ClassCastException.
        builder.onSuccess = {
            owner.items.value = it as List<DiscountItem>?
        }
        builder.onLoading = {
            owner.processing.value = true
        }
        builder.onCancel = {
            owner.processing.value = false
        }
    }
}
