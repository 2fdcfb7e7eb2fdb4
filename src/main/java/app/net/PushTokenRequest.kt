package app.net

import com.norvonor.net.entity.ApiResponse

class PushTokenRequest(private val pushToken: String) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.savePushToken(pushToken)
}
