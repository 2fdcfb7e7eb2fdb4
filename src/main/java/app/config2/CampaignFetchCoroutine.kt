package app.config2

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import device.DeviceIds

/**
 * Asks /api/getDeviceCampaign whether this install came through a campaign (0 = no) for this
 * device's ANDROID_ID and user; [info] is the install referrer sent (by default the one stored by
 * the referrer listener).
 */
class CampaignFetchCoroutine(private val info: String? = AppConfig.installReferrer2) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke(): ApiResponse<Int> = Repository.request {
        getDeviceCampaign(androidId = DeviceIds.androidId(), userId = UserCenterViewModel.user.value.userId, info = info)
    }
}

