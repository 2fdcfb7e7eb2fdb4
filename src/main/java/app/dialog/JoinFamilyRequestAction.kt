package app.dialog

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlin.coroutines.Continuation

/**
 * Checks the invite [code] typed in [JoinDialog] (/user/checkFamilyQcode); the reply names the
 * family owner shown in the confirm prompt ([JoinFamilyCallback] handles it).
 */
class JoinFamilyRequestAction(
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend () -> ApiResponse<String> {
    override suspend fun invoke(): ApiResponse<String> = Repository.request { checkFamilyQcode(code) }
}
