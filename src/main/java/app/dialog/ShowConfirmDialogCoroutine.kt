package app.dialog

import app.net.AddFamilySuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse

/**
 * The join request run once the user confirms: adds the signed-in user to the family of the
 * invite [code] (/user/addFamilyVip).
 */
class ShowConfirmDialogCoroutine(private val code: String) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> = Repository.request(AddFamilySuspend(code))
}
