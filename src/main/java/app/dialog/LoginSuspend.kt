/*
 * Suspending login call that sends the email and password as a LoginRequest through Repository and
 * returns its ApiResponse.
 */
package app.dialog

import app.net.LoginRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.UserSession

class LoginSuspend(private val email: String, private val password: String) {
    suspend operator fun invoke(): ApiResponse<UserSession> {
        return Repository.request(LoginRequest(email, password))
    }
}
