package model

import com.squareup.moshi.Json

/**
 * A member of the user's family VIP (/user/getFamilyMember): [state] 0 while the invitation is
 * not yet accepted, [code] the invitation code, [userId] the member's account once joined.
 */
data class FamilyMember(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "email") var email: String = "",
    @Json(name = "state") var state: Int = 0,
    @Json(name = "isFamily") var isFamily: Int = 0,
    @Json(name = "code") var code: String = "",
    @Json(name = "userId") var userId: Int = 0,
)
