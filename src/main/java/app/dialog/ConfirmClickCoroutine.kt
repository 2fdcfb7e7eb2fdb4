package app.dialog

import app.net.ConfirmClickParams
import app.net.Repository
import com.norvonor.net.entity.ApiResponse

/**
 * Moves this device's VIP to the signed-in account (TransformVipDialog's confirm); suspends until
 * the shared client returns.
 */
class ConfirmClickCoroutine : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> = Repository.client.request(ConfirmClickParams())
}
