package app.dialog

import app.net.Repository
import com.norvonor.net.entity.ApiResponse

/**
 * The invite request of the family invite dialog: invites [email] into the owner's plan
 * (/user/createFamilyVip). [arg] is the caller's second argument; callers pass null.
 */
class InviteRequest(private val email: String, private val arg: Any? = null) : suspend () -> ApiResponse<Any?>? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): ApiResponse<Any?> =
        Repository.request(app.net.InviteRequest(email)) as ApiResponse<Any?>
}
