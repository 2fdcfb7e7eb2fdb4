/*
 * On an order-creation error, reports a failure text and the error code through PayManager.
 */
package app.config2

class PayOrderFailureLambda(private val onFailure: (Int, String) -> Unit) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        // The text "Text" counts as unset and falls back to the built-in message. A null code
        // becomes -1.
        val message = AppState.instance.texts.value.pay_create_order_fail.takeUnless { it == "Text" } ?: "Failed to create order"
        PayManager.notifyFailure(onFailure, message, p1 ?: -1)
    }
}
