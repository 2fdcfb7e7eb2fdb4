package app.net

import com.norvonor.net.entity.ApiResponse

/** Moves this device's VIP time to the logged-in account. */
class ConfirmClickParams : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.changeVipInUser()
}
