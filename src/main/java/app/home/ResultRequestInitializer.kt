/*
 * Configures a registration request's listener builder so that a successful user session is
 * handled by SaveResultHandler for the register activity.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.RegisterActivity
import model.UserSession

class ResultRequestInitializer(private val activity: RegisterActivity) : (ResultListenerBuilder<UserSession>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<UserSession>) {
        builder.onSuccess = SaveResultHandler(activity)
    }
}
