/*
 * When invoked with an ApiService, adds the given account through addFamilyVip.
 */
package app.net

import com.norvonor.net.entity.ApiResponse

class AddFamilySuspend(private val account: String) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.addFamilyVip(account)
}
