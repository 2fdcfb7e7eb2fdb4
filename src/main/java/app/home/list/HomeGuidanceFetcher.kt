package app.home.list

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.RemoteConfig

suspend fun fetchGuidance(): ApiResponse<RemoteConfig> {
    // The result goes to SearchResultUpdater (queryCondition).
    return Repository.request { getSysConfig("guidance", "content") }
}
