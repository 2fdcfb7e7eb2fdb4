/*
 * On a failed request, marks the session's common config state as Fail and calls the optional
 * callback with false; code, error and message are ignored.
 */
package app.config2

import app.coroutine.CacheStatus

class ErrorCallback ( private val callback: ((Boolean) -> Unit)?, private val session: UserCenterViewModel)
    : (Int?, Throwable?, String?) -> Unit {
        override fun invoke(code: Int?, error: Throwable?, message: String?) {
            session.commonConfigState = CacheStatus.Fail()
            callback?.invoke(false)
        }
    }
