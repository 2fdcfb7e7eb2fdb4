/*
 * Suspend function that builds an AccountLoginSuspend request from the login screen's account and
 * password and returns the response from Repository.execute.
 */
package app.home

import app.net.AccountLoginSuspend
import app.net.Repository
import app.ui.LoginActivity
import com.norvonor.net.entity.ApiResponse
import model.UserSession

class ConfirmClickCoroutine(val owner: LoginActivity) : suspend () -> ApiResponse<UserSession> {

    override suspend fun invoke(): ApiResponse<UserSession> {
        // The owner's view model must be an AuthViewModel or the cast throws, and a null account
        // or password is sent as an empty string.
        return Repository.execute(AccountLoginSuspend(
            (owner.getViewModel() as AuthViewModel).account.value ?: "",
            (owner.getViewModel() as AuthViewModel).password.value ?: ""
        ))
    }
}
