package model

import com.squareup.moshi.Json

/** The user's check-in rewards (/user/getUserSignRewards): how many are left to claim. */
data class CheckInRewardInfo(
    @Json(name = "availableCount") var availableCount: Int = 0,
)
