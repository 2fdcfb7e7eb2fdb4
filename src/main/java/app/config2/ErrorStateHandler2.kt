/*
 * Error callback that marks reminderState as failed, regardless of code, throwable or message.
 */
package app.config2

import app.coroutine.CacheStatus

class ErrorStateHandler2(val state: AppState) :
    (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, throwable: Throwable?, message: String?) {
        state.reminderState = CacheStatus.Fail()
    }
}
