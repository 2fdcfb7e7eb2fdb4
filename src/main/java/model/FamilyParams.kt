package model

import com.squareup.moshi.Json

/**
 * The family VIP state (/user/getFamilyParams): joins left, end of the family VIP in epoch ms,
 * and the owner's invitation code and email.
 */
data class FamilyParams(
    @Json(name = "remainJoinCount") var remainJoinCount: Int = 0,
    @Json(name = "endDate") var endDate: Long = 0,
    @Json(name = "isFamily") var isFamily: Int = 0,
    @Json(name = "code") var code: String = "",
    @Json(name = "email") var email: String = "",
)
