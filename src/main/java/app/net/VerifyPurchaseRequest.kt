package app.net

import com.norvonor.net.entity.ApiResponse

/** Hands the Play purchase token of order [orderNo] to the server, which grants the VIP time. */
class VerifyPurchaseRequest(private val orderNo: String, private val purchaseToken: String) : suspend (ApiService) -> ApiResponse<String> {
    override suspend fun invoke(api: ApiService) = api.googlePayCallback(orderNo, purchaseToken)
}
