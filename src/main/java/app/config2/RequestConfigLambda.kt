/*
 * Wires a payment-order request: success goes to CreateOrderHandler with the callback and tag, and
 * errors go to PayOrderFailureLambda with the same callback.
 */
package app.config2

import app.coroutine.ResultListenerBuilder
import model.PaymentOrder

class RequestConfigLambda(private val onResult: (Int, String) -> Unit, private val requestTag: String) : Function1<ResultListenerBuilder<PaymentOrder>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<PaymentOrder>) {
        p1.onSuccess = CreateOrderHandler(onResult, requestTag)
        p1.onError = PayOrderFailureLambda(onResult)
    }
}
