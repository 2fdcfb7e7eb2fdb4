package model

import com.squareup.moshi.Json

/** An order of /pay/createNoUserOrder or /pay/createNoPaymentOrder; only [status] 1 is usable. */
data class PaymentOrder(
    @Json(name = "status") var status: Int = 0,
    @Json(name = "order_id") var order_id: String = "",
)
