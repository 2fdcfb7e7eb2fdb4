/*
 * Configures a login request's listener builder so that a successful user session is passed to
 * SuccessFinisher together with the login activity.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.LoginActivity
import model.UserSession

class RequestLoadingInitializer(private val repository: LoginActivity) : (ResultListenerBuilder<UserSession>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<UserSession>) {
        builder.onSuccess = SuccessFinisher(this.repository)
    }
}
