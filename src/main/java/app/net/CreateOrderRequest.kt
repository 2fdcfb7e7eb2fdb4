package app.net

import app.config2.AppConfig
import com.norvonor.net.entity.ApiResponse
import model.PaymentOrder

/**
 * A server order for plan [id]: for the logged-in account, else for this device (its device id as
 * `imei`).
 */
class CreateOrderRequest(private val id: Int, private val loggedIn: Boolean) : suspend (ApiService) -> ApiResponse<PaymentOrder> {
    override suspend fun invoke(api: ApiService) =
        if (loggedIn) api.createNoPaymentOrder(id.toString())
        else api.createNoUserOrder(id.toString(), AppConfig.deviceId)
}
