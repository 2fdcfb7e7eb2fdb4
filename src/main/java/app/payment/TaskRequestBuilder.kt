/*
 * Listener whose success refreshes the user info, passing FinishAfterSuccess for the presenter;
 * failures toast their message through ErrorToastHandler.
 */
package app.payment

import app.config2.UserCenterViewModel
import app.coroutine.ResultListenerBuilder
import app.coroutine.setOnError
import model.SetEmailModel

internal class TaskRequestBuilder(private val presenter: SetEmailModel) :
    (ResultListenerBuilder<Any>) -> Unit {
    override fun invoke(result: ResultListenerBuilder<Any>) {
        result.onSuccess = {
            UserCenterViewModel.getInstance().refreshUserInfo(FinishAfterSuccess(presenter))
        }
        result.setOnError(ErrorToastHandler)
    }
}
